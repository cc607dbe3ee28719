/*
 * Draws one line of text on a canvas. When the text is wider than the content area, it either
 * scrolls it in a loop or cuts it with "...". refresh works out the display text once the view has
 * a width, and otherwise defers the work to onSizeChanged. updateDisplayText then chooses plain,
 * looped or cut text, and may start a ValueAnimator that moves startOffset, which onDraw applies
 * as a horizontal shift. The animator runs only while the view is visible, attached and unpaused,
 * and its lifecycle owner is at least started; HprofUploader starts and stops it on lifecycle
 * events.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class MarqueeTextView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var speed: Int
    private var marqueeDelay: Int
    /**
     * The gap placed between the two copies of looped text, built by setSpace from space
     * characters.
     */
    private var spaceString = ""
    private var text = ""
    private var displayText = ""
    private var marqueeEnabled = true
    /**
     * The scroll distance for one loop: the width of the text plus the gap.
     */
    private var endOffset: Float
    @JvmField
    internal var startOffset = 0f
    private val paint: Paint
    private var repeatCounter: Int
    private var repeatCount: Int
    private var gravityCenter: Boolean
    /**
     * Added to the found lifecycle owner on attach, and removed on detach or when the owner
     * changes.
     */
    private val lifecycleObserver: HprofUploader
    /**
     * Set when refresh runs before layout has given a width, so that onSizeChanged recomputes the
     * text later.
     */
    private var pendingMeasure: Boolean
    private var overflow = false
    private var lifecycleOwner: LifecycleOwner? = null
    private var animator: ValueAnimator? = null
     var paused = false
    private var returnOrigin = false
    /**
     * When above 0, it replaces the view width for overflow, the "..." cut and clipping. applyText
     * resets it to 0, so it must be set after the text.
     */
    var customWidth = 0
    var customViewText: CharSequence?
        get() = text
        set(value) {  applyText(this, value?.toString() ?: "") }

    /** Sets the text the same way as [customViewText]. */
    fun setMarqueeText(text: String) = applyText(this, text)

    private val textWidth: Int
        get() = paint.measureText(text).roundToInt()

    /**
     * Resets the offsets and stops any running animation before deciding, so each call starts a
     * fresh pass from the left. Overflow compares the measured text width with the content width.
     */
    private fun updateDisplayText() {
        startOffset = 0f
        endOffset = startOffset
        stopMarquee()
        val text = text
        val textWidth = paint.measureText(text)
        val width = ((if(customWidth > 0)customWidth else width) - paddingLeft - paddingRight).toFloat()
        overflow = textWidth > width
        displayText = text

        if (!overflow) return

        if (marqueeEnabled) {
            // Joins two copies with the gap between them. Scrolling by endOffset brings the second
            // copy exactly to where the first began, so a restart at 0 looks continuous.
            displayText = text + spaceString + text
            endOffset = paint.measureText( displayText , 0, text.length + spaceString.length).toFloat()
            startMarquee()
        } else {
             // Grows the prefix one character at a time and measures it with "..." appended, so i
             // ends as the length of the longest prefix that fits. For example, if "abc..." fits
             // and "abcd..." does not, the result is "abc...".
             var i = 0; val builder = StringBuilder() ;
            while (i < text.length) {
                builder.append(text[i])
                builder.append("...")
                if (paint.measureText(builder, 0, builder.length) > width) break;
                builder.delete(builder.length - 3, builder.length)
                i++
            }
            displayText = text.substring(0, i) + "..."
        }
    }

    /**
     * Without a width the text cannot be measured, so the work is deferred to onSizeChanged and
     * any animation stops meanwhile.
     */
    fun refresh() {
        if (width > 0) {
            pendingMeasure = false
            updateDisplayText()
        } else {
            pendingMeasure = true
            startOffset = 0f ; endOffset = 0f ;
            stopMarquee()
        }
        invalidate()
    }

    fun startMarquee() {
        // Does nothing unless the text overflows, marquee is on, and the view is visible and
        // attached.
        if (!overflow || !marqueeEnabled || visibility != VISIBLE || !isAttachedToWindow) {
            return
        }
        val lifecycleOwner:LifecycleOwner? = this.lifecycleOwner
        // A view with no lifecycle owner may run; otherwise the owner must be at least started.
        // Pausing blocks any new start.
        if (!(lifecycleOwner == null || lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) || paused) {
            return
        }
        stopMarquee()
        // The duration is distance times speed in milliseconds, so speed acts as ms per pixel: 300
        // px left at speed 10 gives 3000 ms. A stop keeps the offset, so a restart covers only the
        // remaining distance at the same pace.
        val duration = (endOffset - startOffset) * speed
        val animator = ValueAnimator.ofFloat(startOffset, endOffset)
        animator.duration = duration.roundToLong()
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue
             if (value is Float) {
                startOffset = value
                invalidate()
            } }
        // Set on cancel, so an end event caused by stopMarquee neither restarts nor resets the
        // text.
        var animationCancelled = AtomicBoolean(false)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // repeatCount 0 loops forever. Otherwise, each end with repeatCounter at most
                // repeatCount restarts through refresh. With repeatCount 2, the ends at counters
                // 0, 1 and 2 restart, and the fourth pass stops. Only setMarqueeRepeatCount resets
                // repeatCounter.
                if (repeatCount == 0 || repeatCounter <= repeatCount) {
                    repeatCounter++
                    if (!animationCancelled.get()) refresh()
                } else {
                    // With returnOrigin set, the text returns to the left and is shown cut with
                    // "...", using the same prefix search as updateDisplayText.
                    if (!animationCancelled.get() && returnOrigin) {
                        startOffset = 0f ; endOffset = 0f ;
                        stopMarquee()
                        if (width > 0) {
                            val width = (if (customWidth > 0) customWidth else width) - paddingLeft - paddingRight
                            var i = 0; val builder = StringBuilder() ;
                            val text = text
                             while (i < text.length) {
                                builder.append(text[i])
                                builder.append("...")
                                if (paint.measureText(builder, 0, builder.length) > width) break;
                                builder.delete(builder.length - 3, builder.length)
                                i++
                            }
                            displayText = text.substring(0, i) + "..."
                            invalidate()
                        }
                    }
                    animator.removeAllListeners()
                    animator.cancel()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                animationCancelled.set(true)
            }

            override fun onAnimationRepeat(animation: Animator) {

            } })

        // The start delay applies only when a pass begins from the left, not when it resumes
        // mid-scroll.
        if (startOffset == 0f) animator.startDelay = marqueeDelay.toLong() ;
        animator.start()
        this.animator = animator
    }


    fun stopMarquee() {
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycleOwner: LifecycleOwner? = findLifecycleOwner()
        // Moves the observer only when an owner is found and it differs from the current one, so
        // the same owner is never observed twice.
        if (lifecycleOwner != null && this.lifecycleOwner != lifecycleOwner) {
            val preLifecycleOwner: LifecycleOwner? = this.lifecycleOwner
            if (preLifecycleOwner != null) preLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            this.lifecycleOwner = lifecycleOwner
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
        startMarquee()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Checks this view's own visibility, not that of its ancestors.
        if (this.visibility == VISIBLE) startMarquee() else stopMarquee()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopMarquee()
        this.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycleOwner = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fontMetrics = paint.fontMetrics
        // The height is forced to one line of the font plus vertical padding. The width still
        // follows the parent's spec.
        var maxHeight = (fontMetrics.bottom - fontMetrics.top).roundToInt()
        maxHeight += paddingTop + paddingBottom
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (pendingMeasure) {
            pendingMeasure = false
            updateDisplayText()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centers the text only when gravityCenter is set and the text is narrower than the view.
        // Otherwise the text starts at the left padding.
        val offset = if (gravityCenter && textWidth < width) {
            ((width - textWidth)/2).toFloat()
        } else paddingLeft.toFloat()
        // fontMetrics.top is negative, so its absolute value puts the top of the tallest glyph at
        // the top padding.
        val baseline = paddingTop + abs(paint.fontMetrics.top)
        val text = displayText

        canvas.save()
        canvas.clipRect(paddingLeft, paddingTop, (if(customWidth > 0)customWidth else width) - paddingRight, height - paddingBottom)
        // Shifting left by startOffset scrolls the looped text, and the clip above keeps it inside
        // the padding.
        canvas.translate(-startOffset, 0f)
        canvas.drawText(text, offset, baseline, paint)
        canvas.restore()

    }

    fun setTextColor(@ColorInt color: Int) {
        paint.color = color
        refresh()
    }

    fun setTextSize(@Px size: Int) {
        // Only changes the paint; widths and height are recalculated on the next refresh and
        // layout.
        paint.textSize = size.toFloat()
    }

    fun setMarqueeEnable(marqueeEnabled: Boolean) {
        if (this.marqueeEnabled == marqueeEnabled) return;
        this.marqueeEnabled = marqueeEnabled
        refresh()
    }

    /**
     * Changes the flag without a refresh, so it takes effect on the next refresh.
     */
    fun setMarqueeEnableOnly(marqueeEnabled: Boolean) {
        if (this.marqueeEnabled == marqueeEnabled) return ;
        this.marqueeEnabled = marqueeEnabled
    }

    fun setMarqueeRepeatCount(repeatCount: Int) {
        if (repeatCounter > 0) {
            repeatCounter = 0
        }
        this.repeatCount = repeatCount
    }

    fun setGravityCenter(centerGravity: Boolean) {
        gravityCenter = centerGravity
    }

    fun setMarqueeDelayTime(marqueeDelay: Int) {
        this.marqueeDelay = marqueeDelay
    }
    /**
     * Only stops future starts; an animator that is already running keeps going.
     */
    fun setPauseMarquee(paused: Boolean) {
        this.paused = paused
    }

    fun setReturnOriginStatus(marqueeTextEndAndReset: Boolean) {
        returnOrigin = marqueeTextEndAndReset
    }

    /**
     * Turns a pixel gap into whole spaces: 50 px with a 5 px space gives 10 spaces. If a space
     * measures 0, the old gap is kept.
     */
    fun setSpace(@Px space: Int) {
        val radix = paint.measureText(" ")
        if (radix <= 0f) return; val count = (space / radix).roundToInt() ; val builder = StringBuilder() ;
        for (i in 0 until count) {
            builder.append(" ")
        }
        spaceString = builder.toString()
    }



    companion object {
        const val ZERO = 0
        /**
         * Skips the refresh when the text is unchanged, but customWidth is reset either way.
         */
        private fun applyText(textView: MarqueeTextView, text: String) {
            textView.customWidth = ZERO
            if (textView.text != text) {
                textView.text = text
                textView.displayText = text
                textView.refresh()
            }
        }
    }

    init {
        speed = 10
        marqueeDelay = 1500
        marqueeEnabled = true
        endOffset = 0f
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        repeatCounter = 0
        repeatCount = 0
        gravityCenter = false
        lifecycleObserver = HprofUploader(this)
        pendingMeasure = false
        // The styled attributes are read by their position in this array, and the indices below
        // refer to it.
        val typedArray =
            context.obtainStyledAttributes(attrs,
                intArrayOf(
                    2130969681,
                    2130969682,
                    2130969683,
                    2130969684,
                    2130969685,
                    2130969686,
                    2130969687,
                    2130969688
                )
            )
        val color = typedArray.getColor(5, Color.BLACK)
        // The default size is 12 dp rounded. At density 3, 36.5 truncates to 36 px.
        val textSize = typedArray.getDimensionPixelSize(
            6,
            (12f * resources.displayMetrics.density + 0.5f).toInt()
        )
        val style = typedArray.getInt(7, 0)
        paint.color = color
        paint.textSize = textSize.toFloat()
        paint.style = Paint.Style.FILL
        // Bit 1 of style selects bold and bit 2 selects italic, so 3 gives bold italic.
        paint.typeface = Typeface.create(
            Typeface.DEFAULT,
            if ((style and 1) != 0) {
                 if ((style and 2) != 0) {
                    Typeface.BOLD_ITALIC
                } else {
                    Typeface.BOLD
                }
            } else if ((style and 2) != 0) Typeface.ITALIC else Typeface.NORMAL
        )
        speed = typedArray.getInt(3, 10)
        marqueeDelay = typedArray.getInt(0, marqueeDelay)
        setSpace(typedArray.getDimensionPixelOffset(2, (50f * resources.displayMetrics.density + 0.5f).toInt()))
        // Marquee is already on here, so this refreshes only when the attribute turns it off. With
        // no width yet, that refresh is deferred to onSizeChanged.
        setMarqueeEnable(typedArray.getBoolean(1, marqueeEnabled))
        val text: String? = typedArray.getString(4)
        if (text != null) {
            applyText(this, text)
        } else {
            applyText(this, "")
        }
        typedArray.recycle()
    }

    /** Runs the marquee only while the lifecycle owner is started. */
    private class HprofUploader(private val view: MarqueeTextView) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> view.startMarquee()
                Lifecycle.Event.ON_STOP -> view.stopMarquee()
                else -> {}
            }
        }
    }
}
