/*
 * Sends one success acknowledgement for a received notification back through the stored reply
 * Messenger, then clears the connection, message and messenger references.
 */
package push.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import app.log2.AppLogger;
import com.hihonor.push.sdk.RemoteNotificationInfo;

public final class ReplyMessageHolder {
    public PushConnection connection;
    public Message replyMessage;
    public Messenger replyMessenger;
    public RemoteNotificationInfo notificationInfo;

    public final void sendReply() {
        // notificationInfo must be set before this call, or getMsgId throws NullPointerException
        // outside the try.
        long msgId = this.notificationInfo.getMsgId();
        Bundle bundle = new Bundle();
        bundle.putLong("msgId", msgId);
        bundle.putInt("code", 0);
        bundle.putString("msg", "SUCCESS");
        bundle.putParcelable("remoteNotificationContent", null);
        Message message = Message.obtain((Handler) null, 0, 0, 0, null);
        message.what = 10000;
        message.setData(bundle);
        try {
            this.replyMessenger.send(message);
        } catch (Exception exception) {
            // A failed send, including one on a null messenger, is only logged; the fields below
            // are cleared either way.
            AppLogger.error("onHandleMessage() reply failed! ");
        }
        this.replyMessage = null;
        this.connection = null;
        this.replyMessenger = null;
    }
}
