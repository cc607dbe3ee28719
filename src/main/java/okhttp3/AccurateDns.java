package okhttp3;

import java.net.InetAddress;
import java.util.List;

/**
 * A Dns that can also resolve a host for one request path. An empty result means "no answer
 * for this path": the caller then resolves through lookup as usual.
 */
public interface AccurateDns extends Dns {
    List<InetAddress> accurateLookup(String hostname, String path);
}
