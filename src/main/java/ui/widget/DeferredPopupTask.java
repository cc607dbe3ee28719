/*
 * Runnable that does one of two deferred jobs chosen by mode: mode 0 dismisses an
 * ArrowTipPopupWindow if it is still showing, and any other mode hands a ReplyMessageHolder to a
 * new ReplyTask on the background executor.
 */
package ui.widget;

import android.widget.PopupWindow;

import app.log2.AppLogger;
import push.framework.ExecutorProvider;
import push.framework.ReplyMessageHolder;
import push.framework.ReplyTask;

public final class DeferredPopupTask implements Runnable {

    /**
     * The target's type must match the mode, or the cast in run throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public DeferredPopupTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PopupWindow popupWindow = (ArrowTipPopupWindow) this.target;
                if (popupWindow.isShowing()) {
                    try {
                        popupWindow.dismiss();
                        return;
                    } catch (IllegalArgumentException e) {
                        AppLogger.errorWithThrowable("", e);
                        return;
                    }
                }
                return;
            default:
                ReplyMessageHolder replyMessageHolder = (ReplyMessageHolder) this.target;
                replyMessageHolder.getClass();
                ReplyTask replyTask = new ReplyTask(replyMessageHolder);
                ExecutorProvider.getBackgroundExecutor().execute(replyTask);
                return;
        }
    }
}
