/*
 * Loads http and https URLs as drawables. load puts the single URL into fresh request options, has
 * DuImage decode a bitmap from them and wraps that bitmap in a BitmapDrawable result.
 */
package image.loader2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import qv.ClosureJoinPoint;
import qv.ImageRequestUtils;

public final class DuImageUrlLoader extends ImageRequestUtils {

    @NotNull
    public final Collection<String> getSupportedSchemes() {
        // A new mutable list is built on each call, so callers cannot change a shared instance.
        return CollectionsKt.mutableListOf("http", "https");
    }

    @Override
    @NotNull
    public final ClosureJoinPoint load(@NotNull String url) {
        DuImage.Companion companion = DuImage.Companion;
        DuRequestOptions options = new DuRequestOptions();
        List<String> urls = CollectionsKt.mutableListOf(url);
        if (urls != null) {
            // filterNotNull keeps only non-null entries before they are added to the option's URL
            // list.
            options.urls.addAll(CollectionsKt.filterNotNull(urls));
        }
        companion.getClass();
        Bitmap decodeBitmap = DuImage.Companion.decodeBitmap(options);
        return new ClosureJoinPoint.DrawableResult(new BitmapDrawable(decodeBitmap));
    }
}
