/*
 * Clickable span in the grade banner text. A click opens a SimpleBottomTipDialog that shows the
 * grade rule explanation from the banner's GradesModel, then reports the click to Sensors
 * analytics. When drawn, the span only sets the text size.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog;
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradesModel;

import org.jetbrains.annotations.NotNull;

import app.display.ScreenUtils;

public final class GradeRuleSpan extends ClickableSpan {

    public final GradeBannerView bannerView;

    public GradeRuleSpan(GradeBannerView gradeBannerView) {
        this.bannerView = gradeBannerView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        int i = GradeBannerView.defaultPosition;
        GradeBannerView gradeBannerView = this.bannerView;
        gradeBannerView.getClass();
        FragmentActivity requireActivity = ViewExtensionKt.requireActivity(gradeBannerView);
        int i2 = SimpleBottomTipDialog.DEFAULT_INT;
        FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
        String str = "";
        // The banner's data is cast to GradesModel; when it is null, or its explanation is null,
        // the dialog content falls back to an empty string.
        GradesModel gradesModel = (GradesModel) gradeBannerView.getData();
        String gradeRuleAppExplain = gradesModel == null ? null : gradesModel.getGradeRuleAppExplain();
        if (gradeRuleAppExplain != null) {
            str = gradeRuleAppExplain;
        }
        // The dialog gets an empty title and the explanation as its body, and is shown with the
        // same fragment manager and no tag.
        SimpleBottomTipDialog newInstance = SimpleBottomTipDialog.Factory.INSTANCE.newInstance(supportFragmentManager, "", str);
        newInstance.show(supportFragmentManager, null);
        // The analytics click is reported after the dialog is shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // Only the text size changes, to 11dp in pixels; super.updateDrawState is not called, so
        // ClickableSpan's default link colour and underline are not applied.
        textPaint.setTextSize(ScreenUtils.dpToPx(11));
    }
}
