/*
 * Wraps one content view and swaps it for an empty, network-error or loading placeholder, each
 * held in a ViewStub that is inflated on its first show. The first child added that is not a
 * ViewStub becomes targetView, and that first addView appends the five stubs after it, so
 * placeholders draw above the content. Styled attributes read in init choose the stub layouts,
 * background colours, empty texts and a top padding. When no padding is configured, it is computed
 * from the measured height or the screen height, or posted to run later if the layout is not
 * measured yet. showEmpty, showNetworkError and showLoading each call hideStates first.
 */
package com.torveria.duapp.common.base.core

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import dimension.DimensionHelper

/**
 * 空态，错误态等占位图
 */
open class BasePlaceholderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            // The converted value is truncated toward zero by toInt, not rounded.
            return DimensionHelper.applyDimension(context, 1, dp).toInt()
        }

        @JvmStatic
        fun hideView(v: View?) {
            // A null view, meaning a placeholder that was never inflated, is skipped; GONE takes
            // it out of layout, unlike the INVISIBLE used for the target.
            v?.isGone = true
        }
    }

    /**
     * 是否避让顶部 Toolbar
     */
    var safeMargin = false

    /**
     * 目标view是否可以隐藏，保存成员变量，因为目标view可能还没inflate
     */
    private var targetHidable = true

    /**
     * Set by addView to the first child that is not a ViewStub; later children never replace it.
     */
    var targetView: View? = null
    private var emptyView: View? = null
    private var networkErrorView: View? = null

    /**
     * Fallback for the retry button, run when the onRetry lambda is null or returns anything other
     * than true.
     */
    private var errorClickListener: View.OnClickListener? = null

    /**
     * 用 ViewStub 保证，emptyView 等在 targetView 之后才真正 inflate
     */
    private val emptyStub = ViewStub(context)
    private val networkErrorStub = ViewStub(context)
    private val extraStub = ViewStub(context)
    private val loadingStub = ViewStub(context)
    private val progressStub = ViewStub(context)
    /**
     * Guards the one-time appending of the stubs in addView.
     */
    private var childrenAdded = false

    /**
     * 空态页中的 Content
     */
    private var emptyContent: CharSequence? = null
    private var emptySecondaryContent: CharSequence? = null

    /**
     * Blank parts are skipped, so a blank primary text with secondary "B" yields "\nB", and two
     * blank parts yield an empty string.
     */
    private fun getHintContent(): CharSequence {
        val sb = StringBuilder()
        if (emptyContent != null && emptyContent!!.isNotBlank()) {
            sb.append(emptyContent)
        }
        if (emptySecondaryContent != null && emptySecondaryContent!!.isNotBlank()) {
            sb.append("\n")
            sb.append(emptySecondaryContent)
        }
        return sb
    }

    // 空态页图片
    @DrawableRes
    private var emptyImageRes = -1

    /**
     * 计算顶部留白时扣除的高度
     */
    private val minTopOffset = dpToPx(context, 110)

    /**
     * 设置空态页背景色
     */
    @ColorInt
    var emptyBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            // Applies at once if the empty view exists; otherwise showEmpty applies the stored
            // value when it inflates.
            emptyView?.setBackgroundColor(value)
        }

    /**
     * 加载错误页背景色
     */
    @ColorInt
    var networkBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            networkErrorView?.setBackgroundColor(value)
        }

    @ColorInt
    var loadingBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            loadingView?.setBackgroundColor(value)
        }

    /**
     * 空态页按钮文字
     */
    var emptyButtonText: String? = null

    private var loadingView: View? = null

    /**
     * Top padding in px for placeholders; 0 means compute it in applyTopPadding, which overwrites
     * this field so later placeholders reuse the result.
     */
    var extraTopPadding = 0

    init {
        setTag("DU_PlaceholderLayout")
        // The getX(i) calls below index by position in this id array, not by resource id.
        val ta = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130968910, 2130968961, 2130969045, 2130969048, 2130969050, 2130969051,
                2130969052, 2130969114, 2130969597, 2130969598, 2130969804, 2130969811
            ),
            defStyleAttr,
            -1
        )
        // Each second argument is the fallback resource used when the attribute is absent.
        val emptyLayout = ta.getResourceId(6, 2131493123)
        emptyBackgroundColor = ta.getColor(2, Color.WHITE)
        networkBackgroundColor = ta.getColor(10, Color.WHITE)
        loadingBackgroundColor = ta.getColor(8, Color.WHITE)
        val errorLayout = ta.getResourceId(11, 2131493125)
        val loadingLayout = ta.getResourceId(1, -1)
        val progressLayout = ta.getResourceId(9, 2131493124)
        emptyImageRes = ta.getResourceId(5, -1)
        emptyContent = ta.getString(4)
        emptyButtonText = ta.getString(3)
        extraTopPadding = ta.getDimensionPixelSize(7, extraTopPadding)
        // An explicit dimension wins; only a 0 result reads the preset attribute.
        if (extraTopPadding == 0) {
            // 按预设档位换算顶部留白
            val pos = ta.getInt(0, extraTopPadding)
            // -3, -2 and -1 map to 180, 140 and 80 dp; any other value leaves 0, so padding is
            // computed when a placeholder is shown.
            extraTopPadding = when (pos) {
                -3 -> dpToPx(context, 180)
                -2 -> dpToPx(context, 140)
                -1 -> dpToPx(context, 80)
                else -> extraTopPadding
            }
        }
        ta.recycle()
        // Stub layouts must be set before inflation; setEmptyView and setLoadingView can still
        // change them until then.
        emptyStub.layoutResource = emptyLayout
        networkErrorStub.layoutResource = errorLayout
        extraStub.layoutResource = loadingLayout
        loadingStub.layoutResource = progressLayout
    }

    final override fun onFinishInflate() {
        super.onFinishInflate()
        // By now the XML children have gone through addView, so the five stubs are already
        // counted; this throws once more than six children are attached.
        if (childCount > 6) {
            throw IllegalStateException(
                "PlaceholderLayout can host only one direct child"
            )
        }
    }

    final override fun addView(
        child: View, index: Int,
        params: ViewGroup.LayoutParams
    ) {
        if (childCount > 6) {
            throw IllegalStateException(
                "PlaceholderLayout can host only one direct child"
            )
        }
        // The check runs before the child is attached, so it throws when seven or more children
        // are already present.
        if (child !is ViewStub && targetView == null) {
            targetView = child
        }
        // Content is attached before the stubs, so the stubs come later in drawing order and cover
        // it.
        super.addView(child, index, params)
        if (!childrenAdded) {
            // Set before the nested addView calls, which re-enter this method, so the stubs are
            // appended only once.
            childrenAdded = true
            addView(emptyStub, createLayoutParams())
            addView(networkErrorStub, createLayoutParams())
            addView(extraStub, createLayoutParams())
            addView(loadingStub, createLayoutParams())
            addView(progressStub, createLayoutParams())
        }
    }

    /**
     * safeMargin must be set before the first child is added, because the stubs' params are built
     * at that moment.
     */
    fun createLayoutParams(): LayoutParams {
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        if (safeMargin) {
            // With a toolbar found among the descendants, the top margin is its layout-params
            // height, and targetHidable turns false so the target stays shown below it.
            val view = findViewById<Toolbar>(R.id.toolbar)
            val params = view?.layoutParams
            val topMargin = if (view == null || params == null) {
                0
            } else {
                params.height
            }
            lp.topMargin = topMargin
            targetHidable = topMargin == 0
        }

        return lp
    }

    /*
     * 由目标 targetView 决定是否可以纵向滚动，出现异常时交给父类判断
     */
    final override fun canScrollVertically(direction: Int): Boolean {
        return try {
            // With no target, FrameLayout's own check answers.
            targetView?.canScrollVertically(direction)
                ?: super.canScrollVertically(direction)
        } catch (e: Exception) {
            super.canScrollVertically(direction)
        }
    }

    /**
     * Undoes hideStates: placeholders go GONE and the target returns to VISIBLE.
     */
    fun showTarget() {
        hideView(emptyView)
        hideView(networkErrorView)
        hideView(loadingView)
        targetView?.isVisible = true
    }

    fun hideStates() {
        hideView(emptyView)
        hideView(networkErrorView)
        hideView(loadingView)
        // INVISIBLE keeps the target's size in layout; skipped when a toolbar margin was applied.
        if (targetHidable) {
            targetView?.isInvisible = true
        }
    }

    /**
     * 展示空态
     */
    fun showEmpty(onClick: ((View) -> Boolean)? = null) {
        hideStates()
        // Setup runs once; later calls only make the view visible, so onClick or text set after
        // the first show does not reach the existing view.
        if (emptyView == null) {
            emptyView = emptyStub.inflate().apply {
                // A layout set through setEmptyView must contain emptyBt, emptyConvert and
                // emptyHint, or inflation throws here.
                val emptyBt = ViewBindings.findChildViewById<TextView>(this, R.id.emptyBt)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.emptyBt)
                    )
                val emptyConvert = ViewBindings.findChildViewById<ImageView>(this, R.id.emptyConvert)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.emptyConvert)
                    )
                val emptyHint = ViewBindings.findChildViewById<TextView>(this, R.id.emptyHint)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.emptyHint)
                    )

                setBackgroundColor(emptyBackgroundColor)

                if (extraTopPadding == 0) {
                    // Not measured yet, so the padding calculation is posted to run after layout.
                    if (this@BasePlaceholderLayout.measuredHeight == 0) {
                        this@BasePlaceholderLayout.post(PlaceholderShowRunnable(this@BasePlaceholderLayout, this))
                    } else {
                        applyTopPadding(this)
                    }
                } else {
                    setPadding(0, extraTopPadding, 0, 0)
                }

                emptyHint.text = getHintContent()

                val bt = emptyButtonText
                // INVISIBLE rather than GONE keeps the button's space when no text is set.
                emptyBt.isInvisible = bt == null
                emptyBt.text = bt
                // onClick's Boolean result is ignored here, unlike the retry button.
                emptyBt.setOnClickListener { value ->
                    onClick?.invoke(value)
                    SensorsDataAutoTrackHelper.trackViewOnClick(value)
                }

                // -1 keeps the image declared by the layout.
                if (emptyImageRes != -1) {
                    emptyConvert.setImageResource(emptyImageRes)
                }
            }
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    /**
     * 展示网络异常状态
     */
    fun showNetworkError(onRetry: ((View) -> Boolean)? = null) {
        hideStates()
        if (networkErrorView == null) {
            // Inflates once like showEmpty; the image and hint are only checked for presence, not
            // configured.
            val view = networkErrorStub.inflate()
            val retryBt = ViewBindings.findChildViewById<TextView>(view, R.id.networkErrorBt)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.networkErrorBt)
                )
            ViewBindings.findChildViewById<ImageView>(view, R.id.networkErrorConvert)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.networkErrorConvert)
                )
            ViewBindings.findChildViewById<TextView>(view, R.id.networkErrorHint)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.networkErrorHint)
                )
            if (extraTopPadding == 0) {
                if (measuredHeight == 0) {
                    post(PlaceholderShowRunnable(this, view))
                } else {
                    applyTopPadding(view)
                }
            } else {
                view.setPadding(0, extraTopPadding, 0, 0)
            }
            networkErrorView = view
            view.setBackgroundColor(networkBackgroundColor)
            retryBt.setOnClickListener { v ->
                if (onRetry?.invoke(v) != true) {
                    errorClickListener?.onClick(v)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        } else {
            networkErrorView!!.visibility = View.VISIBLE
        }
    }

    /**
     * 展示加载中状态
     *
     * @param customizer 加载样式
     */
    fun showLoading(customizer: ((View) -> Unit)? = null) {
        hideStates()

        // The customizer runs only on the first inflation, and later calls ignore it.
        if (loadingView != null) {
            loadingView!!.visibility = View.VISIBLE
        } else {
            val view = loadingStub.inflate()
            loadingView = view
            view.setBackgroundColor(loadingBackgroundColor)
            customizer?.invoke(view)
        }
    }

    fun setEmptyContent(content: CharSequence) {
        this.emptyContent = content
    }

    fun setEmptySecondaryContent(tips: CharSequence) {
        this.emptySecondaryContent = tips
    }

    fun setEmptyImage(@DrawableRes imageResource: Int) {
        if (emptyImageRes != imageResource) {
            emptyImageRes = imageResource
        }
    }

    fun setErrorClickListener(listener: View.OnClickListener) {
        this.errorClickListener = listener
    }

    fun setEmptyView(@LayoutRes emptyLayoutId: Int) {
        // No effect after the first showEmpty, since an inflated ViewStub has left the hierarchy.
        this.emptyStub.layoutResource = emptyLayoutId
    }

    fun setLoadingView(@LayoutRes loadingLayout: Int) {
        this.loadingStub.layoutResource = loadingLayout
    }

    /**
     * 按布局（未测量时按屏幕）高度计算顶部留白
     *
     * @param view
     */
    fun applyTopPadding(view: View) {
        val screenHeight =
            if (getMeasuredHeight() == 0) {
                // With no measured height, the display's full height from WindowManager is used
                // instead.
                val displayMetrics = DisplayMetrics()
                (
                        getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        )
                    .defaultDisplay
                    .getMetrics(displayMetrics)
                displayMetrics.heightPixels
            } else {
                getMeasuredHeight()
            }
        // Example: height 2000 px and 110 dp at density 3 (330 px) give 2000 × 0.382 − 330 = 434
        // px, stored for later placeholders.
        extraTopPadding = (screenHeight * 0.382f - minTopOffset).toInt()
        view.setPadding(0, extraTopPadding, 0, 0)
    }

}
