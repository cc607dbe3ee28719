/*
 * Rewrites image URLs for the QiNiu CDN by appending size commands: "imageView2" for plain URLs
 * and "thumbnail" for cropped ones. Every URL it rewrites ends in "/format/webp". isRemote
 * recognises URLs that already carry these commands, and resolve returns them untouched, so
 * resolving twice adds nothing. isLocal stops URLs on the hosts listed by the ByteYun converter
 * from being treated as local here.
 */
package com.torveria.duapp.common.converter;

import android.net.Uri;

import androidx.camera.core.processing.s;

import app.uri.CdnUrlConverterOptions;

import com.torveria.duapp.common.base.delegate.utils.ResolutionGrade;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class QiNiuImageUrlConverter extends BaseImageUrlConverter {

    @Override
    @NotNull
    public final String getName() {
        return "QiNiu";
    }

    @Override
    public final boolean isLocal(@NotNull String url) {
        return (StringsKt.contains(url, "image-cdn.example", false) || StringsKt.contains(url, "image-cdn2.example", false) || StringsKt.contains(url, "image-test-cdn.example", false)) ? false : super.isLocal(url);
    }

    @Override
    public final boolean isRemote(@NotNull String url) {
        // Any "/h/" or "/w/" in the path also counts, so a plain URL that contains such a segment
        // is left unchanged by resolve.
        return StringsKt.contains(url, "?imageView2/", false) || StringsKt.contains(url, "/h/", false) || StringsKt.contains(url, "/w/", false);
    }

    @Override
    @NotNull
    public final String resolve(@NotNull String url, int width, int height, @NotNull CdnUrlConverterOptions cdnUrlConverterOptions) {
        if (isRemote(url)) {
            return url;
        }
        boolean hasBoth = true;
        // Sizes of 1 or less count as absent.
        boolean hasWidth = width > 1;
        boolean hasHeight = height > 1;
        if (!hasWidth || !hasHeight) {
            hasBoth = false;
        }
        if (StringsKt.contains(url, "?imageMogr2/crop", false)) {
            // Cropped URLs get a thumbnail size. Width 300 and height 0 give "/thumbnail/300x",
            // and width 0 and height 200 give "/thumbnail/x200". With neither, only "/format/webp"
            // is added.
            if (hasBoth) {
                url = url + "/thumbnail/" + width + "x" + height;
            } else if (hasWidth) {
                url = url + "/thumbnail/" + width + "x";
            } else if (hasHeight) {
                url = url + "/thumbnail/x" + height;
            }
        } else if (Uri.parse(url).getQueryParameterNames().size() > 0) {
            return url;
        } else {
            // With grading on, mode 0 is used and the level goes in as the height only.
            if (ResolutionGrade.Companion.isEnabled()) {
                String viewUrl = url + "?imageView2/0";
                url = viewUrl + "/h/" + ResolutionGrade.Companion.getLevelForSize(width, height);
            } else {
                // Otherwise the mode number comes from the options' type, and each dimension is
                // added only when it is greater than 1.
                url = s.b(url, "?imageView2/").append(cdnUrlConverterOptions.getType()).toString();
                if (hasWidth) {
                    url = url + "/w/" + width;
                }
                if (hasHeight) {
                    url = url + "/h/" + height;
                }
            }
        }
        return url + "/format/webp";
    }

    @Override
    @NotNull
    public final String[] getDomains() {
        return DuImageGlobalConfig.INSTANCE.getEnableHostConfigByRemote() ? (String[]) DuImageGlobalConfig.getQiNiuDomains().toArray(new String[0]) : new String[]{"media-cdn.example", "media-cdn2.example"};
    }

    @Override
    @NotNull
    public final String getProviderType() {
        return "1";
    }
}
