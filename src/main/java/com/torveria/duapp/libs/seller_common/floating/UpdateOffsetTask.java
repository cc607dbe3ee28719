/*
 * Repositions the capsule for a new horizontal offset. When the container is expanded and laid
 * out, capsuleX becomes the offset plus the capsule width; otherwise the work is passed to
 * updateCapsuleX.
 */
package com.torveria.duapp.libs.seller_common.floating;

public final class UpdateOffsetTask implements Runnable {
    public final FloatingWindowContainer container;
    public final int offset;

    public UpdateOffsetTask(FloatingWindowContainer container, int offset) {
        this.container = container;
        this.offset = offset;
    }

    @Override
    public final void run() {
        FloatingWindowContainer container = this.container;
        if (container.isExpanded) {
            if (container.getWidth() > 0) {
                float targetX = offset;
                // The width is 0 when the capsule is GONE, its laid-out width once it has one, and
                // otherwise 275dp. For example, offset 100 with a 600px capsule gives capsuleX
                // 700.
                int baseWidth = container.capsuleLayout.getVisibility() == 8
                        ? 0
                        : (container.capsuleLayout.getWidth() > 0
                        ? container.capsuleLayout.getWidth() : container.dpToPx(275.0F));
                targetX = targetX + baseWidth;
                container.capsuleX = targetX;
                container.applyCapsulePosition();
            }
        } else {
            container.updateCapsuleX(container, offset);
        }
    }
}
