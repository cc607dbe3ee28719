/*
 * Parses the oppo_extra JSON only to read its msgId, and passes the whole extra text unchanged as
 * the third argument with the constant 8. A missing or unparsable extra falls back to a message
 * with three nulls and 15.
 */
package app.push.parse;

import android.content.Intent;

import app.intent.IntentParser;
import app.message.NotificationMessage;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class OppoIntentParser implements IntentParser {
    @Override
    public final boolean canHandle(@NotNull Intent intent) {
        return intent.hasExtra("oppo_extra");
    }

    @Override
    @NotNull
    public final NotificationMessage parse(@NotNull Intent intent) {
        NotificationMessage notificationMessage;
        try {
            String stringExtra = intent.getStringExtra("oppo_extra");
            if (stringExtra == null) {
                stringExtra = "";
            }
            // A JSON without msgId still succeeds, with an empty id.
            notificationMessage = new NotificationMessage(new JSONObject(stringExtra).optString("msgId"), "", stringExtra, 8);
        } catch (Exception unused) {
            notificationMessage = new NotificationMessage(null, null, null, 15);
        }
        return notificationMessage;
    }
}
