/*
 * Holds the settings for adding a node: the existing and new container names, network names,
 * bridge gateways and interfaces, container devices and memory, the storage node, the new node's
 * addresses and host names, and DNS servers. DockerEndpoint.AddNode receives it as the request
 * body and writes it unchanged as JSON to the add-node config file with Jackson's ObjectMapper.
 * The mapper names each property after its getter (getDomain gives "domain", isDnsFlag gives
 * "dnsFlag"), so renaming an accessor renames a key in that file.
 */
package oracle.gridhome.restapi.endpoints;

/**
 * No constructor is declared, so the implicit no-argument one is used; every String starts as null
 * and every boolean as false until its setter runs, and Jackson writes an unset String as JSON
 * null.
 */
class AddNodeParams {
	private String m_containerName;
	private String m_newNodeContainerName;
	/**
	 * The lowercase c in this name carries into the accessors and so into the JSON key
	 * "newNodecontainerIP".
	 */
	private String m_newNodecontainerIP;
	private String m_racPrivateNetwork;
	private String m_racPublicNetwork;
	private String m_racBridgeDriver;
	private String m_racPrivateBridgeGateway;
	private String m_racPrivateBridgeInterface;
	private String m_racPublicBridgeGateway;
	private String m_racPublicBridgeInterface;
	private String m_racContainerDevices;
	/**
	 * Memory sizes are free text: no unit or number check is made, so the value reaches the config
	 * file exactly as the caller set it.
	 */
	private String m_racContainerMemory;
	private String m_racContainerSwapMemory;
	/**
	 * Stays false unless setRacContainerPreviliged(true) is called; it is written under the key
	 * "racContainerPreviliged", taken from its is-getter.
	 */
	private boolean m_racContainerPreviliged;
	private String m_racContainerSharedMemory;
	private String m_domain;
	/**
	 * Serialized like any other field; writeConfigFile chooses its own fixed output path and does
	 * not read this value.
	 */
	private String m_configFilePath;
	private boolean m_asmOnBlockDevice;
	/**
	 * Its JSON key is "racContainerudevFile", with the lowercase u kept from the getter name.
	 */
	private String m_racContainerudevFile;

	// existing storage container
	private String m_storageVolume;
	/**
	 * Plain text like the volume above; nothing here checks that it holds an address.
	 */
	private String m_storageNodeIP;

	// Add node specific parameter
	private String m_newNodeVIP;
	/**
	 * Paired with the host names below only by position in the file; nothing here checks that an
	 * address matches its name.
	 */
	private String m_newNodePrivateIP;
	private String m_newNodeHostName;
	private String m_newNodePrivateHostName;
	private String m_newNodeVIPHostName;

	// DNS parameters
	private boolean m_dnsFlag;
	private String m_primaryDNSServer;
	private String m_secondaryDNSServer;

	public String getContainerName() {
		return m_containerName;
	}

	public void setContainerName(String containerName) {
		this.m_containerName = containerName;
	}

	public String getNewNodeContainerName() {
		return m_newNodeContainerName;
	}

	public void setNewNodeContainerName(String newNodeContainerName) {
		this.m_newNodeContainerName = newNodeContainerName;
	}

	public String getNewNodecontainerIP() {
		return m_newNodecontainerIP;
	}

	public void setNewNodecontainerIP(String containerIP) {
		this.m_newNodecontainerIP = containerIP;
	}

	public String getRacPrivateNetwork() {
		return m_racPrivateNetwork;
	}

	public void setRacPrivateNetwork(String racPrivateNetwork) {
		this.m_racPrivateNetwork = racPrivateNetwork;
	}

	public String getRacPublicNetwork() {
		return m_racPublicNetwork;
	}

	public void setRacPublicNetwork(String racPublicNetwork) {
		this.m_racPublicNetwork = racPublicNetwork;
	}

	public String getRacBridgeDriver() {
		return m_racBridgeDriver;
	}

	public void setRacBridgeDriver(String racBridgeDriver) {
		this.m_racBridgeDriver = racBridgeDriver;
	}

	public String getRacPrivateBridgeGateway() {
		return m_racPrivateBridgeGateway;
	}

	public void setRacPrivateBridgeGateway(String racPrivateBridgeGateway) {
		this.m_racPrivateBridgeGateway = racPrivateBridgeGateway;
	}

	public String getRacPrivateBridgeInterface() {
		return m_racPrivateBridgeInterface;
	}

	public void setRacPrivateBridgeInterface(String racPrivateBridgeInterface) {
		this.m_racPrivateBridgeInterface = racPrivateBridgeInterface;
	}

	public String getRacPublicBridgeGateway() {
		return m_racPublicBridgeGateway;
	}

