/*
 * Deferred placement of the capsule at a fixed horizontal offset: when run, it stores the offset
 * as capsuleX and reapplies the capsule position.
 */
package com.torveria.duapp.libs.seller_common.floating;

public final class SetOffsetTask implements Runnable {
    public final FloatingWindowContainer container;
    public final float offset;

    public SetOffsetTask(FloatingWindowContainer container, float offset) {
        this.container = container;
        this.offset = offset;
    }

    @Override
    public final void run() {
        FloatingWindowContainer container = this.container;
        container.capsuleX = offset;
        container.applyCapsulePosition();
    }
}
