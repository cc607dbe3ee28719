/*
 * Chooses the image url for a preview model. After removeOriginImgTag, the preview url is kept
 * only if its uri path matches the default url's path in either direction and it is non-empty.
 * Otherwise the default url is used and the flag is set to true.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.product.PmPreviewModel;

import org.jetbrains.annotations.Nullable;

public final class PmPreviewModelFactory {
    @Nullable
    public static PmPreviewModel buildPreviewModel(@Nullable String previewUrl, @Nullable String defaultUrl) {
        String d = StringExtensionsKt.removeOriginImgTag(defaultUrl != null ? defaultUrl : "");
        String p = StringExtensionsKt.removeOriginImgTag(previewUrl != null ? previewUrl : "");
        boolean keepPreview = StringExtensionsKt.isSameUriPath(p, d) || StringExtensionsKt.isSameUriPath(d, p);
        CharSequence preview = keepPreview ? previewUrl : null;
        return preview == null || preview.length() == 0 ? new PmPreviewModel(defaultUrl, true) : new PmPreviewModel(previewUrl, false);
    }
}
