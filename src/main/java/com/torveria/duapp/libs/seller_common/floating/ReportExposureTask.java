/*
 * Reports capsule exposure when no guide is marked as showing and the capsule is visible, attached
 * and shown. It sets isGuideShowing before calling the expose action with the current message
 * text, so repeated runs skip the report until that flag is cleared.
 */
package com.torveria.duapp.libs.seller_common.floating;

import kotlin.jvm.functions.Function1;

public final class ReportExposureTask implements Runnable {
    public final FloatingWindowContainer container;

    public ReportExposureTask(FloatingWindowContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        FloatingWindowContainer container = this.container;
        if (!container.isGuideShowing && container.capsuleLayout.getVisibility() == 0 &&
                container.isAttachedToWindow() && container.isShown()) {
            container.isGuideShowing = true;
            Function1 exposeAction = container.onCapsuleExposeAction;
            if (exposeAction != null) {
                exposeAction.invoke((container.newGuideShown ? container.newMessageView : container.messageView).getText().toString());
            }
        }
    }
}
