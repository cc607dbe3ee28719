// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.toolbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.PixelUtil;

/** The native view of a JavaScript toolbar; its icons load through Fresco. */
public class ReactToolbar extends Toolbar {
    /** Where an icon comes from and the size it is shown at, in pixels (0 for the image's own). */
    public static class IconImageInfo {
        final Uri uri;
        final int width;
        final int height;

        public IconImageInfo(Uri uri, int width, int height) {
            this.uri = uri;
            this.width = width;
            this.height = height;
        }
    }

    /** Loads an icon into its holder and hands the drawable to setDrawable once it is there. */
    public abstract static class IconControllerListener extends BaseControllerListener<ImageInfo> {
        private final DraweeHolder<?> holder;
        private IconImageInfo iconImageInfo;

        public IconControllerListener(DraweeHolder<?> holder) {
            this.holder = holder;
        }

        public void setIconImageInfo(IconImageInfo info) {
            this.iconImageInfo = info;
            if (holder != null && info != null && info.uri != null) {
                holder.setController(Fresco.newDraweeControllerBuilder()
                        .setUri(info.uri)
                        .setControllerListener(this)
                        .setOldController(holder.getController())
                        .build());
            }
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            Drawable drawable = holder.getTopLevelDrawable();
            if (drawable != null && iconImageInfo != null && iconImageInfo.width > 0 && iconImageInfo.height > 0) {
                drawable.setBounds(0, 0, iconImageInfo.width, iconImageInfo.height);
            }
            setDrawable(drawable);
        }

        protected abstract void setDrawable(Drawable drawable);
    }

    public ReactToolbar(Context context) {
        super(context);
    }

    public GenericDraweeHierarchy createDraweeHierarchy() {
        return new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(0).build();
    }

    /** The icon source of a JavaScript image map: its uri and its size in dp. */
    public IconImageInfo getIconImageInfo(ReadableMap source) {
        if (source == null || !source.hasKey("uri")) {
            return null;
        }
        String uri = source.getString("uri");
        int width = source.hasKey("width") ? Math.round(PixelUtil.toPixelFromDIP(source.getDouble("width"))) : 0;
        int height = source.hasKey("height") ? Math.round(PixelUtil.toPixelFromDIP(source.getDouble("height"))) : 0;
        Uri parsed = uri == null ? null : Uri.parse(uri);
        if (parsed != null && parsed.getScheme() == null) {
            int resId = getResources().getIdentifier(uri.toLowerCase().replace("-", "_"), "drawable", getContext().getPackageName());
            parsed = new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
        }
        return new IconImageInfo(parsed, width, height);
    }

    /** Loads the navigation icon from a JavaScript image map and shows it once it is there. */
    public void setNavIconSource(ReadableMap source) {
        DraweeHolder<GenericDraweeHierarchy> holder = DraweeHolder.create(createDraweeHierarchy(), getContext());
        navIconHolder = holder;
        new IconControllerListener(holder) {
            @Override
            protected void setDrawable(Drawable drawable) {
                setNavigationIcon(drawable);
            }
        }.setIconImageInfo(getIconImageInfo(source));
        holder.onAttach();
    }

    /** Holds the navigation icon's image while the view lives. */
    private DraweeHolder<GenericDraweeHierarchy> navIconHolder;

    public void setNavIconTintColor(int color) {
        Drawable icon = getNavigationIcon();
        if (icon != null) {
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
