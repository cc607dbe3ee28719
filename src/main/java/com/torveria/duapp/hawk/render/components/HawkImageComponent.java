/*
 * Binds an image element to a HawkImageView. Some numbered @HawkProp setters apply their value to
 * the view at once (tint, blur, repeat, fade, alt, loop count, template name). Others only store
 * it in a field for the next load. setImageSource is the one place that loads: it reads the stored
 * resizeMode, resizeWidth, resizeHeight, placeHolderMode and placeHolderColor, so those props take
 * effect only when set before it runs. onUnbind pulls a URL out of a flat record and feeds it into
 * that same path. Border and background setters forward to the view, or to the background manager,
 * with an index per edge or corner.
 */
package com.torveria.duapp.hawk.render.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.torveria.duapp.common.extension.DrawableScale;
import com.torveria.duapp.common.extension.ErrorDrawableKt;
import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.MessageEmitter;
import com.torveria.duapp.hawk.jni.AppConfig;
import com.torveria.duapp.hawk.render.drawable.BackgroundDrawable;
import com.torveria.duapp.hawk.render.uimanager.view.HawkImageView;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;
import com.torveria.duapp.hawk.runtime.HawkRuntime;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType;
import com.torveria.duapp.libs.duimageloaderview.options.PixelSize;

import app.display.ScreenUtils;
import kotlin.text.StringsKt;

import schema.Bounds;
import layoutmetrics.ImageSource;
import schema.LinearGradientSpec;
import schema.Record;
import schema.Vec32;

import action.AppLogBridge;

import org.jetbrains.annotations.NotNull;

public final class HawkImageComponent extends BaseViewComponent<HawkImageView, MessageEmitter> {
    /**
     * Index into the scale-type switch in setImageSource: 0 FIT_CENTER, 1 CENTER_CROP, 2 FIT_XY, 3
     * CENTER; any other value leaves FIT_CENTER.
     */
    public int resizeMode;
    /**
     * Target size in dp, converted to pixels at load time; a target size is set only when both
     * width and height are nonzero, so width 100 with height 0 sets nothing.
     */
    public float resizeWidth;
    public float resizeHeight;
    /**
     * Chooses the placeholder in setImageSource: 0 and 2 use a ColorDrawable of placeHolderColor,
     * 3 to 7 apply a DrawableScale, and any other value adds nothing.
     */
    public int placeHolderMode;
    /**
     * ARGB color for placeholder modes 0 and 2; getView resets it to -1, which is opaque white.
     */
    public int placeHolderColor;
    public boolean asyncLoad;

    @Override
    public final MessageEmitter createEventEmitter(long instanceId) {
        return new MessageEmitter(instanceId);
    }

    @Override
    public final long getViewId() {
        return 10287573L;
    }

    @Override
    public final HawkImageView createView(HawkRuntimeContext context) {
        return new HawkImageView(context);
    }

    /**
     * Each call resets the stored load options before the base class returns the view: FIT_CENTER,
     * no target size, a white placeholder and no async flag. placeHolderMode is not reset here and
     * keeps its last value.
     */
    @Override
    public final HawkImageView getView() {
        // 初始化属性
        resizeMode = 0;
        resizeHeight = 0;
        resizeWidth = 0;
        placeHolderColor = -1;
        asyncLoad = false;
        return super.getView();
    }

