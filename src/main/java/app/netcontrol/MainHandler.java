/*
 * Runs the periodic network-rate check on the main thread: message 0 calls
 * NetManager.controlNetRate, but only while instanceCount is above zero.
 */
package app.netcontrol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (NetManager.instanceCount <= 0) {
                    break;
                } else {
                    NetManager.getInstance(NetManager.appContext).controlNetRate();
                    break;
                }
        }
    }
}
