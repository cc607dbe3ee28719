/*
 * Reads the MiPushMessage stored under key_message and maps its message id, its content and the
 * xm_extra entry of its extra map into a NotificationMessage.
 */
package app.push.parse;

import android.content.Intent;

import app.intent.IntentParser;
import app.message.NotificationMessage;

import com.xiaomi.mipush.sdk.MiPushMessage;

import org.jetbrains.annotations.NotNull;

public final class XiaomiIntentParser implements IntentParser {
    @Override
    public final boolean canHandle(@NotNull Intent intent) {
        return intent.hasExtra("key_message");
    }

    @Override
    @NotNull
    public final NotificationMessage parse(@NotNull Intent intent) {
        // There is no fallback here: a key_message extra of another type makes the cast throw
        // ClassCastException out of parse.
        MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
        return new NotificationMessage(
                miPushMessage.getMessageId(),
                miPushMessage.getContent(),
                miPushMessage.getExtra().get("xm_extra"),
                8
        );
    }
}
