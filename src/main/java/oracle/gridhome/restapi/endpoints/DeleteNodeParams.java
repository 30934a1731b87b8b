/*
 * Carries the four strings of a delete-node request. DockerEndpoint.DelNode writes it with Jackson
 * to the delete-node config file, keyed by getter names such as "delNodeName", and any field left
 * unset appears there as null.
 */
package oracle.gridhome.restapi.endpoints;

class DeleteNodeParams {

	private String m_nodeContainer;
	private String m_delNodeContainer;
	private String m_delNodeName;
	private String m_configFilePath;

	public String getNodeContainer() {
		return m_nodeContainer;
	}

	public void setNodeContainer(String nodeContainer) {
		this.m_nodeContainer = nodeContainer;
	}

	public String getDelNodeContainer() {
		return m_delNodeContainer;
	}

	public void setDelNodeContainer(String delNodeContainer) {
		this.m_delNodeContainer = delNodeContainer;
	}

	public String getDelNodeName() {
		return m_delNodeName;
	}

	public void setDelNodeName(String delNodeName) {
		this.m_delNodeName = delNodeName;
	}

	public String getConfigFilePath() {
		return m_configFilePath;
	}

	public void setConfigFilePath(String configFilePath) {
		this.m_configFilePath = configFilePath;
	}

}
