/*
 * Bundle of optional image-conversion settings: brightness, blur, rotation, contrast, quality,
 * rounded corners, resize, crop and output format. It has no methods, and callers set the public
 * fields directly. Any field left null means that setting is not applied by whoever reads it.
 * errorCode is marked NotNull but has no initializer, so it stays null until assigned.
 */
package app.imagex2;

import com.torveria.duapp.libs.duImageCdnConverter.imagex.Blur;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Bright;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Contrast;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Crop;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.ErrorCode;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.ImagexFormat;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Quality;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Resize;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.Rotate;
import com.torveria.duapp.libs.duImageCdnConverter.imagex.RoundCorner;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImagexOptions {

    @Nullable
    @JvmField
    public Bright bright;
    @Nullable
    @JvmField
    public Blur blur;
    @Nullable
    @JvmField
    public Rotate rotate;
    @Nullable
    @JvmField
    public Contrast contrast;
    @Nullable
    @JvmField
    public Quality quality;
    @Nullable
    @JvmField
    public RoundCorner roundCorner;
    @Nullable
    @JvmField
    public Resize resize;
    @Nullable
    @JvmField
    public Crop crop;
    @Nullable
    @JvmField
    public ImagexFormat imagexFormat;
    @NotNull
    public ErrorCode errorCode;
}
