package bridge;

import com.torveria.duapp.libs.web.jockeyjs.IJockeyBridge;
import com.torveria.duapp.libs.web.jockeyjs.JockeyBridgeClient;

import java.net.URI;

/** Hands a page's "jockey:" URL to the Jockey client of its web view. */
public final class JockeyUrlDispatcher {
    /** Read by the web view client before it dispatches; nothing sets it beyond its start value. */
    public static int state;

    private JockeyUrlDispatcher() {
    }

    public static void dispatch(JockeyBridgeClient client, IJockeyBridge bridge, URI uri) {
        client.processUri(bridge, uri);
    }
}
