package foreground;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the app's binding to AppStatusService (AppStatusCheckTask binds it with BIND_AUTO_CREATE,
 * so the service lives as long as the app process holds this connection).
 */
public final class ForegroundConnection implements ServiceConnection {
    public volatile IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }
}
