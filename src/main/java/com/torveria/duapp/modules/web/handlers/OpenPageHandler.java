/*
 * Opens the native page named by the request's "pageId" through the seller home service, but only
 * for an AppCompatActivity context.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.router.ServiceLocator;

public final class OpenPageHandler implements JockeyRequestHandler {

    @Override
    @NotNull
    public Map<Object, Object> handleRequest(@Nullable Context context, @NotNull Map<Object, Object> map) {
        try {
            // A non-Integer pageId throws ClassCastException, which the catch prints. A missing
            // pageId opens page 0. The map is returned unchanged either way.
            Integer num = (Integer) map.get("pageId");
            if (context instanceof AppCompatActivity) {
                ServiceLocator.getSellerHomeService().openPage((AppCompatActivity) context, num != null ? num : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (Map<Object, Object>) map;
    }
}
