/*
 * Holds the settings for a containerized RAC setup as plain mutable properties: container
 * identity, private and public networks with their bridges, container resources, storage, grid
 * node addresses and DNS choices. Each getter returns its field as stored, and each setter
 * replaces it with no check, conversion or effect on any other field. Fields start as null, or
 * false for the two booleans, until set. The class is package-private, so only code in this
 * package can create or read it.
 */
package oracle.gridhome.restapi.endpoints;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its default.
 */
class RACParams {

    /**
     * Identity of the container itself; these three are kept apart from the grid node addresses
     * further down.
     */
    private String m_containerName;
    private String m_containerIP;
    private String m_containerHostName;

    /**
     * Network and bridge settings are all kept as text, so no address, gateway or interface format
     * is checked when they are set.
     */
    private String m_racPrivateNetwork;
    private String m_racPublicNetwork;
    private String m_racBridgeDriver;
    private String m_racPrivateBridgeGateway;
    private String m_racPrivateBridgeInterface;
    private String m_racPublicBridgeGateway;
    private String m_racPublicBridgeInterface;
    /**
     * Memory, swap, shared memory, devices and CPU are held as strings, so no unit is parsed or
     * range checked here; whatever text the caller gives comes back from the getter unchanged.
     */
    private String m_racContainerMemory;
    private String m_racContainerSwapMemory;
    private String m_racContainerDevices;
    private String m_racContainerSharedMemory;
    private String m_domain;
    private String m_racSharedVolume;
    private String m_racContainerCPU;
    /**
     * A path is stored as text only; this class never opens or checks the file.
     */
    private String m_configFilePath;
    /**
     * A primitive, so it reads false rather than null when never set.
     */
    private boolean m_asmOnBlockDevice;
    private String m_racContainerudevFile;

    /**
     * Storage volume, storage container and storage node IP are three separate strings with no
     * link kept between them.
     */
    private String m_storageVolume;
    private String m_storageContainer;
    private String m_storageNodeIP;

    /**
     * Grid node addresses and names are separate from the container's own IP and host name above;
     * setting one does not fill in the other.
     */
    private String m_gridNodeVIP;
    private String m_gridNodePrivateIP;
    private String m_gridNodePrivateHostName;
    private String m_gridNodeVIPHostName;
    private String m_gridhNodeClusterName;
    private String m_gridNodeScanName;
    private String m_gridNodeScanIP;
    /**
     * A primitive like m_asmOnBlockDevice, so it is false until set; it and the two DNS server
     * strings are stored independently, so changing the flag neither clears nor requires them.
     */
    private boolean m_dnsFlag;
    private String m_primaryDNSServer;
    private String m_secondaryDNSServer;

    /**
     * Like every getter here, returns the stored reference as it is, null if never set.
     */
    public String getRacContainerDevices() {
        return m_racContainerDevices;
    }

    /**
     * Like every setter here, overwrites without validation; passing null clears the value.
     */
    public void setRacContainerDevices(String racContainerDevices) {
        m_racContainerDevices = racContainerDevices;
    }

    public String getConfigFilePath() {
        return m_configFilePath;
    }

    public void setConfigFilePath(String configFilePath) {
        m_configFilePath = configFilePath;
    }

    public String getContainerName() {
        return m_containerName;
    }

    public void setContainerName(String containerName) {
        m_containerName = containerName;
    }

    public String getContainerIP() {
        return m_containerIP;
    }

    public void setContainerIP(String containerIP) {
        m_containerIP = containerIP;
    }

    public String getContainerHostName() {
        return m_containerHostName;
    }

    public void setContainerHostName(String containerHostName) {
        m_containerHostName = containerHostName;
    }

    public String getRacPrivateNetwork() {
        return m_racPrivateNetwork;
    }

    public void setRacPrivateNetwork(String racPrivateNetwork) {
        m_racPrivateNetwork = racPrivateNetwork;
    }

    public String getRacPublicNetwork() {
        return m_racPublicNetwork;
    }

    public void setRacPublicNetwork(String racPublicNetwork) {
        m_racPublicNetwork = racPublicNetwork;
    }

    public String getRacBridgeDriver() {
        return m_racBridgeDriver;
    }

    public void setRacBridgeDriver(String racBridgeDriver) {
        m_racBridgeDriver = racBridgeDriver;
    }

    public String getRacPrivateBridgeGateway() {
        return m_racPrivateBridgeGateway;
    }

    public void setRacPrivateBridgeGateway(String racPrivateBridgeGateway) {
        m_racPrivateBridgeGateway = racPrivateBridgeGateway;
    }

    public String getRacPrivateBridgeInterface() {
        return m_racPrivateBridgeInterface;
    }

    public void setRacPrivateBridgeInterface(String racPrivateBridgeInterface) {
        m_racPrivateBridgeInterface = racPrivateBridgeInterface;
    }

    public String getRacPublicBridgeGateway() {
        return m_racPublicBridgeGateway;
    }

    public void setRacPublicBridgeGateway(String racPublicBridgeGateway) {
        m_racPublicBridgeGateway = racPublicBridgeGateway;
    }

    public String getRacPublicBridgeInterface() {
        return m_racPublicBridgeInterface;
    }

