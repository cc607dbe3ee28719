/*
 * Static helper that removes any render effect from a DuImageLoaderView by setting it to null.
 */
package com.torveria.duapp.libs.common_search.activity;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class AgreementDialogListener {
    public static void clearRenderEffect(DuImageLoaderView view) {
        view.setRenderEffect(null);
    }
}
