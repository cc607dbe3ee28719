/*
 * Holds a nullable callback that receives an array of chosen file Uris.
 */
package com.torveria.duapp.modules.web.util;

import android.net.Uri;
import android.webkit.ValueCallback;

import org.jetbrains.annotations.Nullable;

public final class FileChooserHolder {
    @Nullable
    public ValueCallback<Uri[]> filePathCallback;
}
