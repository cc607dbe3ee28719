/*
 * Applies one floating config response on the main thread, after checking that it is still the
 * latest request and belongs to the same user. A show result stores the show context. It then
 * either refreshes the existing container's guide or builds a new container on the current
 * Activity, attaches it and reports exposure. A hide result detaches and drops the container and
 * resets the manager's layout and hidden state.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.view.ViewGroup
import app.router.ServiceLocator
import com.torveria.duapp.libs.seller_common.model.FloatingConfigModel

/**
 * 悬浮窗配置刷新任务, 在主线程执行
 * - 只有 reqSeq 与最新请求一致且 userId 未变化时才落地配置
 * - 需要展示时更新或创建容器, 否则移除容器并重置状态
 */
internal class FloatingRefreshTask(
    private val reqSeq: Long,
    private val userIdSnapshot: String,
    private val shouldShow: Boolean,
    private val data: FloatingConfigModel?
) : Runnable {

    override fun run() {
        val currentUserId = ServiceLocator.getAccountService().getUserId() ?: ""
        // A newer request or a change of user since this request leaves the task without effect.
        if (reqSeq != AppFloatingManager.requestSeq.get()) return
        if (userIdSnapshot != currentUserId) return

        if (shouldShow) {
            data?.activeText
            val showContext = data?.appShowNewContext
            AppFloatingManager.pendingShowContext = showContext

            val container = AppFloatingManager.floatingContainer
            if (container != null) {
                container.showGuide(showContext?.context)
            } else {
                // With no current Activity, nothing is created, although the show context has
                // already been stored.
                val activity = AppFloatingManager.currentActivity ?: return
                val guideView = FloatingWindowContainer(activity).apply {
                    onCapsuleExposeAction = ExposureTrackAction
                    onCapsuleClickAction = ClickTrackAction
                    onClickAction = OpenAssistantAction(activity)
                }
                guideView.showGuide(showContext?.context)
                AppFloatingManager.floatingContainer = guideView
                AppFloatingManager.addContainerToWindow(activity)
                AppFloatingManager.trackExpose()
            }
        } else {
            if (AppFloatingManager.floatingContainer != null) {
                val floatingContainer = AppFloatingManager.floatingContainer!!
                (floatingContainer.parent as? ViewGroup)?.removeView(floatingContainer)
                AppFloatingManager.floatingContainer = null
            }
            AppFloatingManager.pendingShowContext = null
            // Cleared so that the next container created has its capsule position computed again.
            AppFloatingManager.layoutInitialized = false
            AppFloatingManager.hiddenForActivity = false
            AppFloatingManager.hiddenActivity = null
        }
    }
}
