package oracle.gridhome.restapi.endpoints;

class DockerParams {

	private String m_btrfs_fs_disks;
	private String m_configFilePath;

	
	public String getConfigFilePath() {
		return m_configFilePath;
	}
	public void setConfigFilePath(String configFilePath) {
		this.m_configFilePath = configFilePath;
	}
	public String getBtrfs_fs_disks() {
		return m_btrfs_fs_disks;
	}
	public void setBtrfs_fs_disks(String btrfs_fs_disks) {
		this.m_btrfs_fs_disks = btrfs_fs_disks;
	}
	/**
	 * deployDocker traces the params object, so only fields listed here show up in that trace.
	 */
	@Override
	public String toString() {
		return "DockerParams [btrfs_fs_disks=" + m_btrfs_fs_disks +", ConfigFilePath"+m_configFilePath+"]";
	}
	

}
