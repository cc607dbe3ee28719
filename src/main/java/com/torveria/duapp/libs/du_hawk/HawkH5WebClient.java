/*
 * A chrome handler for a HawkBottomH5Dialog that only forwards page titles to the dialog's view.
 * Every other callback either does nothing or returns false or null.
 */
package com.torveria.duapp.libs.du_hawk;

import android.graphics.Bitmap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;

import com.torveria.duapp.libs.web.WebChromeHandler;
import com.torveria.duapp.libs.web.WebViewWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HawkH5WebClient implements WebChromeHandler {
    public final HawkBottomH5Dialog dialog;

    public HawkH5WebClient(HawkBottomH5Dialog hawkBottomH5Dialog) {
        this.dialog = hawkBottomH5Dialog;
    }

    @Override
    public final void onProgressChanged(@NotNull WebViewWrapper wvw, int progress) {
    }

    @Override
    public final void onReceivedTitle2(@NotNull WebViewWrapper wvw, @NotNull String title) {
        // The dialog's view can be null, and in that case the title is dropped.
        HawkBottomH5Dialog.HawkH5DialogView h5DialogView = this.dialog.h5DialogView;
        if (h5DialogView != null) {
            h5DialogView.setTitle(title);
        }
    }

    @Override
    public final void onReceivedIcon(@NotNull WebViewWrapper wvw, @NotNull String icon) {
    }

    @Override
    public final boolean onShowFileChooser2(@Nullable ValueCallback filePathCallback) {
        // Returns false without invoking filePathCallback.
        return false;
    }

    @Override
    public final boolean onPermissionRequest(@Nullable PermissionRequest request) {
        // The request is neither granted nor denied here; the method only returns false.
        return false;
    }

    @Override
    @Nullable
    public final Bitmap getDefaultVideoPoster() {
        return null;
    }
}
