package com.talrario.homesdk;

/**
 * A device on the LAN as discovery knows it: this TV (type "GameServer") or a phone running the
 * controller app (type "GameClient"). toString is the text after "NOTIFY:" in a discovery message.
 */
public class Device {
    private String mType;
    private String mName;
    private String mUuid;
    private String mIp;
    private int mTcpPort;
    private int mUdpPort;
    /** Time of the last packet or announcement from this device; 0 until the first one. */
    private long mPreConnectTime;

    public Device(String type, String name, String uuid, String ip, int tcpPort, int udpPort) {
        mType = type;
        mName = name;
        mUuid = uuid;
        mIp = ip;
        mTcpPort = tcpPort;
        mUdpPort = udpPort;
    }

    public String getType() {
        return mType;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getIp() {
        return mIp;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public int getTcpPort() {
        return mTcpPort;
    }

    public void setTcpPort(int tcpPort) {
        mTcpPort = tcpPort;
    }

    public int getUdpPort() {
        return mUdpPort;
    }

    public void setUdpPort(int udpPort) {
        mUdpPort = udpPort;
    }

    public long getPreConnectTime() {
        return mPreConnectTime;
    }

    public void setPreConnectTime(long preConnectTime) {
        mPreConnectTime = preConnectTime;
    }

    /** A repeated announcement counts as a sign of life. */
    public void resetHeartbeat() {
        mPreConnectTime = System.currentTimeMillis();
    }

    /** Six key=value pairs joined by ';', in the order discovery reads them back. */
    @Override
    public String toString() {
        return "Type=" + mType + ";Name=" + mName + ";UUID=" + mUuid + ";IP=" + mIp
                + ";TcpPort=" + mTcpPort + ";UdpPort=" + mUdpPort;
    }
}
