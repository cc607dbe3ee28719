/*
 * Shows a voice-recording overlay inside the given container and links a speech recognizer proxy
 * to a shared view model. Recognizer callbacks in proxyListener only write into
 * voiceViewModel.state or emit one-shot voiceViewModel.events. Two observer groups then react.
 * observeUiState renders state fields onto the overlay view, and observeSideEffect turns events
 * into proxy calls and hint changes. The InitProxy event must arrive before recording so the proxy
 * has a listener, config, scope and an initialized recognizer.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.du_component.base.BaseComponent
import com.torveria.duapp.libs.du_component.base.cpActivityViewModel
import com.torveria.duapp.libs.du_component.util.mapProperty
import app.display.KeyboardUtils
import app.display.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 语音录制悬浮层 Component
 *
 * 在 container 中展示 DuVoiceInputView，把识别器回调转为 DuVoiceInputViewModel 的状态与事件，
 * 再根据 ViewModel 的状态与事件驱动 proxy / UI。
 */
class DuVoiceOverlayComponent(
    lifecycleOwner: LifecycleOwner,
    private val container: FrameLayout
) : BaseComponent(lifecycleOwner) {

    /**
     * Set only by showOverlay and cleared by onDismissed or onDestroy; null means no overlay is
     * shown, so every UI path null-checks it.
     */
    private var voiceView: DuVoiceInputView? = null
    /**
     * Both observer groups read this model's state and events; the recognizer callbacks below are
     * its only writers in this component.
     */
    private val voiceViewModel: DuVoiceInputViewModel by lifecycleOwner.cpActivityViewModel()

    /**
     * A single proxy lives as long as the component; initProxy reconfigures it, and Countdown,
     * owner destruction and onDestroy release it.
     */
    private val proxy = DuVoiceInputProxy()

    /**
     * 识别器回调：更新 ViewModel 的状态并发出一次性事件；音量直接刷新波形。
     */
    private val proxyListener = object : VoiceInputCallback {
        // Every branch records the state in sdkRecordingState; ordinals 2 and 0 also emit events
        // and finish with Countdown, which releases the proxy.
        override fun onStateChanged(state: DuVoiceInputState) {
            // 按 DuVoiceInputState 的声明顺序分支
            when (state.ordinal) {
                // Ordinal 2 emits VoiceCancelled built with buildResult(false), then Countdown.
                2 -> {
                    voiceViewModel.state.update { it.copy(sdkRecordingState = state) }
                    voiceViewModel.events.value =
                        VoiceEvent.VoiceCancelled(voiceViewModel.buildResult(false))
                    voiceViewModel.events.value = VoiceEvent.Countdown
                }
                0 -> {
                    // VoiceComplete is emitted only if onListeningStop had moved the phase to
                    // PENDING_RESULT and some text was recognized; e.g. PENDING_RESULT with text
                    // "abc" gives VoiceComplete then Countdown, empty text gives only Countdown.
                    val hadPending = voiceViewModel.state.value.phase == VoiceState.Phase.PENDING_RESULT
                    voiceViewModel.state.update { it.copy(sdkRecordingState = state) }
                    if (hadPending && voiceViewModel.recognizedText.isNotEmpty()) {
                        voiceViewModel.events.value =
                            VoiceEvent.VoiceComplete(voiceViewModel.buildResult(false))
                    }
                    voiceViewModel.events.value = VoiceEvent.Countdown
                }
                else -> {
                    voiceViewModel.state.update { it.copy(sdkRecordingState = state) }
                }
            }
        }

        override fun onListeningStart() {
            // Clears any no-speech hint raised by onWarning on an earlier pass.
            voiceViewModel.state.update { it.copy(noSpeechHint = false) }
        }

        override fun onPartialResult(text: String) {
            // Kept in the plain field that the ordinal-0 branch checks and in state so the text
            // observer renders it.
            voiceViewModel.recognizedText = text
            voiceViewModel.state.update { it.copy(recognizedText = text) }
        }

        override fun onListeningStop() {
            // Only a FINGER_DOWN phase advances to PENDING_RESULT; any other phase is left as is.
            if (voiceViewModel.state.value.phase == VoiceState.Phase.FINGER_DOWN) {
                voiceViewModel.state.update { it.copy(phase = VoiceState.Phase.PENDING_RESULT) }
            }
        }

        // The only warning is "no speech heard for a while": show its hint, keep the phase.
        override fun onWarning(warningCode: DuVoiceWarningCode) {
            // warningCode is not inspected, and the flag stays true until onListeningStart resets
            // it.
            voiceViewModel.state.update { it.copy(noSpeechHint = true) }
        }

        override fun onProgressChanged(secondsLeft: Int) {
            // The countdown observer renders only values of zero or more.
            voiceViewModel.state.update { it.copy(countdownRemaining = secondsLeft) }
        }

        override fun onError(code: DuVoiceErrorCode) {
            // Marking ERROR makes the state observer hide the overlay, while the event passes the
            // code on.
            voiceViewModel.state.update { it.copy(sdkRecordingState = DuVoiceInputState.ERROR) }
            voiceViewModel.events.value = VoiceEvent.VoiceError(code)
        }

        override fun onRmsChanged(level: Float) {
            // Levels are dropped when no overlay or wave is running; others are clamped, e.g. 130
            // becomes 100 and -5 becomes 0.
            val vw = voiceView?.waveView ?: return
            if (vw.isRunning) {
                vw.audioLevel = (level).coerceIn(0f, 100f)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The container stays hidden until a Recognized event calls showOverlay; the rect provider
        // is injected before the observers start.
        container.visibility = View.GONE
        injectLiveFunction(owner)
        observeUiState(owner)
        observeSideEffect(owner)
    }

    /**
     * 向 ViewModel 提供获取取消区域矩形的方式，并把它绑定到 owner 的生命周期上。
     */
    private fun injectLiveFunction(owner: LifecycleOwner) = with(voiceViewModel.cancelZoneRectRequest) {
        // A destroyed owner is not registered, so the request keeps its previous binding.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@with
        // Detaching from the previous owner first keeps the observer bound to one lifecycle at a
        // time.
        this.owner?.lifecycle?.removeObserver(observer)
        owner.lifecycle.addObserver(observer)
        this.owner = owner
        // Returns null whenever no overlay is shown.
        transform = { voiceView?.cancelZoneRect }
    }

    /**
     * 只负责 UI 状态渲染
     */
    private fun observeUiState(owner: LifecycleOwner) {
        // 录音状态
        voiceViewModel.state.mapProperty(VoiceState::sdkRecordingState)
            .observe(owner) { state ->
                when (state ?: return@observe) {
                    // RECORDING only refreshes the view; IDLE, CANCELLED and ERROR refresh and
                    // then hide it; other states are ignored.
                    DuVoiceInputState.RECORDING -> voiceView?.updateState(state)
                    DuVoiceInputState.IDLE,
                    DuVoiceInputState.CANCELLED,
                    DuVoiceInputState.ERROR -> {
                        voiceView?.updateState(state)
                        // 录音结束时隐藏
                        voiceView?.hide()
                    }
                    else -> {}
                }
            }

        // 识别文本
        voiceViewModel.state.mapProperty(VoiceState::recognizedText)
            .observe(owner) { text ->
                if (text.isEmpty()) return@observe
                val v = voiceView ?: return@observe
                val content = v.contentView

                // The scroll view and text view are required, while the example hint and fade view
                // may be absent.
                val scrollView = content.findViewById<NestedScrollView>(R.id.scrollRecognizedText)
                    ?: return@observe
                val tvText = content.findViewById<TextView>(R.id.tvRecognizedText)
                    ?: return@observe
                val tvExample = content.findViewById<TextView>(R.id.tvVoiceHintExample)
                val fadeView = content.findViewById<View>(R.id.viewScrollTopFade)

                if (text.isEmpty()) {
                    // 清空状态：重置为初始状态
                    content.findViewById<NestedScrollView>(R.id.scrollRecognizedText)?.visibility =
                        View.GONE
                    content.findViewById<TextView>(R.id.tvRecognizedText)?.text =
                        ""
                    content.findViewById<View>(R.id.viewScrollTopFade)?.visibility =
                        View.GONE
                    content.findViewById<TextView>(R.id.tvVoiceHintExample)?.visibility =
                        View.VISIBLE
                } else {
                    // The old line count is read before the new text is set, and the runnable is
                    // posted so it runs after the text view re-lays out.
                    val prevLineCount = tvText.lineCount
                    tvText.text = text
                    // 首次有识别结果时显示 ScrollView，隐藏示例文本
                    if (scrollView.visibility != View.VISIBLE) {
                        scrollView.visibility = View.VISIBLE
                        tvExample?.visibility = View.GONE
                    }
                    tvText.post(
                        ScrollToBottomRunnable(tvText, prevLineCount, scrollView, fadeView)
                    )
                }
            }

        // 无语音检测提示
        voiceViewModel.state
            .mapProperty(VoiceState::noSpeechHint)
            .observe(owner) { hasHint ->
                if (hasHint) {
                    // A false value does nothing here; the hint view is not cleared by this
                    // observer.
                    voiceView?.showWarning(DuVoiceWarningCode.NO_SPEECH_DETECTED)
                }
            }

        // 倒计时更新
        voiceViewModel.state.mapProperty(VoiceState::countdownRemaining)
            .observe(owner) { remaining ->
                if (remaining >= 0) {
                    // The remaining count is passed with an "s" suffix, e.g. 5 becomes "5s", into
                    // the formatted status hint.
                    val v = voiceView ?: return@observe
                    v.contentView.findViewById<TextView>(R.id.tvStatusHint)?.text =
                        SearchResourceUtils.getFormattedString(2131757959, "${remaining}s")
                }
            }
    }

    /**
     * 只负责副作用编排：响应 ViewModel 发出的一次性事件，调度 proxy / UI。
     */
    private fun observeSideEffect(owner: LifecycleOwner) {
        voiceViewModel.events.observe(owner) { event ->
            when (event) {
                // The overlay is built before recording starts so callbacks already find a
                // voiceView.
                VoiceEvent.Recognized -> {
                    showOverlay()
                    proxy.startRecording()
                }

                VoiceEvent.Stop -> {
                    // Jobs and recognizer are cancelled, then CANCELLED is reported on the main
                    // thread through the listener, which leads the state observer to hide the
                    // overlay.
                    proxy.cancelJobs()
                    proxy.recognizer.cancel()
                    proxy.dispatchOnMain { proxy.listener?.onStateChanged(DuVoiceInputState.CANCELLED) }
                }

                VoiceEvent.StopRecording -> {
                    proxy.cancelJobs()
                    // With no transcript the session is cancelled and reported as IDLE; otherwise
                    // stopListening lets the recognizer deliver its final result.
                    val hasResult = proxy.transcript.isNotEmpty()
                    if (!hasResult) {
                        proxy.recognizer.cancel()
                        proxy.dispatchOnMain { proxy.listener?.onStateChanged(DuVoiceInputState.IDLE) }
                    } else {
                        proxy.recognizer.stopListening()
                    }
                }

                VoiceEvent.Start -> {// 显示取消提示
                    val vw = voiceView ?: return@observe
                    // Hint swaps and vibration are skipped while the overlay is dismissing.
                    if (!vw.isDismissing) {
                        val content = vw.contentView
                        content.findViewById<TextView>(R.id.tvStatusHint)?.visibility = View.INVISIBLE
                        content.findViewById<TextView>(R.id.tvCancelHint)?.visibility = View.VISIBLE
                        DuVoiceInputView.vibrate(vw)
                    }
                }
                
                VoiceEvent.Listening -> {// 恢复状态提示
                    val vw = voiceView ?: return@observe
                    if (!vw.isDismissing) {
                        val content = vw.contentView
                        content.findViewById<TextView>(R.id.tvCancelHint)?.visibility = View.GONE
                        content.findViewById<TextView>(R.id.tvStatusHint)?.visibility = View.VISIBLE
                        DuVoiceInputView.vibrate(vw)
                    }
                }
                
                VoiceEvent.Countdown -> {
                    // Countdown follows both terminal callback branches, so each finished session
                    // releases the proxy.
                    proxy.release()
                }
                
                VoiceEvent.InitProxy -> {
                    initProxy()
                    // Each InitProxy event also ties a release to the owner's destruction.
                    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(source: LifecycleOwner) {
                            proxy.release()
                        }
                    })
                }

                else -> {}
            }
        }
    }

    private fun showOverlay() {
        container.visibility = View.VISIBLE

        // A new view is built for every call and replaces the previous reference at the end.
        val v = DuVoiceInputView(container.context, null)
        v.onRetryClick = {
            proxy.startRecording()
        }
        v.onDismissed = {
            voiceView = null
            container.visibility = View.GONE
        }
        // 结果待定阶段点击遮罩区域 → 取消
        v.onDimAreaClick = {
            if (voiceViewModel.state.value!!.phase == VoiceState.Phase.PENDING_RESULT) {
                voiceViewModel.onCancel()
            }
        }
        container.addView(
            v, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        v.visibility = View.VISIBLE
        v.dimView.alpha = 0f
        DuVoiceInputView.vibrate(v)
        // 键盘弹出时使用较小的固定高度
        val isKeyboardVisible = KeyboardUtils.isKeyboardShowing(v.context as? Activity)
        // With the keyboard up the height is fixed at 317dp; otherwise it is half the display
        // height capped at 390dp, e.g. 2400px at density 3 gives min(1200, 1170) = 1170px, and
        // 1600px gives 800px.
        val targetHeight = if (isKeyboardVisible) {
            ScreenUtils.dpToPx(317)
        } else {
            // 以显示高度 / 2 为目标，上限 390dp
            val displayHeight = FoldDisplayUtils.getDisplayHeight(v.context as? android.app.Activity)
            (displayHeight / 2).coerceAtMost(ScreenUtils.dpToPx(390))
        }
        val content = v.contentView
        (content.layoutParams as FrameLayout.LayoutParams).height = targetHeight
        // Reassigning the mutated params makes the view pick up the new height.
        content.layoutParams = content.layoutParams
        // The slide-in listener is added after the height is set, so it sees the final size.
        content.viewTreeObserver.addOnGlobalLayoutListener(
            SlideInLayoutListener(
                v
            )
        )
        voiceView = v
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Hides the overlay, drops the reference and releases the proxy so no session outlives the
        // component.
        voiceView?.hide()
        voiceView = null
        container.visibility = View.GONE
        proxy.release()
    }

    /**
     * 释放旧的识别会话，并以当前 listener 重新初始化 proxy 与识别器。
     */
    private fun initProxy() {
        // The container's context is the one handed to the recognizer.
        val parentActivity = container.context
        // The old session is released before the listener, config and scope are replaced.
        proxy.release()
        proxy.listener = proxyListener
        proxy.config = DuVoiceInputConfig(0)
        // SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
        proxy.scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        proxy.recognizer.init(parentActivity, proxy)
    }
}
