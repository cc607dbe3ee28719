// Stand-in for HMS Push's service base (Huawei Mobile Services, not served). HMS Core calls the
// app's subclass with new tokens and token errors; without HMS Core nothing binds to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }
}
