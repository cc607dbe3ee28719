package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceErrorCode
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputViewModel
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceOverlayComponent
import com.torveria.duapp.libs.common_search.widget.voice.VoiceEvent
import com.torveria.duapp.libs.du_common_search.databinding.ActivityCommonSearchResultBinding
import com.torveria.duapp.libs.du_component.base.BaseComponent
import com.torveria.duapp.libs.du_component.base.cpActivityViewModel
import com.torveria.duapp.libs.du_component.base.findFragmentActivity

/**
 * The result page's voice entry, added when the search came from voice input and the smart entry
 * is off: the voice overlay over the content; a finished recognition searches again with its text.
 */
class SearchResultVoiceComponent(
    lifecycleOwner: LifecycleOwner,
    private val binding: ActivityCommonSearchResultBinding
) : BaseComponent(lifecycleOwner) {

    private val voiceViewModel by lifecycleOwner.cpActivityViewModel<DuVoiceInputViewModel>()

    override fun onCreate(owner: LifecycleOwner) {
        componentManager.let {
            it.addComponent(DuVoiceOverlayComponent::class.java, it.owner, binding.contentFrame)
        }
        voiceViewModel.events.observe(owner, ObserverAdapter2<VoiceEvent>({ event: VoiceEvent -> onVoiceEvent(owner, event) }, 0))
    }

    private fun onVoiceEvent(owner: LifecycleOwner, event: VoiceEvent) {
        when (event) {
            is VoiceEvent.VoiceComplete -> {
                val activity = findFragmentActivity(owner) as? CommonSearchResultActivity ?: return
                val text = event.info.text
                if (text.isNotBlank()) {
                    activity.startNewSearch(
                        text, activity.getViewModel().pageInputParams,
                        activity.getViewModel().searchKeySource, isFromVoiceInput = true, addHistory = true
                    )
                }
            }
            is VoiceEvent.VoiceError -> ToastUtils.showToast(
                SearchResourceUtils.getResString(if (event.code == DuVoiceErrorCode.NETWORK_ERROR) 2131755295 else 2131757801)
            )
            else -> Unit
        }
    }

    companion object {
        /** Hands a voice event to the component's handler (ObserverAdapter2 of kind 0). */
        @JvmStatic
        fun <T> notifyResult(value: T, callback: (T) -> Unit) {
            callback(value)
        }
    }
}