    public void setRacPublicBridgeInterface(String racPublicBridgeInterface) {
        m_racPublicBridgeInterface = racPublicBridgeInterface;
    }

    public String getRacContainerMemory() {
        return m_racContainerMemory;
    }

    public void setRacContainerMemory(String racContainerMemory) {
        m_racContainerMemory = racContainerMemory;
    }

    public String getRacContainerSwapMemory() {
        return m_racContainerSwapMemory;
    }

    public void setRacContainerSwapMemory(String racContainerSwapMemory) {
        m_racContainerSwapMemory = racContainerSwapMemory;
    }

    public String getRacContainerSharedMemory() {
        return m_racContainerSharedMemory;
    }

    public void setRacContainerSharedMemory(String racContainerSharedMemory) {
        m_racContainerSharedMemory = racContainerSharedMemory;
    }

    public String getDomain() {
        return m_domain;
    }

    public void setDomain(String domain) {
        m_domain = domain;
    }

    public String getRacSharedVolume() {
        return m_racSharedVolume;
    }

    public void setRacSharedVolume(String racSharedVolume) {
        m_racSharedVolume = racSharedVolume;
    }

    public String getRacContainerCPU() {
        return m_racContainerCPU;
    }

    public void setRacContainerCPU(String racContainerCPU) {
        m_racContainerCPU = racContainerCPU;
    }

    /**
     * Boolean getters use the "is" prefix, while the String properties use "get".
     */
    public boolean isAsmOnBlockDevice() {
        return m_asmOnBlockDevice;
    }

    /**
     * Accepts a primitive, so this setting cannot be cleared back to an unset state, only set to
     * false.
     */
    public void setAsmOnBlockDevice(boolean asmOnBlockDevice) {
        m_asmOnBlockDevice = asmOnBlockDevice;
    }

    /**
     * Reads the field under its name as it stands, with the lowercase "udev" segment in both the
     * getter and setter names.
     */
    public String getRacContainerudevFile() {
        return m_racContainerudevFile;
    }

    public void setRacContainerudevFile(String racContainerudevFile) {
        m_racContainerudevFile = racContainerudevFile;
    }

    public String getStorageVolume() {
        return m_storageVolume;
    }

    public void setStorageVolume(String storageVolume) {
        m_storageVolume = storageVolume;
    }

    public String getStorageContainer() {
        return m_storageContainer;
    }

    public void setStorageContainer(String storageContainer) {
        m_storageContainer = storageContainer;
    }

    public String getStorageNodeIP() {
        return m_storageNodeIP;
    }

    public void setStorageNodeIP(String storageNodeIP) {
        m_storageNodeIP = storageNodeIP;
    }

    public String getGridNodeVIP() {
        return m_gridNodeVIP;
    }

    public void setGridNodeVIP(String gridNodeVIP) {
        m_gridNodeVIP = gridNodeVIP;
    }

    public String getGridNodePrivateIP() {
        return m_gridNodePrivateIP;
    }

    public void setGridNodePrivateIP(String gridNodePrivateIP) {
        m_gridNodePrivateIP = gridNodePrivateIP;
    }

    public String getGridNodePrivateHostName() {
        return m_gridNodePrivateHostName;
    }

    public void setGridNodePrivateHostName(String gridNodePrivateHostName) {
        m_gridNodePrivateHostName = gridNodePrivateHostName;
    }

    public String getGridNodeVIPHostName() {
        return m_gridNodeVIPHostName;
    }

    public void setGridNodeVIPHostName(String gridNodeVIPHostName) {
        m_gridNodeVIPHostName = gridNodeVIPHostName;
    }

    /**
     * The getter and setter keep the "Gridh" spelling of the field, so callers must use these
     * exact names.
     */
    public String getGridhNodeClusterName() {
        return m_gridhNodeClusterName;
    }

    public void setGridhNodeClusterName(String gridhNodeClusterName) {
        m_gridhNodeClusterName = gridhNodeClusterName;
    }

    public String getGridNodeScanName() {
        return m_gridNodeScanName;
    }

    public void setGridNodeScanName(String gridNodeScanName) {
        m_gridNodeScanName = gridNodeScanName;
    }

    public String getGridNodeScanIP() {
        return m_gridNodeScanIP;
    }

    public void setGridNodeScanIP(String gridNodeScanIP) {
        m_gridNodeScanIP = gridNodeScanIP;
    }

    /**
     * Returns false both when the flag was never set and when it was set to false; the two cases
     * cannot be told apart.
     */
    public boolean isDnsFlag() {
        return m_dnsFlag;
    }

    public void setDnsFlag(boolean dnsFlag) {
        m_dnsFlag = dnsFlag;
    }

    /**
     * Independent of isDnsFlag: this can return a value even when the flag is false.
     */
    public String getPrimaryDNSServer() {
        return m_primaryDNSServer;
    }

    public void setPrimaryDNSServer(String primaryDNSServer) {
        m_primaryDNSServer = primaryDNSServer;
    }

    public String getSecondaryDNSServer() {
        return m_secondaryDNSServer;
    }

    /**
     * Replaces only the secondary server; the primary is left as it was.
     */
    public void setSecondaryDNSServer(String secondaryDNSServer) {
        m_secondaryDNSServer = secondaryDNSServer;
    }

}