    /**
     * Walks three nested tables: field 18 of the record gives a Bounds table, its field 8 an
     * ImageSource, and that table's field 4 the URL string. A zero offset marks a field as absent.
     * A missing Bounds or a missing view ends the method, while a missing ImageSource or URL
     * yields "", which setImageSource then loads as an empty URL.
     */
    @Override
    public final void onUnbind(@NotNull Record rec) {
        Bounds bounds = new Bounds();
        int offset = rec.b(18);
        if (offset != 0) {
            // Positions bounds over the same buffer rec.b, at the nested table the slot refers to;
            // the ImageSource below is read the same way.
            bounds.c(rec.a(offset + rec.a), rec.b);
        } else {
            bounds = null;
        }
        if (bounds == null) {
            return;
        }
        final HawkImageView imageView = this.view;
        if (imageView == null) return;
        ImageSource imageSource = new ImageSource();
        int sourceOffset = bounds.b(8);
        if (sourceOffset != 0) {
            imageSource.c(bounds.a(sourceOffset + bounds.a), bounds.b);
        } else {
            imageSource = null;
        }
        int urlOffset = imageSource == null ? 0 : imageSource.b(4);
        final String url = urlOffset != 0 ? imageSource.d(urlOffset + imageSource.a) : "";
        setImageSource(imageView, url);
    }

    /** The four corner radii in one vector (right-top first, then left-top, right-bottom, left-bottom). */
    public final void applyFloatValues(View view, Vec32 values) {
        // The cast accepts only a HawkImageView, which is used as a DuImageLoaderView; any other
        // view throws ClassCastException. The first radius is read with an absolute getFloat at
        // position values.a, and setCorners receives the radii reordered as left-top, right-top,
        // right-bottom, left-bottom.
        DuImageLoaderView imageView = (HawkImageView) view;
        float radiusRightTop = values.b.getFloat(values.a);
        float radiusLeftTop = values.getX();
        float radiusRightBottom = values.getY();
        float radiusLeftBottom = values.getZ();
        imageView.getOptions().setCorners(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom);
    }

