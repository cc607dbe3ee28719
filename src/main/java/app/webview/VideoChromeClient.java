/*
 * Chrome client that hands full-screen custom views to an optional listener, falls back to the
 * platform behaviour when none is set, and supplies a placeholder video poster.
 */
package app.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import ol.CustomViewListener;

public final class VideoChromeClient extends WebChromeClient {

    public CustomViewListener listener;

    public View customView;

    @Nullable
    @Override
    public final Bitmap getDefaultVideoPoster() {
        // When the platform has no poster, a 50×50 bitmap is returned instead; if creating it
        // fails, the last line returns the platform value, null again.
        if (super.getDefaultVideoPoster() == null) {
            try {
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getDefaultVideoPoster();
    }

    @CallSuper
    @Override
    public final void onHideCustomView() {
        if (listener != null) {
            listener.hideCustomView(customView);
        } else {
            super.onHideCustomView();
        }
    }

    @CallSuper
    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // Stored before dispatch so that onHideCustomView can pass the same view back to the
        // listener.
        customView = view;
        if (listener != null) {
            listener.showCustomView(customView, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }
}
