/*
 * Drives the floating task bubble from a countdown timer. Each tick adds the tick interval to the
 * bubble's elapsed time and sends a commit once the target duration is passed. It then refreshes
 * the time text and, after the target, starts a looping shake. All state lives in shared fields of
 * the bubble, so nothing happens until a task status is bound. onFinish marks the bubble finished,
 * hides it and cancels the timer, which also makes any later tick return at once.
 */
package com.torveria.duapp.libs.common_search.widget.floatview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.torveria.duapp.libs.common_search.api.SearchFacade;
import com.torveria.duapp.libs.common_search.utils.CountDownListener;
import com.torveria.duapp.libs.du_common_search.databinding.ViewFloatBubbleDuCommonTaskInfoBinding;

public final class BubbleCountdownListener implements CountDownListener {

    public final DuCommonTaskInfoFloatBubbleView bubble;

    public BubbleCountdownListener(DuCommonTaskInfoFloatBubbleView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onTick() {
        DuCommonTaskInfoFloatBubbleView bubble = this.bubble;
        // Time only accumulates while a status is bound and the bubble is active, unpaused and
        // unfinished, so paused spans are not counted.
        if (bubble.taskStatusModel == null || bubble.isFinished || bubble.isPaused || !bubble.isActive) {
            return;
        }

        // 累计已计时长
        long elapsed = bubble.elapsedTime;
        elapsed += bubble.tickInterval;
        bubble.elapsedTime = elapsed;

        // 检查是否达到目标时长
        long endMillis = bubble.targetDuration;
        // A target of zero or less is never reached. The comparison is strict: with a 1000 ms
        // interval and a 10000 ms target, the tenth tick gives 10000 and does not trigger, but the
        // eleventh gives 11000 and does.
        if (endMillis > 0)  {
            if (elapsed > endMillis) {
                bubble.isTimeReached = true;
                // isCommitted turns true only when BubbleCommitCallback sees success. The request
                // is skipped while the task code or the event code is null.
                if (!bubble.isCommitted) {
                    // 达到时长后提交任务
                    SearchFacade instance = SearchFacade.INSTANCE;
                    String taskCode = bubble.taskCode;
                    if (taskCode != null) {
                        Integer eventCode = bubble.eventCode;
                        if (eventCode != null) {
                            Context context = bubble.getContext();
                            instance.getFloatBubbleTaskCommit(taskCode, eventCode, false,
                                                              new BubbleCommitCallback(bubble, context).withoutToast());
                        }
                    }
                }
            }
        }

        // 更新时间
        ViewFloatBubbleDuCommonTaskInfoBinding binding = bubble.binding;
        bubble.updateTimeText(binding != null ? binding.taskInfoText : null);

        if (bubble.isTimeReached) {
            // 当气泡不在抖动时才开始抖动
            AnimatorSet as = bubble.shakeAnimatorSet;
            // The stored set keeps running across cycles because ShakeEndListener restarts it.
            // This check therefore stops a new set from being built on every tick.
            boolean animation = as != null && as.isRunning();
            if (!animation) {
                ViewFloatBubbleDuCommonTaskInfoBinding binding1 = bubble.binding;
                View root = binding1 != null ? binding1.contentLayout : null;
                if (root != null) {
                    // 左右各摆动 4 度两次后归 0，再停顿 1 秒
                    root.setRotation(4f);
                    // One cycle is a 200 ms swing through 4, -4, 4, -4 and back to 0 degrees, then
                    // a 1000 ms hold at 0, 1200 ms in all.
                    ObjectAnimator rot = ObjectAnimator.ofFloat(root, "rotation", 4f, -4f, 4f, -4f, 0f);
                    rot.setDuration(200L);
                    ObjectAnimator back = ObjectAnimator.ofFloat(root, "rotation", 0f, 0f);
                    back.setDuration(1000L);
                    AnimatorSet set = new AnimatorSet();
                    set.playSequentially(rot, back);
                    set.addListener(new ShakeEndListener(bubble, set));
                    set.start();
                    bubble.shakeAnimatorSet = set;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // 任务结束，隐藏气泡
        DuCommonTaskInfoFloatBubbleView bubble = this.bubble;
        bubble.isFinished = true;
        bubble.updateBubbleVisibility(false);
        DuCommonTaskInfoFloatBubbleView.getCountDownTimer(bubble).cancel();
    }
}
