/*
 * Runnable posted by TabScaleHelper.scaleTitle while the title is detached. When it runs, it
 * applies the same truncated size formula, with offset 0 giving the largest size, but leaves the
 * bold state untouched.
 */
package app.tabscale;

import android.widget.TextView;

/**
 * 标题 View 挂载后再按偏移量设置文字大小
 */
public final class TitleSizeTask implements Runnable {
    public final TabScaleHelper mTabTitleScaleHelper;
    public final float mPositionOffset;
    public final TextView mTvTitle;

    public TitleSizeTask(TabScaleHelper titleScaleHelper, float f, TextView textView) {
        this.mTabTitleScaleHelper = titleScaleHelper;
        this.mPositionOffset = f;
        this.mTvTitle = textView;
    }

    @Override
    public final void run() {
        TabScaleHelper titleScaleHelper = this.mTabTitleScaleHelper;
        float textSize = titleScaleHelper.minTextSize;
        // This local holds the computed size rather than the maximum; for example, max 18, min 14
        // and offset 0.5 give 16.
        float maxTextSize = (int) (titleScaleHelper.maxTextSize - Math.abs((titleScaleHelper.maxTextSize - textSize) * this.mPositionOffset));
        TextView textView = this.mTvTitle;
        if (textView.getTextSize() != maxTextSize) {
            textView.setTextSize(0, maxTextSize);
        }
    }
}
