/*
 * One-shot layout listener that decides how to show a hint text in an after-sale item. It measures
 * the width its row has left for the subtitle. If the hint fits on one line, it is rendered inline
 * as a linked subtitle in place of the title. If not, or if no width is left, the item falls back
 * to its hint block.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.noback.model.DetailModel;
import com.torveria.duapp.modules.du_mall_common.utils.StaticLayoutUtils;
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidAfterSalesItemV3Binding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class EllipsizeLayoutListener implements View.OnLayoutChangeListener {
    public final AfterSaleItemViewV3 itemView;
    public final DetailModel detailModel;
    public final String hintText;

    public EllipsizeLayoutListener(AfterSaleItemViewV3 itemView, DetailModel detailModel, String hintText) {
        this.itemView = itemView;
        this.detailModel = detailModel;
        this.hintText = hintText;
    }

    @Override
    public final void onLayoutChange(@NotNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the listener run exactly once. Without this, the visibility
        // and text changes made below could trigger layouts that call it again.
        view.removeOnLayoutChangeListener(this);

        LayoutNewBidAfterSalesItemV3Binding b = itemView.binding;
        ViewParent parent = b.valueText.getParent();
        ViewGroup viewGroup;
        // The value text's parent is the row being measured. If that parent is not a ViewGroup,
        // nothing is shown here, and the listener is already removed.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            // width left for the subtitle after the other visible children and their margins
            int remainingWidth;
            // A row that has not been laid out yet has width 0, which leads to the hint block.
            if (viewGroup.getWidth() <= 0) {
                remainingWidth = 0;
            } else {
                int childWidth = viewGroup.getPaddingLeft() + viewGroup.getPaddingRight();

                int childCount = viewGroup.getChildCount();

                // Every visible child except the subtitle is counted, together with its horizontal
                // margins. GONE children take no space and are skipped.
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);
                    LayoutNewBidAfterSalesItemV3Binding binding = itemView.binding;
                    if (child != binding.subtitleText && child.getVisibility() != View.GONE) {
                        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            marginLayoutParams = null;
                        }
                        // Layout params without margins are counted as having zero margins.
                        if (marginLayoutParams == null) {
                            marginLayoutParams = new ViewGroup.MarginLayoutParams(0, 0);
                        }
                        childWidth += child.getWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                    }
                }
                // The result is clamped at 0. Example: with a row width of 300, padding of 16 on
                // each side, and one visible child 100 wide with margins of 8 on each side,
                // childWidth is 148 and 152 remains.
                remainingWidth = RangesKt.coerceAtLeast(viewGroup.getWidth() - childWidth, 0);
            }

            if (remainingWidth <= 0) {
                AfterSaleItemViewV3.showHintBlock(itemView, detailModel, hintText);
                return;
            }

            LayoutNewBidAfterSalesItemV3Binding binding = itemView.binding;
            // Ellipsizing is cleared before the line count is taken, so the measurement and the
            // later rendering do not cut the text.
            binding.subtitleText.setEllipsize(null);
            LayoutNewBidAfterSalesItemV3Binding binding1 = itemView.binding;
            // The hint is measured at exactly the remaining width; more than one line sends it to
            // the hint block.
            if (StaticLayoutUtils.getLineCount2(
                    binding1.subtitleText,
                    hintText,
                    remainingWidth) <= 1) {
                LayoutNewBidAfterSalesItemV3Binding binding2 = itemView.binding;
                TextView textView = binding2.subtitleText;
                // A null hyperlink yields an empty list, so the hint is rendered with no link.
                TextHyperlinkHelper.render(textView, hintText,
                        CollectionsKt.listOfNotNull(detailModel.getHyperlink()),
                        false,
                        // A link opens its url, as in the hint block.
                        new HintTextLinkCallback(itemView),
                        56);
                LayoutNewBidAfterSalesItemV3Binding binding3 = itemView.binding;
                // The subtitle takes the title's place: the subtitle is shown and the title is
                // hidden.
                binding3.subtitleText.setVisibility(View.VISIBLE);
                LayoutNewBidAfterSalesItemV3Binding binding4 = itemView.binding;
                binding4.titleText.setVisibility(View.GONE);
            } else {
                AfterSaleItemViewV3.showHintBlock(itemView, detailModel, hintText);
            }
        }
    }
}
