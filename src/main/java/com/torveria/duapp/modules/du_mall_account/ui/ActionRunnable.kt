/*
 * Runs one of two jobs on a target chosen by `kind`. When `kind` is 0, the target is a
 * `VerifyTransAndSmsActivity`: it focuses the input field and shows the keyboard. Any other value
 * treats the target as a frame collector. That branch snapshots its frames and the report tags,
 * works out the current scroll state, clears the collector's buffer and hands the snapshot to the
 * scheduler as a `FrameNotifier`.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import app.apm.frame.FrameMetricsHolder
import com.melnetec.seller.R
import app.display.KeyboardUtils
import app.frame.FrameMonitor
import app.frame.FrameNotifier
import kotlin.jvm.internal.Ref

class ActionRunnable(val target: Any, val kind: Int): Runnable {
    override fun run() {
        when(kind){
            0 -> {
                target as VerifyTransAndSmsActivity
                target.binding!!.inputEdit.requestFocus()
                KeyboardUtils.showKeyboard(target.binding!!.inputEdit, target)
            }
            else -> { target as FrameMonitor.ActivityFrameCollector
            // A copy is taken here because `target.frames` is cleared before the notifier runs;
            // without the copy the notifier would see an empty list.
            val frames = target.frames.toList()
                val reportTags = FrameMonitor.reportTags.toMutableMap()
                // This flag stays false unless a scroll sample is found, so the notifier gets "not
                // scrolling" by default.
                val state = Ref.BooleanRef()
                if (target.currentSample == null) {
                    var dv: View = target.activity.window.peekDecorView()
                    // 向上找到最顶层的 View
                    var parent = dv.parent
                    while (parent is View) {
                        dv = parent
                        parent = dv.parent
                    }
                    // The scroll state is kept as a tag on the topmost view, so every collector
                    // for the same window shares one `ScrollState2` object, created on first use.
                    var tag = dv.getTag(R.id.apmMetricsScrollStatus)
                    if (tag == null) {
                        tag = FrameMetricsHolder.ScrollState2()
                        dv.setTag(R.id.apmMetricsScrollStatus, tag)
                    }
                    // The sample is stored on the collector, so later runs skip the walk up the
                    // view tree.
                    target.currentSample = tag as FrameMetricsHolder.ScrollState2
                }
                target.currentSample?.let { state.element = it.scrolling }
                target.frames.clear()
                FrameMonitor.scheduler.execute(
                    FrameNotifier(
                        target,
                        frames,
                        state,
                        reportTags
                    )
                )}

        }

    }


}
