/*
 * Waits for a global layout pass, unregisters itself from the container's ViewTreeObserver so it
 * runs once, then calls show() on the helper. If the container is null, it still calls show() but
 * cannot unregister.
 */
package com.torveria.duapp.modules.du_mall_common.guide.helper;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GuideGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GuideViewHelper helper;

    public GuideGlobalLayoutListener(GuideIndexHelper guideIndexHelper) {
        this.helper = guideIndexHelper;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver;
        GuideViewHelper guideViewHelper = this.helper;
        View view = guideViewHelper.getContainer();
        if (!(view == null || (viewTreeObserver = view.getViewTreeObserver()) == null)) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        guideViewHelper.show();
    }
}
