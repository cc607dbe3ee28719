/*
 * Builds a NotificationMessage from an intent carrying hw_extra. pd and pv are taken from the
 * params object inside the pushbody JSON, not from top-level extras. Both are merged into the
 * hw_extra JSON, whose text becomes the third argument; _push_msgid and the raw pushbody string
 * fill the first two.
 */
package app.push.parse;

import android.content.Intent;

import app.intent.IntentParser;
import app.message.NotificationMessage;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class HuaweiIntentParser implements IntentParser {
    @Override
    public final boolean canHandle(@NotNull Intent intent) {
        return intent.hasExtra("hw_extra");
    }

    @Override
    @NotNull
    public final NotificationMessage parse(@NotNull Intent intent) throws JSONException {
        JSONObject jSONObject;
        String str;
        String str2;
        String stringExtra;
        String str3;
        JSONObject jSONObject2;
        JSONObject jSONObject3 = null;
        // If pushbody is absent or not JSON, params stays null, so pd and pv stay null and nothing
        // is merged.
        try {
            String stringExtra2 = intent.getStringExtra("pushbody");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            jSONObject = new JSONObject(stringExtra2);
        } catch (Exception unused) {
            jSONObject = null;
        }
        if (jSONObject != null) {
            jSONObject2 = jSONObject.optJSONObject("params");
        } else {
            jSONObject2 = null;
        }
        // optString yields an empty string for a missing key, so a params object without pd also
        // skips the merge below.
        if (jSONObject2 != null) {
            str = jSONObject2.optString("pd");
        } else {
            str = null;
        }
        if (jSONObject2 != null) {
            str2 = jSONObject2.optString("pv");
        } else {
            str2 = null;
        }
        // A missing or unparsable hw_extra leaves jSONObject3 null. The value left in stringExtra
        // is overwritten further down, so the payload then becomes an empty string.
        try {
            stringExtra = intent.getStringExtra("hw_extra");
            if (stringExtra == null) {
                stringExtra = "";
            }
            jSONObject3 = new JSONObject(stringExtra);
        } catch (Exception unused2) {
        }
        if (!(str == null || str.length() == 0)) {
            if (!(str2 == null || str2.length() == 0)) {
                if (jSONObject3 != null) {
                    jSONObject3.put("pd", str);
                }
                if (jSONObject3 != null) {
                    jSONObject3.put("pv", str2);
                }
            }
        }
        String stringExtra3 = intent.getStringExtra("_push_msgid");
        // pushbody is read again here, unparsed, and may be null.
        String stringExtra4 = intent.getStringExtra("pushbody");
        if (jSONObject3 == null) {
            stringExtra = null;
        } else {
            stringExtra = jSONObject3.toString();
        }
        if (stringExtra == null) {
            str3 = "";
        } else {
            str3 = stringExtra;
        }
        return new NotificationMessage(stringExtra3, stringExtra4, str3, 8);
    }
}
