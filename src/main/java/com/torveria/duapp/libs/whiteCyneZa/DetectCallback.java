/*
 * Hooks the host app supplies to the detector: encode a copied bitmap as a string, send report
 * maps, and send exceptions together with their context maps.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public interface DetectCallback {
    @NotNull
    String encodeBitmap(@NotNull Bitmap bitmap);

    void reportData(@NotNull HashMap<String, String> map);

    void reportException(@NotNull Throwable th, @NotNull LinkedHashMap<String, String> map);
}
