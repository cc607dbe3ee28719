package okhttp.autoconnect;

/**
 * One host's keep-alive settings; maxStream and keepIdle match the parameters of
 * AutoConnectManager.isConnectable, and host and path match those of probeHost.
 */
public final class AutoConnectConfig {

    /** 需要保持连接的域名 */
    public String host;

    /** 需要使用的 http 路径 */
    public String path;

    public int maxStream;

    public int keepIdle;

    @Override
    public String toString() {
        return "AutoConnectConfig{" +
                "host='" + host + '\'' +
                ", path='" + path + '\'' +
                ", maxStream=" + maxStream +
                ", keepIdle=" + keepIdle +
                '}';
    }
}
