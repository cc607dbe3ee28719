/*
 * Hands out a new ConnectTimingListener on each create call, so calls never share one listener
 * instance.
 */
package app.net.connect;

import okhttp3.ConnectEventListener;
import okhttp3.ConnectEventListenerFactory;

import org.jetbrains.annotations.NotNull;

public final class ConnectListenerFactory extends ConnectEventListenerFactory
{

    @NotNull
    public final ConnectEventListener create()
    {
        return new ConnectTimingListener();
    }
}
