/*
 * Turns an intent carrying honor_extra into a NotificationMessage. The honor_extra JSON, with the
 * pd and pv extras merged in, becomes the third argument; msgId is the first and an empty string
 * the second.
 */
package app.push.parse;

import android.content.Intent;

import app.intent.IntentParser;
import app.message.NotificationMessage;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class HonorIntentParser implements IntentParser {
    @Override
    public final boolean canHandle(@NotNull Intent intent) {
        return intent.hasExtra("honor_extra");
    }

    @Override
    @NotNull
    public final NotificationMessage parse(@NotNull Intent intent) throws JSONException {
        String stringExtra = intent.getStringExtra("android.data.pd");
        String stringExtra2 = intent.getStringExtra("android.data.pv");
        JSONObject jSONObject = null;
        // A missing honor_extra becomes an empty string, which JSONObject rejects. So both a
        // missing and an unparsable extra leave jSONObject null and make the payload empty.
        try {
            String stringExtra3 = intent.getStringExtra("honor_extra");
            if (stringExtra3 == null) {
                stringExtra3 = "";
            }
            jSONObject = new JSONObject(stringExtra3);
        } catch (Exception unused) {
        }
        // pd and pv are merged only as a pair: pd "a" with pv "" adds neither. put replaces any
        // keys already in the JSON.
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
        String stringExtra3 = intent.getStringExtra("msgId");
        String jSONObject2 = jSONObject == null ? "" : jSONObject.toString();
        if (jSONObject2 == null) {
            jSONObject2 = "";
        }
        return new NotificationMessage(stringExtra3, "", jSONObject2, 8);
    }
}
