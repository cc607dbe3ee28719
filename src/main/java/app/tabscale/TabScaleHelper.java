/*
 * Scales a tab's title text and icon by a page-scroll offset. scaleTitle maps offset 0 to
 * maxTextSize and offset 1 to minTextSize, can toggle fake bold, and defers to TitleSizeTask when
 * the title is not yet attached to a window. scaleIcon maps offset 0 to the icon's minimum width
 * and offset 1 to its maximum. TabScaleStepTask drives scaleIcon for a tab and its right
 * neighbour.
 */
package app.tabscale;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetec.seller.R;
import com.torveria.duapp.common.widget.slidingtablay.DuSlidingScaleTabLayout;

/**
 * Tab title文案大小和图标缩放Helper
 */
public final class TabScaleHelper {
    public final float maxTextSize;
    public final float minTextSize;

    public final boolean scaleIcons;
    public final boolean boldEnabled;
    @NonNull
    public final DuSlidingScaleTabLayout tabLayout;

    public TabScaleHelper(@NonNull DuSlidingScaleTabLayout tabScaleLayout, float f, float f2, boolean z, boolean z2) {
        this.tabLayout = tabScaleLayout;
        this.maxTextSize = f;
        this.minTextSize = f2;
        this.scaleIcons = z;
        this.boldEnabled = z2;
    }

    public final void scaleTitle(float positionOffset, int startPosition) {
        TextView textView;
        DuSlidingScaleTabLayout tabLayout = this.tabLayout;
        // Positions past the end are clamped to the last tab; if no child view exists at that
        // index, the method returns early.
        int index = startPosition >= tabLayout.tabCount ? tabLayout.tabCount - 1 : startPosition;
        View content = tabLayout.tabsContainer.getChildAt(index);
        if (content == null) {
            textView = null;
        } else {
            textView = content.findViewById(R.id.tv_tab_title);
        }
        TextView textView2 = textView;
        if (textView2 == null) {
            return;
        }
        if (!textView2.isAttachedToWindow()) {
            textView2.post(new TitleSizeTask(this, positionOffset, textView2));
            return;
        }
        float minTextSize = this.minTextSize;
        // The size is cut to a whole number of pixels. Example: max 18, min 14, offset 0.3 gives
        // 18 - 1.2 = 16.8, stored as 16.
        float textSize = (int) (this.maxTextSize - Math.abs((this.maxTextSize - minTextSize) * positionOffset));
        // Comparing first avoids a needless setTextSize and the relayout it triggers.
        if (textView2.getTextSize() != textSize) {
            if (this.boldEnabled) {
                // 文字大小超过区间的四分之一时加粗
                textView2.getPaint().setFakeBoldText(textSize - minTextSize >= (this.maxTextSize - minTextSize) / 4.0f);
            }
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value getTextSize
            // returns.
            textView2.setTextSize(0, textSize);
        }
    }

    public final void scaleIcon(float positionOffset, int startPosition) {
        ImageView imageView;
        DuSlidingScaleTabLayout tabLayout = this.tabLayout;
        int index = startPosition >= tabLayout.tabCount ? tabLayout.tabCount - 1 : startPosition;
        View content = tabLayout.tabsContainer.getChildAt(index);
        if (content == null) {
            imageView = null;
        } else {
            imageView = content.findViewById(R.id.tv_tab_title_dmg);
        }
        ImageView tabIam = imageView;
        if (tabIam == null) {
            return;
        }
        if (tabIam.getDrawable() == null) {
            return;
        }
        ViewGroup.LayoutParams iconLp = tabIam.getLayoutParams();
        // Example: minimum 40, maximum 60, offset 0.25 gives 40 + 5 = 45 pixels wide.
        int iconWidth = (int) (tabIam.getMinimumWidth() + ((tabIam.getMaxWidth() - tabIam.getMinimumWidth()) * positionOffset));
        if (iconLp.width != iconWidth) {
            iconLp.width = iconWidth;
            tabIam.setLayoutParams(iconLp);
        }
    }
}
