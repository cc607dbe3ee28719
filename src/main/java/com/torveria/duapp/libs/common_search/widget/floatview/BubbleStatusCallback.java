/*
 * Handles the bubble's task-status response. A non-null status is bound through bindTaskStatus and
 * the bubble is shown. A null status or a business error sets isFinished before hiding the bubble,
 * which also stops BubbleCountdownListener from counting time.
 */
package com.torveria.duapp.libs.common_search.widget.floatview;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskStatusModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

/**
 * 查询气泡任务状态的回调：成功时绑定状态并显示气泡，失败时结束任务并隐藏气泡。
 */
public final class BubbleStatusCallback extends ToastErrorCallback<DuCommonSearchFloatBubbleTaskStatusModel> {

    public final DuCommonTaskInfoFloatBubbleView bubble;

    /**
     * This flag is always true, so the completed check below never fires and a completed status is
     * still bound and shown. Only null data takes the finish path.
     */
    public final boolean allowIncomplete = true;

    public BubbleStatusCallback(DuCommonTaskInfoFloatBubbleView bubble, Context context) {
        super(context);
        this.bubble = bubble;
    }

    @Override
    public void onSuccess(DuCommonSearchFloatBubbleTaskStatusModel data) {
        super.onSuccess(data);
        if (data == null || (!allowIncomplete && data.isCompleted())) {
            bubble.isFinished = true;
            bubble.updateBubbleVisibility(false);
            return;
        }
        DuCommonTaskInfoFloatBubbleView.bindTaskStatus(bubble, data);
        bubble.updateBubbleVisibility(true);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        // The inherited error handling runs before the bubble is finished and hidden.
        super.onBzError(errorMsg);
        bubble.isFinished = true;
        bubble.updateBubbleVisibility(false);
    }
}
