/*
 * Listens to the floating task bubble on the search result activity. onShow may send a
 * community_block_exposure event and then fetches the view model. onClick sends
 * community_block_click, posts a task-finish event and closes the activity. onDismiss only fetches
 * the view model. Both analytics events carry the same current_page and block_type parameters.
 */
package com.torveria.duapp.libs.common_search.activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.common_search.model.DuCommonFloatBubbleTaskFinish;
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskStatusModel;
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel;
import com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import maps.MapBuilder2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class FloatBubbleListener implements DuCommonTaskInfoFloatBubbleView.BubbleListener {
    public final CommonSearchResultActivity activity;

    public FloatBubbleListener(CommonSearchResultActivity commonSearchResultActivity) {
        this.activity = commonSearchResultActivity;
    }

    @Override // com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView.BubbleListener
    public final void onDismiss() {
        int i = CommonSearchResultActivity.INIT_FLAG;
        this.activity.getViewModel();
    }

    @Override // com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView.BubbleListener
    public final void onShow(@Nullable DuCommonSearchFloatBubbleTaskStatusModel duCommonSearchFloatBubbleTaskStatusModel) {
        int i = CommonSearchResultActivity.INIT_FLAG;
        CommonSearchResultActivity commonSearchResultActivity = this.activity;
        CommonSearchResultViewModel viewModel = commonSearchResultActivity.getViewModel();
        // Report the exposure once, and only while the task is not completed
        if (!viewModel.isTopBarHidden && (duCommonSearchFloatBubbleTaskStatusModel == null || !duCommonSearchFloatBubbleTaskStatusModel.isCompleted())) {
            // The flag is set before tracking, so a later onShow on the same view model skips the
            // event even if this track call throws. Example: with the flag false, a null status or
            // one whose isCompleted() is false reaches this line, while a completed status skips
            // it.
            viewModel.isTopBarHidden = true;
            HashMap params = MapBuilder2.hashMapOf("current_page", "95", "block_type", "9322");
            PeldalioAnalyzeFactory.track("community_block_exposure", params);
        }
        commonSearchResultActivity.getViewModel();
    }

    @Override // com.torveria.duapp.libs.common_search.widget.floatview.DuCommonTaskInfoFloatBubbleView.BubbleListener
    public final void onClick() {
        HashMap params = MapBuilder2.hashMapOf("current_page", "95", "block_type", "9322");
        // The click event is sent unconditionally, unlike the exposure in onShow, which depends on
        // the flag and the task status.
        PeldalioAnalyzeFactory.track("community_block_click", params);
        // A DuCommonFloatBubbleTaskFinish is posted to EventBus.getDefault() before the activity finishes.
        EventBus.getDefault().post(new DuCommonFloatBubbleTaskFinish());
        CommonSearchResultActivity commonSearchResultActivity = this.activity;
        // onPreFinish receives the activity together with a class label and a method label as
        // plain strings, before finish is called.
        ActivityAop.onPreFinish(commonSearchResultActivity, "com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity$initSearchContainer$3$1", "onClick");
        commonSearchResultActivity.finish();
    }
}
