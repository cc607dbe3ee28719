/*
 * Rewrites image URLs for the ByteYun CDN by appending a "~tplv-SERVICE_ID" processing template
 * that sets size, optional quality and output format (HEIC or JPEG). In resolve, a URL that
 * already has the marker or any other query parameter comes back unchanged. Otherwise the template
 * is chosen from the CdnUrlConverterOptions flags and from whether ResolutionGrade is enabled, and
 * a query set aside under keepQuery is handled again at the end. isRemote uses the same marker
 * test, so a URL built from one of the built-in templates is left alone on a second pass.
 * getDomains and getProviderType report the hosts and provider code for this converter.
 */
package com.torveria.duapp.common.converter;

import android.net.Uri;

import app.uri.CdnUrlConverterOptions;

import com.torveria.duapp.common.base.delegate.utils.ResolutionGrade;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;


import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ByteYunImageUrlConverter extends BaseImageUrlConverter {

    @Override
    @NotNull
    public final String getName() {
        return "ByteYun";
    }

    @Override
    public final boolean isRemote(@NotNull String url) {
        // A URL counts as already processed as soon as the template marker appears anywhere in it,
        // case-sensitively.
        return StringsKt.contains(url, "~tplv-SERVICE_ID", false);
    }

    @Override
    @NotNull
    public final String resolve(@NotNull String url, int width, int height, @NotNull CdnUrlConverterOptions cdnUrlConverterOptions) {
        String result;
        // Same marker test as isRemote; such URLs are returned as they are, query included.
        if (StringsKt.contains(url, "~tplv-SERVICE_ID", false)) {
            return url;
        }
        String separator = "?";
        String query = null;
        int queryIndex = StringsKt.indexOf(url, "?", 0, false);
        // the original query is set aside and appended again after the template
        if (cdnUrlConverterOptions.keepQuery && queryIndex > 0) {
            query = url.substring(queryIndex + 1);
        }
        if (query != null) {
            url = url.substring(0, queryIndex);
        }
        // Any query still on the URL here means it carries its own parameters, so no template is
        // added.
        if (Uri.parse(url).getQueryParameterNames().size() > 0) {
            return url;
        }
        // sizes of 1 or less count as unspecified
        if (width <= 1) {
            width = 0;
        }
        if (height <= 1) {
            height = 0;
        }
        // level stands in for both width and height in the graded templates below; the ungraded
        // templates use the raw width and height, which may be 0.
        int level = ResolutionGrade.Companion.getLevelForSize(width, height);
        // The test is for "/quality" but the split below is on "/quality/", so a URL like
        // "a/quality80" keeps its whole text as baseUrl and falls back to quality 75.
        boolean hasQuality = StringsKt.contains(url, "/quality", false);
        boolean isGrade = cdnUrlConverterOptions.isGrade;
        boolean forceStaticHeif = cdnUrlConverterOptions.forceStaticHeif;
        boolean useWebp = cdnUrlConverterOptions.useWebp;
        boolean useQualityOpt = cdnUrlConverterOptions.useQualityOpt;
        String templateName = cdnUrlConverterOptions.templateName;
        if (hasQuality) {
            String baseUrl = (String) CollectionsKt.getOrNull(StringsKt.split(url, new String[]{"/quality/"}, false, 0), 0);
            if (baseUrl == null) {
                baseUrl = "";
            }
            String qualityText = (String) CollectionsKt.getOrNull(StringsKt.split(url, new String[]{"/quality/"}, false, 0), 1);
            Integer parsedQuality = qualityText != null ? StringsKt.toIntOrNull(qualityText) : null;
            // Example: ".../img/quality/80" splits into ".../img" and "80", and in the ungraded
            // HEIC case gives ".../img~tplv-SERVICE_ID-heic-quality:W:H:q80.heic". Non-numeric
            // text after "/quality/" falls back to 75.
            int quality = parsedQuality != null ? parsedQuality.intValue() : 75;
            // Sizes come from level only when ResolutionGrade is enabled globally and the options
            // ask for grading; otherwise the exact width and height are used.
            if (!ResolutionGrade.Companion.isEnabled() || !isGrade) {
                if (!useWebp) {
                    result = new StringBuilder(baseUrl).append("~tplv-SERVICE_ID-heic-quality:").append(width).append(":").append(height).append(":q").append(quality).append(".heic").toString();
                } else {
                    result = new StringBuilder(baseUrl).append("~tplv-SERVICE_ID-gain-map-cover-q-v1:").append(width).append(":").append(height).append(":q").append(quality).append(".jpeg").toString();
                }
            } else {
                // Precedence is useWebp first (JPEG gain-map template), then forceStaticHeif, then
                // a non-empty templateName, then useQualityOpt; the branch without quality repeats
                // this order.
                if (!useWebp) {
                    if (!forceStaticHeif) {
                        if (templateName.length() <= 0) {
                            if (useQualityOpt) {
                                result = new StringBuilder(baseUrl).append("~tplv-SERVICE_ID-resize-cover-xqy-opt-s2:").append(level).append(":").append(level).append(":q").append(quality).append(".heic").toString();
                            } else {
                                result = new StringBuilder(baseUrl).append("~tplv-SERVICE_ID-resize-cover-q:").append(level).append(":").append(level).append(":q").append(quality).append(".heic").toString();
                            }
                        } else {
                            // A custom templateName goes directly after the base URL and no marker
                            // is added, so the result holds only the template text that
                            // templateName itself supplies.
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(baseUrl);
                            sb3.append(templateName);
                            sb3.append(":");
                            sb3.append(level);
                            sb3.append(":");
                            result = sb3.append(level).append(":q").append(quality).append(".heic").toString();
                        }
                    } else {
                        result = new StringBuilder(baseUrl).append("~tplv-SERVICE_ID-resize-static:").append(level).append(":").append(level).append(":q").append(quality).append(".heic").toString();
                    }
                } else {
                    result = new StringBuilder(baseUrl).append("~tplv-SERVICE_ID-gain-map-cover-q-v1:").append(level).append(":").append(level).append(":q").append(quality).append(".jpeg").toString();
                }
            }
        } else if (!ResolutionGrade.Companion.isEnabled() || !isGrade) {
            if (!useWebp) {
                result = new StringBuilder(url).append("~tplv-SERVICE_ID-heic:").append(width).append(":").append(height).append(".heic").toString();
            } else {
                // Without a source quality, the JPEG templates use a fixed q85 and the HEIC
                // templates carry no quality field.
                result = new StringBuilder(url).append("~tplv-SERVICE_ID-gain-map-cover-q-v1:").append(width).append(":").append(height).append(":q85.jpeg").toString();
            }
        } else {
            if (!useWebp) {
                if (!forceStaticHeif) {
                    if (templateName.length() <= 0) {
                        if (useQualityOpt) {
                            result = new StringBuilder(url).append("~tplv-SERVICE_ID-resize-cover-sl-opt-s1:").append(level).append(":").append(level).append(".heic").toString();
                        } else {
                            result = new StringBuilder(url).append("~tplv-SERVICE_ID-resize-cover:").append(level).append(":").append(level).append(".heic").toString();
                        }
                    } else {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(url);
                        sb4.append(templateName);
                        sb4.append(":");
                        sb4.append(level);
                        sb4.append(":");
                        result = sb4.append(level).append(".heic").toString();
                    }
                } else {
                    result = new StringBuilder(url).append("~tplv-SERVICE_ID-resize-static:").append(level).append(":").append(level).append(".heic").toString();
                }
            } else {
                result = new StringBuilder(url).append("~tplv-SERVICE_ID-gain-map-cover-q-v1:").append(level).append(":").append(level).append(":q85.jpeg").toString();
            }
        }
        // query is non-null only when keepQuery was set and the URL had a '?' past its first
        // character.
        if (query != null) {
            result = androidx.camera.core.impl.utils.b_2.b(result, separator, query);
        }
        return result;
    }

    @Override
    @NotNull
    public final String[] getDomains() {
        // With remote host config enabled, the list comes from DuImageGlobalConfig; otherwise the
        // three built-in hosts are used.
        return DuImageGlobalConfig.INSTANCE.getEnableHostConfigByRemote() ? (String[]) DuImageGlobalConfig.getByteYunDomains().toArray(new String[0]) : new String[]{"image-cdn.example", "image-test-cdn.example", "image-cdn2.example"};
    }

    @Override
    @NotNull
    public final String getProviderType() {
        return "3";
    }
}
