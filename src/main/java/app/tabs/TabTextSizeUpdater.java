/*
 * Sets a TextView's text size to the stored int, taken as raw pixels rather than the scaled units
 * that the one-argument setTextSize uses.
 */
package app.tabs;

import android.util.TypedValue;
import android.widget.TextView;

import com.torveria.duapp.common.widget.slidingtablay.DuSlidingScaleTabLayout;

public final class TabTextSizeUpdater implements Runnable {
    public final TextView textView;
    public final int textSize;

    public TabTextSizeUpdater(TextView textView, int textSize) {
        this.textView = textView;
        this.textSize = textSize;
    }

    @Override
    public final void run() {
        int defaultMode = DuSlidingScaleTabLayout.DEFAULT_MODE;
        TextView view = this.textView;
        float textSize = this.textSize;
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
    }
}
