/*
 * Shows markdown-rendered text in a TextView a little at a time on the main thread, each tick
 * showing a longer prefix of the rendering and never cutting a link range in half. start() renders
 * the current text and launches a coroutine loop. updateText() can swap in a new rendering at any
 * time, and the loop re-reads the volatile fields on every tick. Once the loop has caught up, it
 * polls every 100 ms until updateText is called with isFinal; it then calls onFinished and ends.
 * stop() cancels the loop.
 */
package com.torveria.duapp.modules.du_mall_common.helper.typewriter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.torveria.duapp.modules.du_mall_common.helper.MallMarkdownUtils
import com.torveria.duapp.modules.du_mall_common.utils.postSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 字符级别的打字机效果（支持 CharSequence 分段渲染 + 线程安全）
 */
class SubSequenceTypewriter(
    private val textView: TextView,
    @JvmField internal val scrollTarget: View?,
    @Volatile private var text: String,
    private val onFinished: (() -> Unit)?
) {
    /**
     * Pause after each step, in milliseconds; with charStep 1 this reveals about 33 characters per
     * second (1000 / 30).
     */
    private val charDelay: Long = 30L      // 每个字符停留 tick
    private val charStep: Int = 1         // 每次淘出几个字符
    private val autoScroll: Boolean = true // 是否自动滚动父滚动容器（仅 ScrollView / NestedScrollView）

    /**
     * Handle of the running loop; start() returns early while it is active, so a second call does
     * not launch a parallel loop.
     */
    private var job: Job? = null

    /**
     * Only updateText with isFinal clears this; while it is true the loop waits at the end of the
     * text instead of finishing.
     */
    @Volatile private var textStreaming = true

    @Volatile private var spannedText: SpannableStringBuilder = MallMarkdownUtils.render(text, true)
    @Volatile private var textLength: Int = spannedText.length
    /**
     * Each triple holds a link's start, its exclusive end and a string; a step that ends inside
     * one of these ranges jumps to the range's end.
     */
    @Volatile private var spanRanges: List<Triple<Int, Int, String>> =
        MallMarkdownUtils.getLinkRanges(spannedText)

    fun start() {
        if (job?.isActive == true) return
        if (text.isEmpty()) return

        // 确保 spannedText 是最新的
        spannedText = MallMarkdownUtils.render(text, true)
        // An empty input or an empty rendering launches no job, so onFinished is not called in
        // either case.
        if (spannedText.isEmpty()) return

        textLength = spannedText.length
        spanRanges = MallMarkdownUtils.getLinkRanges(spannedText)

        // The Main dispatcher keeps setText and the scroll calls on the UI thread; this scope is
        // not tied to any lifecycle, so only stop() cancels it.
        job = CoroutineScope(Dispatchers.Main).launch {
            var index = 0
            while (isActive) {
                // Each field is read once per tick, so the whole step works from one snapshot
                // while updateText may be writing new values.
                val currentLength = textLength
                val currentText = spannedText
                val currentSpanRanges = spanRanges

                if (index < currentLength) {
                    var end = (index + charStep).coerceAtMost(currentLength)

                    // Example: with a link at [3, 8) and index 4, end is 5 and last is 4; since 4
                    // is in 3 until 8, end becomes 8 and the whole link appears in a single step.
                    val range = currentSpanRanges.firstOrNull { (start, endRange, _) ->
                        val last = end - 1
                        last in start until endRange
                    }

                    if (range != null) {
                        val (_, endRange, _) = range
                        end = endRange.coerceAtMost(currentLength)
                    }
                    // If a later rendering is shorter than index, the next tick goes straight to
                    // the waiting branch.
                    index = end

                    // The three fields are written one after another, so a snapshot can pair a
                    // newer text with an older length; clamping keeps subSequence inside the text
                    // it cuts.
                    val safeEnd = end.coerceAtMost(currentText.length)
                    val sub = currentText.subSequence(0, safeEnd)

                    // The plugin hooks run before and after setText so each plugin of richMarkdown
                    // can prepare and finish the view around the spanned prefix.
                    if (sub is Spanned) {
                        val markwon = MallMarkdownUtils.richMarkdown
                        val plugins = markwon.plugins
                        plugins.forEach { it.beforeSetText(textView, sub) }
                        textView.setText(sub, TextView.BufferType.SPANNABLE)
                        plugins.forEach { it.afterSetText(textView) }
                    } else {
                        textView.setText(sub)
                    }

                    // Scrolling is posted so it runs after the new text has been applied; any
                    // other kind of container is not scrolled.
                    if (autoScroll) {
                        when (val target = scrollTarget) {
                            is ScrollView -> target.postSafely {
                                target.fullScroll(View.FOCUS_DOWN)
                            }

                            is NestedScrollView -> target.postSafely {
                                target.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    }

                    delay(charDelay)
                } else {
                    if (!textStreaming) {
                        onFinished?.invoke()
                        break
                    } else {
                        // 文本更新慢，暂停等待新内容
                        delay(100L)
                    }
                }
            }
        }
    }

    /**
     * 停止打字机效果（会取消协程）
     */
    fun stop() {
        // Cancelling does not call onFinished.
        job?.cancel()
        job = null
    }

    /**
     * 动态更新文本（适用于流式输出），线程安全
     * 支持更新富文本格式
     */
    fun updateText(text: String, isFinal: Boolean) {
        if (text.isEmpty()) return

        // 新内容渲染为富文本
        val rendered = MallMarkdownUtils.render(text, true)
        // An empty rendering is ignored, and the previous text stays in use.
        if (rendered.isEmpty()) return

        this.text = text
        this.spannedText = rendered
        this.textLength = rendered.length
        this.spanRanges = MallMarkdownUtils.getLinkRanges(rendered)

        // A non-final update never sets textStreaming back to true.
        if (isFinal) {
            textStreaming = false
        }
    }
}
