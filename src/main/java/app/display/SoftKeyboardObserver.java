/*
 * Reports soft keyboard show and hide events by watching global layout passes on the first child
 * of an activity's content view. The first pass records the visible height as the maximum. Each
 * later change below that maximum reports the shortfall as the keyboard height, and any other
 * change reports hidden. Callers set keyboardCallback after construction and call release to
 * detach the listener.
 */
package app.display;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

@Deprecated()
public final class SoftKeyboardObserver {

    public View contentView;
    public int lastHeight;
    /**
     * Set only on the first layout pass and never raised afterwards.
     */
    public int maxHeight;
    public KeyboardCallback keyboardCallback;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int h = r.height();
        // The first layout pass records the full visible height.
        if (lastHeight == 0) {
            lastHeight = h;
            maxHeight = h;
            return;
        }
        if (lastHeight != h) {
            lastHeight = h;
            if (lastHeight < maxHeight) {
                // With maxHeight 2200 and a new height of 1400, onKeyboardShown receives 800.
                int diff = Math.abs(lastHeight - maxHeight);
                if (keyboardCallback != null) {
                    keyboardCallback.onKeyboardShown(diff);
                }
            } else {
                if (keyboardCallback != null) {
                    keyboardCallback.onKeyboardHidden();
                }
            }
        }
    };

    public SoftKeyboardObserver(Activity activity) {
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // When the activity or the content view is missing, no listener is registered and
        // contentView stays null, which release tolerates.
        if (content == null) {
            return;
        }
        contentView = ((ViewGroup) content).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public interface KeyboardCallback {
        void onKeyboardShown(int height);
        void onKeyboardHidden();
    }

    public void release() {
        if (contentView != null && layoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (keyboardCallback != null) {
            keyboardCallback = null;
        }
    }
}
