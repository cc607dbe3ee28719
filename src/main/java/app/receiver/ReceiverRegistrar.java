/*
 * Registers the receiver on the application with the RECEIVER_EXPORTED flag, so broadcasts sent by
 * other apps can also reach it.
 */
package app.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

final public class ReceiverRegistrar {
    public static void registerReceiver(Application application,BroadcastReceiver receiver,IntentFilter intentFilter){
        application.registerReceiver(receiver,intentFilter,Context.RECEIVER_EXPORTED);
    }
}
