package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.facebook.drawee.generic.RootDrawable;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry.DrawableChecker;

import java.util.HashMap;

import app.log2.AppLogger;
import app.log2.LogConfig;
import logger.LogInfoBuilder;
import logger.Loggers;
import logger.XLogger;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class DrawableValidityChecker implements DrawableChecker {

    public final boolean enabled;

    public DrawableValidityChecker(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isImageDrawn(@NotNull ImageView imageView) {
        if (!enabled) {
            return true;
        }
        boolean isImageDrawn = true;
        if (imageView instanceof DuImageLoaderView) {
            DuImageLoaderView imageLoaderView = (DuImageLoaderView) imageView;
            try {
                if (imageLoaderView.getDrawable() != null && imageLoaderView.getDrawable() instanceof RootDrawable) {
                    Drawable drawable = ((RootDrawable) imageLoaderView.getDrawable()).getDrawable();
                    Drawable wrapperDrawable;
                    if (drawable != null && drawable instanceof FadeDrawable && ((FadeDrawable) drawable).getNumberOfLayers() >= 3) {
                        wrapperDrawable = ((FadeDrawable) drawable).getDrawable(2);
                        if (wrapperDrawable != null) {
                            wrapperDrawable = wrapperDrawable.getCurrent();
                        }

                        if (wrapperDrawable != null) {
                            wrapperDrawable = wrapperDrawable.getCurrent();
                        }

                        if (wrapperDrawable != null) {
                            if (wrapperDrawable instanceof RoundedBitmapDrawable) {
                                isImageDrawn = ((RoundedBitmapDrawable) wrapperDrawable).checkLegalDrawUsage();
                            } else if (wrapperDrawable instanceof BitmapDrawable) {
                                if (((BitmapDrawable) wrapperDrawable).getBitmap() != null && !((BitmapDrawable) wrapperDrawable).getBitmap().isRecycled()) {
                                    isImageDrawn = true;
                                } else {
                                    isImageDrawn = false;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                Lazy<DuBpm> instance = DuBpm.instance;
                DuBpm.Companion.report(
                        DuBpm.Section.FindLayerError,
                        MapsKt.mapOf(
                                new Pair<>("url", imageLoaderView.getOptions().url),
                                new Pair<>("throwable", throwable.toString())
                        ),
                        null,
                        12
                );
            }

            if (!isImageDrawn) {
                HashMap<String, String> extraInfo = new HashMap<>();
                extraInfo.put("url", imageLoaderView.getOptions().url);
                LogConfig logConfig = AppLogger.config;
                int logLevel = Loggers.DEFAULT_LEVEL;
                LogInfoBuilder builder =
                        XLogger.INSTANCE.getLogger("BlankImgDetect").newBuilder("BlankImgDetectrecycledImg");
                builder.properties.putAll(extraInfo);
                builder.build();
            }
            return isImageDrawn;
        }
        return false;
    }
}
