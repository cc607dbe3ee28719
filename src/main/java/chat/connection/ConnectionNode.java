/*
 * Pairs a connection status with the moment the node was created, so a sequence of nodes can show
 * when each status was reached.
 */
package chat.connection;

import android.os.SystemClock;

import com.torvivia.sdk.entity.ConnectionStatus;

import org.jetbrains.annotations.NotNull;

public final class ConnectionNode {

    @NotNull
    public final ConnectionStatus status;

    /**
     * Set once when the object is built; elapsedRealtime counts milliseconds since boot, including
     * deep sleep, and is not moved by wall-clock changes.
     */
    public final long timestamp = SystemClock.elapsedRealtime();

    public ConnectionNode(@NotNull ConnectionStatus connectionStatus) {
        this.status = connectionStatus;
    }

    @Override
    @NotNull
    public String toString() {
        return "ConnectionNode(status=" + this.status + ", timestamp=" + this.timestamp + ")";
    }
}