	public void setRacPublicBridgeGateway(String racPublicBridgeGateway) {
		this.m_racPublicBridgeGateway = racPublicBridgeGateway;
	}

	public String getRacPublicBridgeInterface() {
		return m_racPublicBridgeInterface;
	}

	public void setRacPublicBridgeInterface(String racPublicBridgeInterface) {
		this.m_racPublicBridgeInterface = racPublicBridgeInterface;
	}

	public String getRacContainerDevices() {
		return m_racContainerDevices;
	}

	public void setRacContainerDevices(String racContainerDevices) {
		this.m_racContainerDevices = racContainerDevices;
	}

	public String getRacContainerMemory() {
		return m_racContainerMemory;
	}

	public void setRacContainerMemory(String racContainerMemory) {
		this.m_racContainerMemory = racContainerMemory;
	}

	public String getRacContainerSwapMemory() {
		return m_racContainerSwapMemory;
	}

	public void setRacContainerSwapMemory(String racContainerSwapMemory) {
		this.m_racContainerSwapMemory = racContainerSwapMemory;
	}

	public boolean isRacContainerPreviliged() {
		return m_racContainerPreviliged;
	}

	public void setRacContainerPreviliged(boolean racContainerPreviliged) {
		this.m_racContainerPreviliged = racContainerPreviliged;
	}

	public String getRacContainerSharedMemory() {
		return m_racContainerSharedMemory;
	}

	public void setRacContainerSharedMemory(String racContainerSharedMemory) {
		this.m_racContainerSharedMemory = racContainerSharedMemory;
	}

	public String getDomain() {
		return m_domain;
	}

	public void setDomain(String domain) {
		this.m_domain = domain;
	}

	public String getConfigFilePath() {
		return m_configFilePath;
	}

	public void setConfigFilePath(String configFilePath) {
		this.m_configFilePath = configFilePath;
	}

	public boolean isAsmOnBlockDevice() {
		return m_asmOnBlockDevice;
	}

	public void setAsmOnBlockDevice(boolean asmOnBlockDevice) {
		this.m_asmOnBlockDevice = asmOnBlockDevice;
	}

	public String getRacContainerudevFile() {
		return m_racContainerudevFile;
	}

	public void setRacContainerudevFile(String racContainerudevFile) {
		this.m_racContainerudevFile = racContainerudevFile;
	}

	public String getStorageVolume() {
		return m_storageVolume;
	}

	public void setStorageVolume(String storageVolume) {
		this.m_storageVolume = storageVolume;
	}

	public String getStorageNodeIP() {
		return m_storageNodeIP;
	}

	public void setStorageNodeIP(String storageNodeIP) {
		this.m_storageNodeIP = storageNodeIP;
	}

	public String getNewNodeVIP() {
		return m_newNodeVIP;
	}

	public void setNewNodeVIP(String newNodeVIP) {
		this.m_newNodeVIP = newNodeVIP;
	}

	public String getNewNodePrivateIP() {
		return m_newNodePrivateIP;
	}

	public void setNewNodePrivateIP(String newNodePrivateIP) {
		this.m_newNodePrivateIP = newNodePrivateIP;
	}

	public String getNewNodeHostName() {
		return m_newNodeHostName;
	}

	public void setNewNodeHostName(String newNodeHostName) {
		this.m_newNodeHostName = newNodeHostName;
	}

	public String getNewNodePrivateHostName() {
		return m_newNodePrivateHostName;
	}

	public void setNewNodePrivateHostName(String newNodePrivateHostName) {
		this.m_newNodePrivateHostName = newNodePrivateHostName;
	}

	public String getNewNodeVIPHostName() {
		return m_newNodeVIPHostName;
	}

	public void setNewNodeVIPHostName(String newNodeVIPHostName) {
		this.m_newNodeVIPHostName = newNodeVIPHostName;
	}

	/**
	 * A false flag does not drop the DNS server fields: both server strings are still written, as
	 * null when never set.
	 */
	public boolean isDnsFlag() {
		return m_dnsFlag;
	}

	public void setDnsFlag(boolean dnsFlag) {
		this.m_dnsFlag = dnsFlag;
	}

	public String getPrimaryDNSServer() {
		return m_primaryDNSServer;
	}

	public void setPrimaryDNSServer(String primaryDNSServer) {
		this.m_primaryDNSServer = primaryDNSServer;
	}

	public String getSecondaryDNSServer() {
		return m_secondaryDNSServer;
	}

	public void setSecondaryDNSServer(String secondaryDNSServer) {
		this.m_secondaryDNSServer = secondaryDNSServer;
	}

}
