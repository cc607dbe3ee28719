package okhttp3;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * An EventListener with finer steps of the connect phase. The served OkHttp reports the
 * EventListener events; the extra steps below are no-ops unless a subclass is told of them.
 */
public abstract class ConnectEventListener extends EventListener {
    public void beforeRouteSelector() {
    }

    public void afterRouteSelector() {
    }

    public void beforeDnsLookUp() {
    }

    public void afterDnsLookUp() {
    }

    public void beforeConnectStartEvent() {
    }

    public void afterConnectStartEvent() {
    }

    public void tryGetConnectionPoolLock() {
    }

    public void connectBegin(boolean connecting, Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
    }

    public void connectEnd(boolean connecting, Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
    }
}
