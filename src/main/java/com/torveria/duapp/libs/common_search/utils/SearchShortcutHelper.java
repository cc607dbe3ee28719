/*
 * Begins creating a home screen shortcut for a jump URL by loading a fixed icon image; the work
 * continues in the load listener, which receives the activity and the URL.
 */
package com.torveria.duapp.libs.common_search.utils;

import androidx.appcompat.app.AppCompatActivity;

import app.log2.AppLogger;

import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import org.jetbrains.annotations.NotNull;

public final class SearchShortcutHelper {
    public static void createDesktopShortcut(@NotNull AppCompatActivity appCompatActivity, @NotNull String str) {
        // An empty URL is logged as an error and no image is loaded.
        if (str.length() == 0) {
            AppLogger.tag("SearchShortcutUtils").error("createDesktopShortcut: jumpUrl is empty");
            return;
        }
        DuImage.companion.getClass();
        DuRequestOptions options = DuImage.Companion.fromUrl("https://h5static.cdn.example/node-common/d5cd8c1a-bdfa-1cc1-b72a-eabc39205d2a-512-512.png");
        options.lifecycleOwner = appCompatActivity;
        options.listener = new SearchShortcutUtils$createDesktopShortcut$1(appCompatActivity, str);
        options.load();
    }
}
