/*
 * Abstract base for JavaScript event handlers tied to one HawkPageActivity; subclasses implement
 * onJsEvent and act on the page through the page field.
 */
package com.torveria.duapp.libs.du_hawk.handlers;

import com.torveria.duapp.libs.du_hawk.HawkPageActivity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class HawkPageJsHandler implements JsEventHandler {
    @NotNull
    public final HawkPageActivity page;

    public HawkPageJsHandler(@NotNull HawkPageActivity hawkPageActivity) {
        this.page = hawkPageActivity;
    }

    @Override
    public abstract void onJsEvent(@NotNull JSONObject jSONObject);
}