    @HawkProp(name = 200)
    public final void setTintColor(@NotNull HawkImageView view, int tintColor) {
        // SRC_IN keeps the image's alpha and replaces its colors with tintColor, so transparent
        // pixels stay transparent.
        view.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Works on the component's own view rather than the view argument, and returns if there is
     * none. Event 14 carries the view's real URL, read before loadUrl is called. It is sent even
     * when the method later returns for lack of an AppConfig.
     */
    @HawkProp(name = 201)
    public final void setImageSource(@NotNull HawkImageView view, @NotNull String src) {
        HawkImageView imageView = this.view;
        if (imageView == null) {
            return;
        }
        ImageRequestListener imageRequestListener = new ImageRequestListener(this);
        MessageEmitter emitter = this.eventEmitter;
        // With no emitter the event is skipped, but the load still goes ahead.
        if (emitter != null) {
            emitter.dispatch((short) 14, MessageEmitter.buildMessage(0, 0, 0, imageView.getRealUrl(), ""));
        }

        // The AppConfig is reached only when the view's context is a HawkRuntimeContext whose
        // runtime is set; otherwise nothing is loaded.
        Context context = this.view == null ? null : this.view.getContext();
        HawkRuntimeContext hawkRuntimeContext = context instanceof HawkRuntimeContext ? (HawkRuntimeContext) context : null;
        HawkRuntime runtime = hawkRuntimeContext == null ? null : hawkRuntimeContext.hawkContext.hawkRuntime;
        AppConfig appConfig = runtime == null ? null : runtime.getAppConfig();
        if (appConfig == null) return;
        String realUrl = src;
        // paths without a known scheme are resolved against the bundle directory
        if (!StringsKt.startsWith(src, "https://", false)
                && !StringsKt.startsWith(src, "http://", false)
                && !StringsKt.startsWith(src, "file:///", false)
                && !StringsKt.startsWith(src, "asset:///", false)) {
            // An empty src stays empty rather than turning into the bundle directory. A non-empty
            // one is appended right after the build number: "/img/a.png" with bundle path "B" and
            // build number 7 becomes "B/7/img/a.png".
            if (src.length() == 0) {
                realUrl = "";
            } else {
                realUrl = appConfig.getBundlePath() + "/" + appConfig.getBuildNo() + src;
            }
        }
        // The options returned by loadUrl are filled in below and then passed to load(), so every
        // option set in between belongs to this request.
        DuDrawableOptions imageLoader = imageView.loadUrl(realUrl);
        DuScaleType scaleType = DuScaleType.FIT_CENTER;
        switch (resizeMode) {
            case 0:
                scaleType = DuScaleType.FIT_CENTER;
                break;
            case 1:
                scaleType = DuScaleType.CENTER_CROP;
                break;
            case 2:
                scaleType = DuScaleType.FIT_XY;
                break;
            case 3:
                scaleType = DuScaleType.CENTER;
                break;
        }
        imageLoader.setScaleType(scaleType);
        // The listener, built with this component, becomes the callback of this request.
        imageLoader.callback = imageRequestListener;

        if (resizeWidth != 0 && resizeHeight != 0) {
            imageLoader.setTargetSizeChained(new PixelSize(ScreenUtils.dpToPx(resizeWidth), ScreenUtils.dpToPx(resizeHeight)));
        }
        // Modes 0 and 2 both give a plain color placeholder. Modes 3 to 7 each hand the options to
        // applyDrawableScale with their own DrawableScale. Mode 1 and any other value set no
        // placeholder here.
        switch (placeHolderMode) {
            case 0:
                imageLoader.setPlaceholder(new ColorDrawable(placeHolderColor));
                break;
            case 2:
                imageLoader.setPlaceholder(new ColorDrawable(placeHolderColor));
                break;
            case 3:
                ErrorDrawableKt.applyDrawableScale(imageLoader, DrawableScale.OneToOne);
                break;
            case 4:
                ErrorDrawableKt.applyDrawableScale(imageLoader, DrawableScale.FixedH1);
                break;
            case 5:
                ErrorDrawableKt.applyDrawableScale(imageLoader, DrawableScale.FixedH3);
                break;
            case 6:
                ErrorDrawableKt.applyDrawableScale(imageLoader, DrawableScale.FixedH5);
                break;
            case 7:
                ErrorDrawableKt.applyDrawableScale(imageLoader, DrawableScale.FixedH7);
                break;
        }
        // The loader has no synchronous mode: asyncLoad (false by default in getView) changes nothing here.
        imageLoader.load();

        // Logs the resolved URL, not src, together with the view id.
        AppLogBridge.logInfo("HWImageComponentInstance", "loadWith " + realUrl + ".  " + imageView.getId());

    }

    /**
     * The color goes straight to the view, while gradients go to the background manager.
     */
    @Override
    public final void setBackgroundColor(@NotNull HawkImageView view, int color) {
        ((HawkImageView) view).setBackgroundColor(color);
    }

    /**
     * Without a background manager the gradient is dropped; otherwise GradientFactory builds a new
     * linearGradient that replaces the manager's current one.
     */
    @Override
    public final void setLinearGradient(@NotNull HawkImageView view, LinearGradientSpec gradient) {
        HWViewBackgroundManager backgroundManager = this.backgroundManager;
        if (backgroundManager != null) {
            backgroundManager.linearGradient = BackgroundDrawable.GradientFactory.create(gradient);
        }
    }

    /**
     * Corner indices passed to setBorderRadius are left-bottom 0, left-top 1, right-top 2,
     * right-bottom 3.
     */
    @Override
    public final void setBorderLeftTop(@NotNull HawkImageView view, float value) {
        ((HawkImageView) view).setBorderRadius(value, 1);
    }

    @Override
    public final void setBorderRightTop(@NotNull HawkImageView view, float value) {
        ((HawkImageView) view).setBorderRadius(value, 2);
    }

    @Override
    public final void setBorderRightBottom(@NotNull HawkImageView view, float value) {
        ((HawkImageView) view).setBorderRadius(value, 3);
    }

    @Override
    public final void setBorderLeftBottom(@NotNull HawkImageView view, float value) {
        ((HawkImageView) view).setBorderRadius(value, 0);
    }

    /**
     * Splits an ARGB int: the low 24 bits are the RGB and the unsigned shift gives alpha in 0 to
     * 255. Example: 0x80FF0000 gives colorValue 0xFF0000 and alpha 128, where a signed shift would
     * give -128. Edge indices are left 0, top 1, right 2, bottom 3.
     */
    @Override
    public final void setBorderColorTop(@NotNull HawkImageView view, int color) {
        int colorValue = color & 0xffffff;
        int alpha = color >>> 24;
        ((HawkImageView) view).setBorderColorRgba(colorValue, alpha, 1);
    }

    @Override
    public final void setBorderColorRight(@NotNull HawkImageView view, int color) {
        int colorValue = color & 0xffffff;
        int alpha = color >>> 24;
        ((HawkImageView) view).setBorderColorRgba(colorValue, alpha, 2);
    }

    @Override
    public final void setBorderColorBottom(@NotNull HawkImageView view, int color) {
        int colorValue = color & 0xffffff;
        int alpha = color >>> 24;
        ((HawkImageView) view).setBorderColorRgba(colorValue, alpha, 3);
    }

    @Override
    public final void setBorderColorLeft(@NotNull HawkImageView view, int color) {
        int colorValue = color & 0xffffff;
        int alpha = color >>> 24;
        ((HawkImageView) view).setBorderColorRgba(colorValue, alpha, 0);
    }

    @Override
    public final void setBorderStyleLeft(@NotNull HawkImageView view, int style) {
    }

    @Override
    public final void setBorderStyleRight(@NotNull HawkImageView view, int style) {
    }

    @Override
    public final void setBorderStyleTop(@NotNull HawkImageView view, int style) {
    }

    @Override
    public final void setBorderStyleBottom(@NotNull HawkImageView view, int style) {
    }

    @HawkProp(name = 202)
    public final void setBlur(@NotNull HawkImageView view, int blur) {
        view.setBlur(blur);
    }

    /**
     * Only stored; it takes effect at the next setImageSource call, as do props 208 to 212.
     */
    @HawkProp(name = 203)
    public final void setResizeMode(@NotNull HawkImageView view, int resizeMode) {
        this.resizeMode = resizeMode;
    }

    @HawkProp(name = 204)
    public final void setRepeat(@NotNull HawkImageView view, int repeat) {
        view.setRepeat(repeat);
    }

    @HawkProp(name = 205)
    public final void setFadeDuration(@NotNull HawkImageView view, int fadeDuration) {
        view.setFadeDuration(fadeDuration);
    }

    @HawkProp(name = 206)
    public final void setAlt(@NotNull HawkImageView view, @NotNull String alt) {
        view.setAlt(alt);
    }

    @HawkProp(name = 207)
    public final void setLoopCount(@NotNull HawkImageView view, int loopCount) {
        view.setLoopCount(loopCount);
    }

    @HawkProp(name = 208)
    public final void setAsyncLoad(@NotNull HawkImageView view, boolean asyncLoad) {
        this.asyncLoad = asyncLoad;
    }

    /**
     * Kept in dp; dpToPx converts it only when a load sets the target size.
     */
    @HawkProp(name = 209)
    public final void setResizeWidth(@NotNull HawkImageView view, float resizeWidth) {
        this.resizeWidth = resizeWidth;
    }

    @HawkProp(name = 210)
    public final void setResizeHeight(@NotNull HawkImageView view, float resizeHeight) {
        this.resizeHeight = resizeHeight;
    }

    @HawkProp(name = 211)
    public final void setPlaceHolderMode(@NotNull HawkImageView view, int placeholderMode) {
        this.placeHolderMode = placeholderMode;
    }

    @HawkProp(name = 212)
    public final void setPlaceHolderColor(@NotNull HawkImageView view, int placeHolderColor) {
        this.placeHolderColor = placeHolderColor;
    }

    @HawkProp(name = 213)
    public final void setTemplateName(@NotNull HawkImageView view, @NotNull String templateName) {
        view.setTemplateName(templateName);
    }

    public HawkImageComponent(HawkRuntimeContext context) {
        super(context);
    }
}
