/*
 * Splits one scroll offset across two tabs: the tab at the start position gets 1 - offset and the
 * next tab gets offset. At offset 0.3 they scale to 0.7 and 0.3 of their width range, and the next
 * tab is skipped when the start is the last tab.
 */
package app.tabscale;

/**
 * Tab Icon缩放处理任务
 */
public final class TabScaleStepTask implements Runnable {
    public final TabScaleHelper mTabIconScaleHelper;
    public final float mOffset;
    public final int mStartPosition;

    public TabScaleStepTask(TabScaleHelper iconScaleHelper, float f, int i) {
        this.mTabIconScaleHelper = iconScaleHelper;
        this.mOffset = f;
        this.mStartPosition = i;
    }

    @Override
    public final void run() {
        float f = this.mOffset;
        TabScaleHelper iconScaleHelper = this.mTabIconScaleHelper;
        int i = this.mStartPosition;
        iconScaleHelper.scaleIcon(1.0f - f, i);
        int i2 = i + 1;
        if (i2 < iconScaleHelper.tabLayout.getTabCount()) {
            iconScaleHelper.scaleIcon(f, i2);
        }
    }
}
