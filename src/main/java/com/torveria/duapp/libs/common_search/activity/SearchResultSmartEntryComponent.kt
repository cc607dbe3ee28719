package com.torveria.duapp.libs.common_search.activity

import android.Manifest
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.vm.AiFollowUpParams
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.common_search.vm.SearchEvent2 as SearchEvent
import com.torveria.duapp.libs.common_search.vm.SearchResultSmartEntryViewModel
import com.torveria.duapp.libs.common_search.vm.SmartEntryUiState
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceErrorCode
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceGestureAction
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputViewModel
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceOverlayComponent
import com.torveria.duapp.libs.common_search.widget.voice.VoiceEvent
import com.torveria.duapp.libs.du_common_search.databinding.ActivityCommonSearchResultBinding
import com.torveria.duapp.libs.du_component.base.BaseComponent
import com.torveria.duapp.libs.du_component.base.cpActivityViewModel
import com.torveria.duapp.libs.du_component.base.findFragmentActivity
import kotlin.math.abs

/**
 * 搜索结果页智能入口组件
 * 包含智能入口按钮与语音蒙层
 */
class SearchResultSmartEntryComponent(
    lifecycleOwner: LifecycleOwner,
    private val binding: ActivityCommonSearchResultBinding
) : BaseComponent(lifecycleOwner) {

    /**
     * Activity-scoped, so these instances are shared with the overlay and button components.
     */
    private val smartEntryViewModel by lifecycleOwner.cpActivityViewModel<SearchResultSmartEntryViewModel>()
    private val searchViewModel by lifecycleOwner.cpActivityViewModel<CommonSearchResultViewModel>()
    private val voiceViewModel by lifecycleOwner.cpActivityViewModel<DuVoiceInputViewModel>()

    private var touchStartY = 0f
    private var isVoiceGestureActive = false

    override fun onCreate(owner: LifecycleOwner) {
        // 注册语音蒙层与智能入口按钮组件
        componentManager.let {
            it.addComponent(
                DuVoiceOverlayComponent::class.java,
                it.lifecycleOwner,
                binding.contentFrame
            )
        }
        componentManager.let {
            it.addComponent(
                SearchResultSmartEntryButtonComponent::class.java,
                it.lifecycleOwner,
                binding.smartEntry
            )
        }

        // 语音事件：识别完成触发 AI 跟搜，并处理手势与错误
        voiceViewModel.events.observe(owner) { event ->
            when (event) {
                is VoiceEvent.VoiceComplete -> {
                    // This goes through the same touchEvent channel as touches; the touch
                    // observer below ignores it.
                    searchViewModel.touchEvent.value =
                        SearchEvent.AiSearchStartEvent(AiFollowUpParams(event.info.text, ""))
                }

                is VoiceEvent.GestureAction -> {
                    when (event.action) {
                        // Press started
                        DuVoiceGestureAction.PRESS_DOWN -> {
                            // While this flag is true, the MOVE branch in handleTouchEvent will
                            // not collapse the input.
                            isVoiceGestureActive = true
                        }

                        // Gesture finished or cancelled
                        DuVoiceGestureAction.CLICK,
                        DuVoiceGestureAction.RELEASE_COMPLETE,
                        DuVoiceGestureAction.SWIPE_CANCEL -> {
                            // Any end of the voice gesture lets scrolling collapse the input
                            // again.
                            isVoiceGestureActive = false
                        }

                        else -> Unit
                    }
                }

                is VoiceEvent.VoiceError -> {
                    when (event.code) {
                        // 权限被拒，重新申请录音权限
                        DuVoiceErrorCode.PERMISSION_DENIED -> {
                            findFragmentActivity(owner)?.let {
                                RxPermissionsHelper(it).apply {
                                    // A denied permission leads to system settings instead of a
                                    // toast.
                                    openSettingsOnDenied = true
                                    showToastOnDenied = false
                                    addPermission(null, Manifest.permission.RECORD_AUDIO)
                                    onComplete = PermissionRequestCallback()
                                    requestAll()
                                }
                            }
                        }

                        DuVoiceErrorCode.GESTURE_CLICK -> ToastUtils.showToast(
                            SearchResourceUtils.getResString(2131755296)
                        )

                        // 网络问题
                        DuVoiceErrorCode.NETWORK_ERROR -> ToastUtils.showToast(
                            SearchResourceUtils.getResString(2131755295)
                        )

                        // 其他错误兜底
                        else -> ToastUtils.showToast(
                            SearchResourceUtils.getResString(2131757801)
                        )
                    }
                }

                is VoiceEvent.VoiceCancelled -> Unit
                else -> Unit
            }
        }

        val context = binding.root.context
        // Read once per onCreate and scaled to the display density.
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        searchViewModel.touchEvent.observe(owner) { event ->
            if (event is SearchEvent.TouchEvent) {
                handleTouchEvent(event.ev, touchSlop)
            }
        }
    }

    private fun handleTouchEvent(ev: MotionEvent, touchSlop: Int) {
        // Only DOWN, MOVE, UP and CANCEL are handled; other actions leave the start point
        // unchanged.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Raw screen Y with abs, so scrolling up or down both count. With a start of 500,
                // rawY 530 and a slop of 24, dy is 30 and the input collapses.
                val dy = abs(ev.rawY - touchStartY)
                // Collapse only after the finger moves vertically past the touch slop while the
                // input is expanded and no voice press is in progress, so a press-and-hold voice
                // gesture that slides never collapses the input.
                if (dy > touchSlop &&
                    smartEntryViewModel.state.value.uiState == SmartEntryUiState.EXPANDED_INPUT &&
                    !isVoiceGestureActive
                ) {
                    smartEntryViewModel.collapse()
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Reset after each gesture, so a MOVE with no DOWN before it measures from 0.
                touchStartY = 0f
            }
        }
    }
}
