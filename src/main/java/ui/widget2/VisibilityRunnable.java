/*
 * Runnable that shows or hides the footer view of a DuSwipeToLoad when it runs, using the target
 * and visibility captured at construction.
 */
package ui.widget2;

import android.view.View;

import com.torveria.duapp.common.helper.swipetoload.DuSwipeToLoad;

public final class VisibilityRunnable implements Runnable {

    public final DuSwipeToLoad target;
    public final boolean visible;

    public VisibilityRunnable(DuSwipeToLoad target, boolean visible) {
        this.target = target;
        this.visible = visible;
    }

    @Override
    public void run() {
        View footerView = this.target.footerView;
        if (footerView != null) {
            // Hiding uses GONE rather than INVISIBLE, so the footer takes no layout space; a null
            // footer means nothing happens.
            footerView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        }
    }
}
