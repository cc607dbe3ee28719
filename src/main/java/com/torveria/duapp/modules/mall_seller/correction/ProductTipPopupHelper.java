/*
 * Shows a short-lived tip bubble next to an anchor view. A vertical LinearLayout stacks an arrow
 * image and a bold text label, with the arrow first when isTipTop is true and last otherwise. The
 * label's measured size drives the horizontal and vertical offsets. A PopupWindow is then shown as
 * a drop-down of the anchor and dismissed after a delay.
 */
package com.torveria.duapp.modules.mall_seller.correction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import app.display.ScreenUtils;

import com.torveria.duapp.libs.layout.dsl.helper.DslLayoutHelperKt;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils;

public final class ProductTipPopupHelper {

    public static void showTipPopup(final Context context, final View view, boolean isTipTop, String tip, float translationX) {
        final int topImageArrowRes = 2131231816;
        final int bottomImageArrowRes = 2131231817;
        // All sizes go through ScreenUtils.dpToPx, so the pixel values scale with screen density.
        final int padding = ScreenUtils.dpToPx(10);
        final int paddingH = ScreenUtils.dpToPx(12);
        final int width = ScreenUtils.dpToPx(230);
        final int arrowSizeWidth = ScreenUtils.dpToPx(12);
        final int arrowSizeHeight = ScreenUtils.dpToPx(6);

        if (view == null || tip == null || tip.length() == 0) {
            return;
        }

        LinearLayout layout = new LinearLayout(context);
        // -2 is the platform's WRAP_CONTENT value, so the container and the label size to their
        // content.
        DslLayoutHelperKt.layoutWidthHeight(layout, -2, -2);
        layout.setOrientation(LinearLayout.VERTICAL);

        AppCompatTextView tv = new AppCompatTextView(context);
        DslLayoutHelperKt.layoutWidthHeight(tv, -2, -2);
        tv.setPadding(paddingH, padding, paddingH, padding);
        tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
        tv.setBackgroundColor(Color.parseColor("#CC14151A"));
        tv.setText(tip);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ImageView iv = new ImageView(context);
        DslLayoutHelperKt.layoutWidthHeight(iv, arrowSizeWidth, arrowSizeHeight);
        iv.setImageResource(isTipTop ? topImageArrowRes : bottomImageArrowRes);

        if (isTipTop) {
            layout.addView(iv);
            layout.addView(tv);
        } else {
            layout.addView(tv);
            layout.addView(iv);
        }
        // The label is measured with at most 230 dp of width, so long text wraps and the measured
        // height counts the wrapped lines. A label that reaches that cap is pinned to it.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(widthSpec, heightSpec);
        int tvWidth = tv.getMeasuredWidth();
        int tvHeight = tv.getMeasuredHeight();
        if (tvWidth >= width) {
            DslLayoutHelperKt.layoutWidthHeight(tv, width, -2);
        }
        // Example at 3 px per dp: anchor 200 px, arrow 36 px, label 300 px and translationX 0.5
        // give (200 - 36) / 2 - 150 = 82 - 150 = -68. The first term uses integer division, and
        // the int cast truncates toward zero.
        int xOffset = (int) ((view.getMeasuredWidth() - arrowSizeWidth) / 2 - tvWidth * translationX);
        // Above the view, the popup moves up by the anchor, text and arrow heights plus twice the padding.
        int yOffset = isTipTop ? 0 : -(view.getMeasuredHeight() + tvHeight + arrowSizeHeight + padding * 2);

        ViewExtensionsKt.updateMargins(iv, -xOffset, null, null, null, null, null, 62);
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(layout);
        popupWindow.setAnimationStyle(2131821074);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(view, xOffset, yOffset, Gravity.CENTER);
        // The tip closes itself 3000 ms later (posted through ViewTouchUtils.postDelayedSafely).
        ViewTouchUtils.postDelayedSafely(view, popupWindow::dismiss, 3000L);
    }

}
