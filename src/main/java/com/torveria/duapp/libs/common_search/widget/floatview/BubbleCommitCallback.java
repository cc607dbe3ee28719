/*
 * Network callback for the bubble's task-commit request. On success it runs the base handling,
 * then sets the isCommitted flag that BubbleCountdownListener checks before it sends another
 * commit.
 */
package com.torveria.duapp.libs.common_search.widget.floatview;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskCommitResultModel;

public final class BubbleCommitCallback extends ToastErrorCallback<DuCommonSearchFloatBubbleTaskCommitResultModel> {

    public final DuCommonTaskInfoFloatBubbleView bubble;

    public BubbleCommitCallback(DuCommonTaskInfoFloatBubbleView bubble, Context context) {
        super(context);
        this.bubble = bubble;
    }

    @Override
    public void onSuccess(DuCommonSearchFloatBubbleTaskCommitResultModel data) {
        // The base handling runs first. On an error only the inherited handling runs, so
        // isCommitted stays false.
        super.onSuccess(data);
        // 提交成功后不再重复提交
        bubble.isCommitted = true;
    }
}
