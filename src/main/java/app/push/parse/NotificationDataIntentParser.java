package app.push.parse;

import android.content.Intent;
import android.net.Uri;

import app.intent.IntentParser;
import app.message.NotificationMessage;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own notification (NotificationPushReceiver.onMessage) carries its message as the JSON
 * text of the intent's data: msg_id, n_content and n_extras.
 */
public final class NotificationDataIntentParser implements IntentParser {
    @Override
    public final boolean canHandle(@NotNull Intent intent) {
        Uri data = intent.getData();
        return data != null && data.toString().startsWith("{");
    }

    @Override
    @NotNull
    public final NotificationMessage parse(@NotNull Intent intent) throws JSONException {
        JSONObject json = new JSONObject(intent.getData().toString());
        return new NotificationMessage(json.optString("msg_id"), json.optString("n_content"), json.optString("n_extras"), 8);
    }
}
