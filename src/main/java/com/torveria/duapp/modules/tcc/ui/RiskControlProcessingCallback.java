/*
 * Fills the risk-control processing screen from a RiskProcessModel request. onStart calls the
 * activity's onRetry, and a business error runs the parent's error handling and then shows the
 * empty state. A success with at least one risk detail calls onLoadMore, loads the warning image,
 * sets the title, subtitle and tips, and replaces the list adapter's items with the details. A
 * null model or a null or empty detail list ends in the empty state instead, so the page content
 * is filled only when there is something to list.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.widget.TextView;

import api.model.SimpleErrorMsg;

import app.display.ScreenUtils;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.modules.tcc.databinding.ActivityRiskControlProcessingBinding;
import com.torveria.duapp.modules.tcc.model.RiskProcessInfoModel;
import com.torveria.duapp.modules.tcc.model.RiskProcessModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class RiskControlProcessingCallback extends ToastErrorCallback<RiskProcessModel> {
    public final RiskControlProcessingActivity activity;

    public RiskControlProcessingCallback(RiskControlProcessingActivity riskControlProcessingActivity) {
        super(riskControlProcessingActivity);
        this.activity = riskControlProcessingActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<RiskProcessModel> simpleErrorMsg) {
        // The parent handling runs first, and then the page switches to its empty state.
        super.onBzError(simpleErrorMsg);
        this.activity.showEmpty();
    }

    @Override
    public final void onStart() {
        // Each request start calls the activity's onRetry. This callback does no other work when a
        // request starts.
        this.activity.onRetry();
    }

    @Override
    public final void onSuccess(RiskProcessModel obj) {
        RiskProcessModel riskProcessModel = (RiskProcessModel) obj;
        List<RiskProcessInfoModel> list;
        RiskControlProcessingActivity riskControlProcessingActivity = this.activity;
        if (riskProcessModel != null) {
            List<RiskProcessInfoModel> riskDetailInfos = riskProcessModel.getRiskDetailInfos();
            // The detail list decides everything. For example, a model with a title but an empty
            // riskDetailInfos list falls through to showEmpty, and its title is never shown.
            if (riskDetailInfos != null && !riskDetailInfos.isEmpty()) {
                // onLoadMore runs once per successful non-empty result, before any view is filled.
                riskControlProcessingActivity.onLoadMore();
                ActivityRiskControlProcessingBinding activityRiskControlProcessingBinding = riskControlProcessingActivity.binding;
                if (activityRiskControlProcessingBinding == null) {
                    activityRiskControlProcessingBinding = null;
                }
                DuDrawableOptions options = activityRiskControlProcessingBinding.imageLoaderView.loadUrl(riskProcessModel.getWarningImage());
                // The image is requested 74 dp square, with each side converted to pixels by
                // ScreenUtils.dpToPx. Loading only begins at start().
                options.setSize(new ImageSize(ScreenUtils.dpToPx(74.0f), ScreenUtils.dpToPx(74.0f)));
                options.start();
                String title = riskProcessModel.getTitle();
                // A null title, subtitle or tips each fall back to an empty string, so a missing
                // value clears the field rather than keeping earlier text.
                if (title == null) {
                    title = "";
                }
                riskControlProcessingActivity.setTitle(title);
                ActivityRiskControlProcessingBinding activityRiskControlProcessingBinding2 = riskControlProcessingActivity.binding;
                if (activityRiskControlProcessingBinding2 == null) {
                    activityRiskControlProcessingBinding2 = null;
                }
                TextView textView = activityRiskControlProcessingBinding2.secondTextView;
                String subTitle = riskProcessModel.getSubTitle();
                if (subTitle == null) {
                    subTitle = "";
                }
                textView.setText(subTitle);
                ActivityRiskControlProcessingBinding activityRiskControlProcessingBinding3 = riskControlProcessingActivity.binding;
                if (activityRiskControlProcessingBinding3 == null) {
                    activityRiskControlProcessingBinding3 = null;
                }
                TextView textView2 = activityRiskControlProcessingBinding3.firstTextView;
                String tips = riskProcessModel.getTips();
                if (tips == null) {
                    tips = "";
                }
                textView2.setText(tips);
                NormalModuleAdapter adapter = riskControlProcessingActivity.getListAdapter();
                // The details are read a second time for the adapter. A null on this read would
                // become an empty list rather than reach replaceItems.
                List<RiskProcessInfoModel> riskDetailInfos2 = riskProcessModel.getRiskDetailInfos();
                if (riskDetailInfos2 == null) {
                    list = CollectionsKt.emptyList();
                } else {
                    list = riskDetailInfos2;
                }
                adapter.replaceItems(list);
                return;
            }
        }
        // Reached when the model is null or carries no details.
        riskControlProcessingActivity.showEmpty();
    }
}
