/*
 * canHandle reports whether an Intent suits this parser; parse builds a NotificationMessage from
 * it and may throw JSONException.
 */
package app.intent;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import app.message.NotificationMessage;

public interface IntentParser {

    boolean canHandle(@NotNull Intent intent);

    @NotNull
    NotificationMessage parse(@NotNull Intent intent) throws JSONException;
}
