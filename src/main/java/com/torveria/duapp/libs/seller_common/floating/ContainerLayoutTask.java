/*
 * Runs one of two deferred layout jobs chosen by kind. Kind 0 parks the assistant circle near the
 * bottom-right of its container once the container has a size, and sets dragging so later runs
 * return early. Any other kind switches a mini-program loading view that is still LOADING to
 * SUCCESS and reports that status.
 */
package com.torveria.duapp.libs.seller_common.floating;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.torveria.duapp.modules.rn.newruntime.container.MiniLoadingController;
import com.torveria.duapp.modules.rn.widgets.MiniLoadState;

import mini.loading.MiniLoadStateView;

public final class ContainerLayoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public ContainerLayoutTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context application = FloatingViewManager.application;
                int primaryMargin = 0;
                if (application == null) {
                    primaryMargin = 0;
                } else {
                    // applyDimension unit 1 is COMPLEX_UNIT_DIP, so 8dp becomes 8 times the screen
                    // density; with no application, both this margin and the 172dp offset fall
                    // back to 0.
                    primaryMargin = (int) TypedValue.applyDimension(1, 8.0F, application.getResources().getDisplayMetrics());
                }
                final int backupOffset;
                application = FloatingViewManager.application;
                if (application == null) {
                    backupOffset = 0;
                } else {
                    backupOffset = (int) TypedValue.applyDimension(1, 172.0F, application.getResources().getDisplayMetrics());
                }
                AiAssistantCircleContainer container = ((AiAssistantCircleContainer) target);
                if (container.dragging || container.getWidth() <= 0 || container.getHeight() <= 0) {
                    return;
                }
                float diameter = container.dpToPx(72.0F);
                float extraOffset = container.dpToPx(13.0F);
                // Example at density 2 with width 1080: 1080 - 16 - 144 + 26 = 946. The circle's
                // right edge is then at 1090, so the 13dp offset pushes it 10px past the container
                // edge.
                container.dragX = container.getWidth() - primaryMargin - diameter + extraOffset;
                // With height 2000 at density 2: 2000 - 344 - 144 = 1512, which leaves the circle
                // 172dp above the bottom.
                container.dragY = container.getHeight() - backupOffset - diameter;
                container.dragging = true;
                float animatedX = container.dragX;
                View view = container.circleView;
                view.setX(animatedX);
                view.setY(container.dragY);
                break;
            }
            default: {
                MiniLoadingController controller = (MiniLoadingController) target;
                // Only a view still in LOADING is switched. A null view or any other status leaves
                // everything unchanged, and no status is reported.
                if ((controller.loadingView != null ? controller.loadingView.getStatus() : null) == MiniLoadState.LOADING) {
                    MiniLoadStateView rnLoadingView = controller.loadingView;
                    if (rnLoadingView != null) {
                        rnLoadingView.showState(MiniLoadState.SUCCESS, null);
                    }
                    controller.reportLoadingStatus(controller.retryCount, 0, 2);
                }
                break;
            }
        }
    }
}
