/*
 * Builds a NotificationMessage from an intent carrying vivo_extra. Top-level pd and pv extras are
 * merged into the vivo_extra JSON when both are non-empty, and the JSON's msgId and full text fill
 * the first and third arguments. Only an exception outside the inner parse, such as one from put,
 * yields the fallback of three nulls and 15.
 */
package app.push.parse;

import android.content.Intent;

import app.intent.IntentParser;
import app.message.NotificationMessage;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class VivoIntentParser implements IntentParser {
    @Override
    public final boolean canHandle(@NotNull Intent intent) {
        return intent.hasExtra("vivo_extra");
    }

    @Override
    @NotNull
    public final NotificationMessage parse(@NotNull Intent intent) {
        NotificationMessage notificationMessage;
        try {
            String str = null;
            String stringExtra = intent.getStringExtra("pd");
            String stringExtra2 = intent.getStringExtra("pv");
            JSONObject jSONObject = null;
            // A missing or unparsable vivo_extra only leaves jSONObject null. The result still
            // uses 8, with an empty id and an empty payload.
            try {
                String stringExtra3 = intent.getStringExtra("vivo_extra");
                if (stringExtra3 == null) {
                    stringExtra3 = "";
                }
                jSONObject = new JSONObject(stringExtra3);
            } catch (Exception unused) {
            }
            if (!(stringExtra == null || stringExtra.length() == 0)) {
                if (!(stringExtra2 == null || stringExtra2.length() == 0)) {
                    if (jSONObject != null) {
                        jSONObject.put("pd", stringExtra);
                    }
                    if (jSONObject != null) {
                        jSONObject.put("pv", stringExtra2);
                    }
                }
            }
            // optString gives an empty string when msgId is missing, so {"pd":"a"} yields an empty
            // id.
            String optString = jSONObject == null ? null : jSONObject.optString("msgId");
            if (optString == null) {
                optString = "";
            }
            String jSONObject2 = jSONObject == null ? null : jSONObject.toString();
            if (jSONObject2 == null) {
                str = "";
            } else {
                str = jSONObject2;
            }
            notificationMessage = new NotificationMessage(optString, "", str, 8);
        } catch (Exception unused2) {
            notificationMessage = new NotificationMessage(null, null, null, 15);
        }
        return notificationMessage;
    }
}
