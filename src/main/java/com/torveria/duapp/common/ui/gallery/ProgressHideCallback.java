/*
 * Second callback that PictureFragmentWeaver passes to DuImage.loadFile: it takes a String
 * message, does not use it, and hides the fragment's progress view (8 is View.GONE).
 */
package com.torveria.duapp.common.ui.gallery;

import kotlin.jvm.functions.Function1;

public final class ProgressHideCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        String message = (String) value;
        this.fragment.progressView.setVisibility(8);
        return null;
    }

    public ProgressHideCallback(PictureFragment fragment) {

        this.fragment = fragment;
    }

    public final PictureFragment fragment;
}
