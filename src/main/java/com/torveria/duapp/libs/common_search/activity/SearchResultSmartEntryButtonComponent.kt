/*
 * A lifecycle component that drives the smart-entry button on the search result page. Raw touches
 * on the button go to a LongPressTouchHandler. Its callbacks read the current smart-entry UI state
 * and then either expand the entry or pass the gesture on to the voice input view model. In
 * onCreate it watches the search and smart-entry state to show the button only when both allow it,
 * and to render hint text for each state. In onDestroy it clears the callbacks still pending on
 * the handler's scope.
 */
package com.torveria.duapp.libs.common_search.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.common_search.vm.SearchResultSmartEntryViewModel
import com.torveria.duapp.libs.common_search.vm.SmartEntryUiState
import com.torveria.duapp.libs.common_search.widget.smartentry.SmartEntryRenderState
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceGestureAction
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputViewModel
import com.torveria.duapp.libs.common_search.widget.voice.LongPressTouchHandler
import com.torveria.duapp.libs.common_search.widget.voice.VoiceEvent
import com.torveria.duapp.libs.du_common_search.R
import com.torveria.duapp.libs.du_common_search.databinding.LayoutCommonSearchResultSmartEntryBinding
import com.torveria.duapp.libs.du_component.base.BaseComponent
import com.torveria.duapp.libs.du_component.base.cpActivityViewModel
import com.torveria.duapp.libs.du_component.util.combine

/**
 * 搜索结果页智能问询按钮组件
 */
class SearchResultSmartEntryButtonComponent constructor(
    owner: LifecycleOwner,
    private val binding: LayoutCommonSearchResultSmartEntryBinding
) : BaseComponent(owner) {

    private val smartEntryViewModel: SearchResultSmartEntryViewModel by owner.cpActivityViewModel()

    private val voiceViewModel: DuVoiceInputViewModel by owner.cpActivityViewModel()

    private val searchViewModel: CommonSearchResultViewModel by owner.cpActivityViewModel()

    /**
     * The callbacks are passed by position, so their order must match the LongPressTouchHandler
     * constructor; the inline labels mark each slot.
     */
    private val touchHandler = LongPressTouchHandler(
        /* onStartRecording */ {
            val state = smartEntryViewModel.state.value
            // Voice input reacts to press-down only while the entry is expanded for input; in
            // every other state a press-down does nothing here.
            if (state.uiState == SmartEntryUiState.EXPANDED_INPUT) {
                val viewModel = voiceViewModel
                val events = viewModel.events
                // The press-down gesture is published before the permission check, so it is sent
                // even when audio permission is missing; Start follows only if RECORD_AUDIO is
                // granted.
                events.value = VoiceEvent.GestureAction(DuVoiceGestureAction.PRESS_DOWN, viewModel.buildResult(true))
                if (ContextCompat.checkSelfPermission(
                        viewModel.getApplication<Application>(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    events.value = VoiceEvent.Start
                }
            }
        },
        /* onLongPressTriggered */ {
            val state = smartEntryViewModel.state.value
            if (state.uiState == SmartEntryUiState.EXPANDED_INPUT) {
                voiceViewModel.onLongPress()
            }
        },
        /* onStopRecording */ { voiceViewModel.onRelease() },
        /* onCancelRecording */ { voiceViewModel.onCancel() },
        /* onClick */ {
            val state = smartEntryViewModel.state.value
            // Taps depend on the state: a collapsed entry expands, an input-state entry hands the
            // tap to the voice model, and the loading and done states ignore it.
            when (state.uiState) {
                SmartEntryUiState.COLLAPSED -> smartEntryViewModel.expand()
                SmartEntryUiState.EXPANDED_INPUT -> voiceViewModel.onClick()
                SmartEntryUiState.EXPANDED_LOADING,
                SmartEntryUiState.EXPANDED_DONE -> Unit
            }
        },
        /* onPermissionGranted */ {
            voiceViewModel.events.value = VoiceEvent.PermissionGranted
        },
        /* onDragEntered */ {
            voiceViewModel.events.value = VoiceEvent.Listening
        },
        /* getCancelZoneRect */ {
            // The cancel zone comes from an optional provider; if none is set, the result is null.
            val provider = voiceViewModel.cancelZoneRectRequest.transform
            provider?.invoke(Unit) as Rect?
        }
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(owner: LifecycleOwner) {
        // Returning true consumes every touch, so the handler alone decides between click and long
        // press.
        binding.smartEntryView.setOnTouchListener { _, event ->
            touchHandler.onTouchEvent(event)
            true
        }

        // The button shows only when both conditions hold; for example, on the all tab with the
        // host not yet ready it stays hidden.
        searchViewModel.uiState.combine(smartEntryViewModel.state) { a, b ->
            a.isAllTab && b.isSmartEntryHostReady
        }.observe(owner) {
            binding.root.isVisible = it
        }

        smartEntryViewModel.state.observe(
            owner
        ) { state ->
            val hint = when (state.uiState) {
                // A collapsed entry shows empty text, while loading fills the format string with
                // the loading hint and the elapsed seconds.
                SmartEntryUiState.COLLAPSED -> ""
                SmartEntryUiState.EXPANDED_LOADING -> SearchResourceUtils.getFormattedString(
                    R.string.du_common_search_result_ask_more_loading_format,
                    state.loadingHint, state.loadingSeconds
                )

                SmartEntryUiState.EXPANDED_DONE -> SearchResourceUtils.getResString(
                    R.string.du_common_search_result_ask_more_done
                )

                SmartEntryUiState.EXPANDED_INPUT -> state.hint
            }
            val isExpanded = state.uiState != SmartEntryUiState.COLLAPSED
            binding.smartEntryView.applyRenderState(
                SmartEntryRenderState(
                    isExpanded = isExpanded,
                    text = hint
                )
            )
            // The background shape follows the same expanded condition as the render state.
            binding.smartEntryShape.isVisible = state.uiState != SmartEntryUiState.COLLAPSED
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        val handler = touchHandler
        val job = handler.longPressJob
        // The pending long-press runnable is removed first. Passing null to
        // removeCallbacksAndMessages then drops every other callback and message on that handler,
        // so nothing fires after destroy.
        job?.let { handler.scope.removeCallbacks(it) }
        handler.longPressJob = null
        handler.scope.removeCallbacksAndMessages(null)
    }
}
