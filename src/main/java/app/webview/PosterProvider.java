/*
 * Chrome client that supplies a blank 50×50 ARGB bitmap as the default video poster, returning
 * null if allocation throws.
 */
package app.webview;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public class PosterProvider extends NoOpWebChromeClient {
    public PosterProvider() {
    }

    /**
     * The int argument is ignored, so both constructors behave the same.
     */
    public PosterProvider(int i) {
    }

    @Nullable
    @Override
    public final Bitmap getDefaultVideoPoster() {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        } catch (Throwable th) {
            // 创建失败时返回 null
        }
        return bitmap;
    }
}
