/*
 * Decides, from measured sizes, which optional text pieces of the QCBrandPageViewV3 header stay
 * visible. When the model shows a talent, the talent description and its divider are shown only if
 * the description's first line is not ellipsized. Otherwise the follow label is shown only if the
 * logo, brand name, margins, label text and fixed spacing all fit within the view's measured
 * width. Because it reads measured widths and text layouts, its result only reflects the screen
 * once the views have been measured.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view;

import android.graphics.Paint;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.BrandTalentWidgetModel;
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCBrandPageModel;

import kotlin.text.StringsKt;

import app.display.ScreenUtils;

public final class BrandTextUpdater implements Runnable {
    public final QCBrandPageModel model;
    public final QCBrandPageViewV3 view;
    public final String label;

    public BrandTextUpdater(QCBrandPageModel model, QCBrandPageViewV3 view, String label) {
        this.model = model;
        this.view = view;
        this.label = label;
    }

    @Override
    public final void run() {
        if (model.showTalent()) {
            // 达人名称被省略时，名称与分割线一起隐藏
            QcTalentView talentView = view.binding.talentView;
            BrandTalentWidgetModel data = talentView.getData();
            String simpleTitle = data != null ? data.getSimpleTitle() : null;
            if (simpleTitle != null && simpleTitle.length() != 0) {
                Layout layout = talentView.binding.tvTalentDesc.getLayout();
                // A null layout (text not laid out yet) or zero lines counts as not ellipsized, so
                // the description stays visible.
                boolean ellipsized = layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(0) > 0;
                talentView.binding.tvTalentDesc.setVisibility(!ellipsized ? View.VISIBLE : View.GONE);
                talentView.binding.dividerTalent.setVisibility(!ellipsized ? View.VISIBLE : View.GONE);
            } else {
                // A missing data object or an empty simple title hides both the description and
                // the divider.
                talentView.binding.tvTalentDesc.setVisibility(View.GONE);
                talentView.binding.dividerTalent.setVisibility(View.GONE);
            }
        } else {
            if (label != null && !StringsKt.isBlank(label)) {
                // 剩余宽度足够时才展示标签文字
                int totalWidth = view.getMeasuredWidth();
                int logoWidth = view.binding.imgBrand.getMeasuredWidth();
                ViewGroup.LayoutParams logoParams = view.binding.imgBrand.getLayoutParams();
                ViewGroup.MarginLayoutParams logoMarginParams = logoParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) logoParams : null;
                int logoLeftMargin = logoMarginParams != null ? logoMarginParams.leftMargin : 0;
                Paint namePaint = view.binding.title1.getPaint();
                String brandName = model.getBrandName();
                // A null brand name is measured as an empty string and adds zero width.
                float nameWidth = namePaint.measureText(brandName == null ? "" : brandName);
                ViewGroup.LayoutParams nameParams = view.binding.title1.getLayoutParams();
                int nameStartMargin = nameParams instanceof ViewGroup.MarginLayoutParams
                        ? MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) nameParams) : 0;
                int gap = ScreenUtils.dp2px(4);
                // The total must be strictly greater. For example, at 2px per dp, 40 + 10 + 100 +
                // 8 + 8 (gap) + 60 (label) + 12 + 30 = 268, which is under a total of 300, so the
                // label is shown.
                if (totalWidth > logoWidth + logoLeftMargin + nameWidth + nameStartMargin + gap
                        + view.binding.stvFollow.getPaint().measureText(label) + ScreenUtils.dp2px(6) + ScreenUtils.dp2px(15)) {
                    view.binding.stvFollow.setVisibility(View.VISIBLE);
                    view.binding.stvFollow.setText(label);
                } else {
                    view.binding.stvFollow.setVisibility(View.GONE);
                }
            } else {
                // A null or blank label always hides the follow view.
                view.binding.stvFollow.setVisibility(View.GONE);
            }
        }
    }
}
