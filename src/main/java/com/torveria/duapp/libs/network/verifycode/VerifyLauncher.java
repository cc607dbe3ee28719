/*
 * Starts the cloud verification for an info string in the shape ErrorResponseMapper produces, or
 * answers false at once when it cannot start.
 */
package com.torveria.duapp.libs.network.verifycode;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.cloudpix.DuCloudPix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyLauncher {

    public static void launch(@NotNull AppCompatActivity activity, @NotNull String str, @Nullable Function1<Boolean, Unit> function1)
            throws JSONException {
        // A finishing or destroyed activity cannot host the verification screen, so the callback
        // gets false before the string is parsed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Unit unit = (Unit) function1.invoke(Boolean.FALSE);
            return;
        }
        JSONObject jSONObject = new JSONObject(str);
        // Only type 2 opens the screen, and the callback is queued before opening so that
        // VerifyCallback finds it. An empty object such as "{}" takes the else branch.
        if (jSONObject.has("type") && jSONObject.getInt("type") == 2) {
            PendingCallbacks.callbacks.add(function1);
            DuCloudPix.openCloudPix(activity, jSONObject.optString("sessionId"), new VerifyCallback());
        } else {
            Unit unit2 = (Unit) function1.invoke(Boolean.FALSE);
        }
    }
}
