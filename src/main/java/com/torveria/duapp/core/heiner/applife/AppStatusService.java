package com.torveria.duapp.core.heiner.applife;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that the app binds at start when the remote config "appStatusTask" turns it on
 * (AppStatusCheckTask); it stays alive while the app holds the binding.
 */
public class AppStatusService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
