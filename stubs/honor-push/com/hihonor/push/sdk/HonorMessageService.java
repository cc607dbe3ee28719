// Stand-in for Honor Push's service base (com.hihonor.push.sdk, not served). Honor's push service
// on the phone binds to the app's subclass to hand it tokens and messages; without it nothing binds.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
