/*
 * Decides whether to show the prompt to enable notifications, using server limits and a locally
 * stored history of show times. The history is a newest-first list of millisecond timestamps kept
 * in MMKV. Gates run in order: server config is present, notifications are off, the prompt has not
 * been shown today, and the count inside the day window is below the limit. On showing, the
 * history is pruned and rewritten. An exposure is tracked, and an observer re-tracks it on each
 * later return to the page.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.manager.NotifyManager
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IMCNotifyDialogDelegate constructor(
    activity: FragmentActivity
) : IMCBaseDialogDelegate(activity) {

    /**
     * Rebuilt from storage on every tryShow; index 0 is the newest entry.
     */
    private val shownTimes = arrayListOf<Long>()
    
    /**
     * Remembered so the resume observer can report the same title.
     */
    var lastContentTitle = ""

    override suspend fun tryShow(): Boolean {
        val popupMenuResponse = viewModel.modelData?.popupMenuResponse ?: return false
        val notifyPopupResponse = popupMenuResponse.popupFrequencyResponse ?: return false
        //弹出记录：逗号分隔的时间戳，最新的在前
        val record = MmkvUtils.get("", "MERCHANT_CENTER_NOTIFY", null) as String
        shownTimes.clear()
        // Any unparsable entry discards the whole history, which then counts as never shown.
        shownTimes.addAll(try {
            record.split(",").toList().map { it.toLong() }
        } catch (e: Exception) {
            listOf()
        })
        val isJ = NotifyManager.repeatCount
        //通知已开启则不弹
        if (NotifyManager.isNotifyEnabled(activity, true)) {
            return false
        }
        //一天最多只能弹一次
        val lastTime = if (shownTimes.lastIndex >= 0) shownTimes[0] else 0L
        val nowTime = notifyPopupResponse.nowTime
        // Days are whole UTC days (ms / 86,400,000). With an empty history lastTime is 0, so day 0
        // never equals today.
        if (lastTime / ((24 * 60 * 60 * 1000L)) - nowTime / ((24 * 60 * 60 * 1000L)) == 0L) {
            return false
        }
        //频率控制
        val showTimes = shownTimes.filter {
            // Example: today is day 19800, the history holds days 19799, 19790 and 19760, and
            // dayLimit is 7. Only 19799 is within 7 days, so with timesLimit 2 the count of 1 lets
            // the prompt show.
            notifyPopupResponse.nowTime / ((24 * 60 * 60 * 1000L)) - it / ((24 * 60 * 60 * 1000L)) <= notifyPopupResponse.dayLimit
        }
        if (showTimes.size >= notifyPopupResponse.timesLimit) {
            return false
        }
        // Dialog creation and showing must happen on the main thread.
        withContext(Dispatchers.Main) {
            //show dialog
            CommonDialog.Builder(activity).apply {
                params.apply {
                    content = notifyPopupResponse.content
                    cancelable = false
                    cancelableOnTouchOutside = false
                }
                setPositiveButton(notifyPopupResponse.buttonConfirm, NotifyPopupBlockClickListener(notifyPopupResponse,this@IMCNotifyDialogDelegate))
                setNegativeButton(notifyPopupResponse.buttonCancel, PopupBlockClickListener(notifyPopupResponse,this@IMCNotifyDialogDelegate))
                //只保留30天内的记录
                while (true) {
                    // Removes from the end, the oldest entries. An empty list falls back to
                    // nowTime, giving a difference of 0 and ending the loop. In the example, 19760
                    // (40 days old) is dropped and 19790 stops the loop.
                    val lastTime = shownTimes.getOrNull(shownTimes.lastIndex) ?: notifyPopupResponse.nowTime
                    val nowTime = notifyPopupResponse.nowTime
                    if (nowTime / ((24 * 60 * 60 * 1000L)) - lastTime / ((24 * 60 * 60 * 1000L)) > 30) {
                        shownTimes.removeAt(shownTimes.lastIndex)
                    }else{
                        break
                    }
                }
                // Folding with nowTime as the seed puts today's show first, which keeps the
                // newest-first order.
                MmkvUtils.put(shownTimes.fold("${notifyPopupResponse.nowTime}", { acc, value -> "$acc,$value" }),"MERCHANT_CENTER_NOTIFY"
                ,null)
                show()
                val map = TrackMapFactory.create(8, "block_content_title", notifyPopupResponse.content.toString(), "popup_id", "")
                map.put("popup_name", "")
                SensorTracker.track("trade_seller_central_block_exposure", "309", "1", map)
                lastContentTitle = notifyPopupResponse.content.toString()
                // Added only after a dialog was actually shown.
                activity.lifecycle.addObserver(resumeObserver)
            }
        }
        return true
    }

    //离开页面后再回来时重新上报曝光
    @JvmField
    val resumeObserver = object : LifecycleEventObserver {
        private var wasPaused = false

        // When added, the observer receives catch-up events up to ON_RESUME while wasPaused is
        // still false, so no duplicate exposure is sent. wasPaused is never reset, so every resume
        // after the first pause reports again.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME && wasPaused) {
                val map = TrackMapFactory.create(8, "block_content_title", lastContentTitle, "popup_id", "")
                map.put("popup_name", "")
                SensorTracker.track("trade_seller_central_block_exposure", "309", "1", map)
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                wasPaused = true
            }
        }
    }

    /**
     * The controller uses this factory to build a fresh delegate per attempt.
     */
    class NotifyDialogFactory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return IMCNotifyDialogDelegate(activity)
        }
    }

}
