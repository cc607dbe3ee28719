/*
 * Wraps one content view and lays five ViewStubs over it, for the empty, network error, extra,
 * loading and skeleton states. The first non-stub child becomes targetView, and that same addView
 * call appends the stubs after it so they draw on top. Each show method hides every inflated
 * state, then either reshows its cached view or inflates its stub. Texts, colors, images, the
 * button action and top padding from XML attributes and setters are applied only at that first
 * inflation. A show call needs a child added first, because the stubs get a parent only then.
 */
package com.torveria.duapp.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.dpToPx
import com.torveria.duapp.common.skeleton.widget.SkeletonImageView
import app.log2.AppLogger
import ui.widget.PlaceholderClickListener
import ui.widget.PlaceholderDelegateClickListener
import ui.widget.PlaceholderShowRunnable
import app.display.ScreenUtils

/**
 * PlaceholderLayout
 *
 * Hosts one target view and shows empty, network error, loading or skeleton states over it through view stubs.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class PlaceholderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "DU_PlaceholderLayout"
        /**
         * Null means that state was never inflated, so there is nothing to hide.
         */
        private fun hideView(view: View?) {
            if (view != null) {
                view.visibility = View.GONE
            }
        }

        /**
         * Zero doubles as "not set" for extraTopPadding and for the Toolbar margin.
         */
        const val ZERO_VALUE = 0
    }

    /**
     * 空布局背景色
     */
    var emptyBackgroundColor = Color.WHITE
        set(value) {
            field = value
            // Before the empty view is inflated this only stores the color, and showEmpty applies
            // it when it inflates.
            emptyView?.setBackgroundColor(value)
        }

    /**
     * 空布局提示字体颜色
     */
    @ColorInt
    var emptyHintTextColor = Color.WHITE

    /**
     * 空布局按钮文案
     */
    private var emptyButtonText: String? = null

    /**
     * 空布局按钮文案颜色
     */
    private val emptyButtonTextColor: Int

    /**
     * 空布局按钮背景
     */
    private val emptyButtonBg: Drawable?

    /**
     * 空布局图标资源
     */
    private var emptyImageResource: Int = -1

    /**
     * 设置 空布局提示文案
     */
    private var emptyContent: CharSequence? = null

    /**
     * 空布局二行描述
     */
    private var emptySecondaryContent: CharSequence? = null

    /**
     * 网络异常背景色
     */
    var networkBackgroundColor = Color.WHITE
        set(value) {
            field = value
            networkErrorView?.setBackgroundColor(value)
        }

    /**
     * 网络异常图标资源
     */
    var networkErrorImageResource: Int = -1

    /**
     * 网络异常提示文案
     */
    var networkHintContent: CharSequence? = null

    /**
     * 网络异常提示文案字体颜色
     */
    var networkHintTextColor: Int = Color.WHITE

    /**
     * 网络异常按钮文案
     */
    var networkButtonHint: String? = null

    /**
     * 网络异常按钮文案字体颜色
     */
    var networkButtonHintColor: Int = Color.WHITE

    /**
     * 网络异常按钮背景
     */
    var networkButtonBg: Drawable? = null

    /**
     * loading 背景色
     */
    var loadingBackgroundColor = Color.WHITE
        set(value) {
            field = value
            loadingView?.setBackgroundColor(value)
        }

    /**
     * skeleton
     */
    private var skeletonView: View? = null

    /**
     * 占位布局的顶部 padding
     */
    private var extraTopPadding = ZERO_VALUE

    /**
     * Guards the one-time stub insertion in addView; it is set before the stubs are added because
     * each of those addView calls re-enters the override.
     */
    private var stubsAdded = false


    /**
     * Kept after inflation so setNetworkHintContent can change the hint that is already showing.
     */
    private var networkErrorHintView: TextView? = null
    private var emptyView: View? = null
    private var networkErrorView: View? = null
    private var loadingView: View? = null


    /**
     * Set by addView to the first child that is not a ViewStub; hideAllStates hides it,
     * showTargetView reveals it and canScrollVertically asks it.
     */
    var targetView: View? = null
        set(view) {
            field = view
        }
    private val emptyStub: ViewStub = ViewStub(context)
    private val networkErrorStub: ViewStub = ViewStub(context)
    private val extraStub: ViewStub = ViewStub(context)
    private val loadingStub: ViewStub = ViewStub(context)
    private val skeletonStub: ViewStub = ViewStub(context)

    /**
     * Subtracted from 38.2% of the height in applyTopPadding.
     */
    private val topOffsetPx: Int = context.dpToPx(110)

    /**
     * When false, the target stays visible beneath the states; createStubLayoutParams clears it
     * once the stubs are pushed below a Toolbar.
     */
    private var hideTargetWhenBlank = true

    /**
     * 响应点击事件
     */
    @JvmField
    var errorClickListener: View.OnClickListener? = null

    /**
     * 是否设置safeMargin
     */
    var safeMargin = false

    init {
        tag = TAG
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.PlaceholderLayout, defStyleAttr, -1
        )

        // 控件
        val emptyLayoutResId = ta.getResourceId(
            R.styleable.PlaceholderLayout_PlaceholderLayout_emptyView,
            R.layout.common_layout_empty_right1
        )
        // These go through the property setters, but no state view exists yet, so only the fields
        // change.
        emptyBackgroundColor = ta.getColor(
            R.styleable.PlaceholderLayout_PlaceholderLayout_emptyBackgroundColor, Color.WHITE
        )

        networkBackgroundColor = ta.getColor(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkBackgroundColor, Color.WHITE
        )

        loadingBackgroundColor = ta.getColor(
            R.styleable.PlaceholderLayout_PlaceholderLayout_loadingBackgroundColor, Color.WHITE
        )

        val networkErrorLayoutResId = ta.getResourceId(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkErrorView,
            R.layout.common_layout_network_error_right1
        )
        val skeletonLayoutId = ta.getResourceId(
            R.styleable.PlaceholderLayout_PlaceholderLayout_skeletonView,
            R.layout.item_skeleton_image_view
        )
        val extraStubResId = ta.getResourceId(
            R.styleable.PlaceholderLayout_PlaceholderLayout_extraView, -1
        )
        val loadingLayoutResId = ta.getResourceId(
            R.styleable.PlaceholderLayout_PlaceholderLayout_loadingView,
            R.layout.common_layout_loading
        )

        // 空布局数据
        emptyImageResource = ta.getResourceId(
            R.styleable.PlaceholderLayout_PlaceholderLayout_emptyImageSrc, -1
        )
        emptyContent = ta.getString(
            R.styleable.PlaceholderLayout_PlaceholderLayout_emptyTitle
        )
        emptyButtonText = ta.getString(
            R.styleable.PlaceholderLayout_PlaceholderLayout_emptyButtonText
        )
        emptyButtonTextColor = ta.getColor(
            R.styleable.PlaceholderLayout_PlaceholderLayout_emptyButtonTextColor, -1
        )
        emptyButtonBg = ta.getDrawable(
            R.styleable.PlaceholderLayout_PlaceholderLayout_emptyButtonBg
        )

        // 网络异常数据
        networkErrorImageResource = ta.getResourceId(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkImageSrc, -1
        )
        networkHintContent = ta.getString(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkHintText
        )
        // For the network error texts a color of 0 means unset, and showNetworkError applies only
        // non-zero colors.
        networkHintTextColor = ta.getColor(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkHintTextColor, ZERO_VALUE
        )
        networkButtonHint = ta.getString(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkButtonText
        )
        networkButtonHintColor = ta.getColor(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkButtonTextColor, ZERO_VALUE
        )

        networkButtonBg = ta.getDrawable(
            R.styleable.PlaceholderLayout_PlaceholderLayout_networkErrorButtonBg
        )

        // 顶部 padding
        extraTopPadding = ta.getDimensionPixelSize(
            R.styleable.PlaceholderLayout_PlaceholderLayout_extraTopPadding, extraTopPadding
        )

        // An explicit dimension wins; the preset style is read only when the dimension is 0.
        if (extraTopPadding == ZERO_VALUE) {
            val styleOfPadding = ta.getInt(
                R.styleable.PlaceholderLayout_PlaceholderLayout_styleOf_extraTopPadding, extraTopPadding
            )
            // Presets -1, -2 and -3 map to 80, 140 and 180 dp. Any other value leaves 0, which
            // makes applyPadding compute the padding from the measured height.
            extraTopPadding = when (styleOfPadding) {
                -1 -> {
                    context.dpToPx(80)
                }
                -2 -> {
                    context.dpToPx(140)
                }
                -3 -> {
                    context.dpToPx(180)
                }
                else -> {
                    extraTopPadding
                }
            }
            AppLogger.tag(TAG).info("style:$styleOfPadding; resultTopPadding:$extraTopPadding")
        }
        ta.recycle()

        // setEmptyView and setLoadingView can still replace these layouts until their stub
        // inflates.
        emptyStub.layoutResource = emptyLayoutResId
        networkErrorStub.layoutResource = networkErrorLayoutResId
        extraStub.layoutResource = extraStubResId
        loadingStub.layoutResource = loadingLayoutResId
        skeletonStub.layoutResource = skeletonLayoutId
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 6) {
            throw IllegalStateException("PlaceholderLayout can host only one direct child")
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an UNSPECIFIED height, as inside a scrolling parent without fillViewport, the
        // MATCH_PARENT state views have no parent height to match; the layout only logs this and
        // measures as usual.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            AppLogger.tag(TAG).info(
                "height mode is UNSPECIFIED ,maybe you should add 'android:fillViewport=\"true\"' in your " +
                        "NestedScrollView layout."
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Joins the primary and secondary texts with a newline and skips blank parts. "No data" and
     * "Try later" give "No data\nTry later"; a lone secondary text keeps its leading newline; two
     * blank texts give an empty hint.
     */
    private val hintContent: CharSequence
        get() {
            val builder = StringBuilder()
            if (!emptyContent.isNullOrBlank()) {
                builder.append(emptyContent)
            }
            if (!emptySecondaryContent.isNullOrBlank()) {
                builder.append("\n").append(emptySecondaryContent)
            }
            return builder
        }


    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // One content child plus the five stubs makes six children, so a second content child is
        // refused here. While the stubs are being added the count is still below six. Inflating a
        // stub removes the stub before adding its view, so that replacement passes as well.
        if (childCount >= 6) {
            throw IllegalStateException("PlaceholderLayout can host only one direct child")
        }
        // Stubs, and the views that replace them on inflation, never become targetView.
        if (child !is ViewStub && targetView == null) {
            targetView = child
        }
        super.addView(child, index, params)

        if (!stubsAdded) {
            stubsAdded = true

            // Added after the content child, so every state draws above it in FrameLayout order.
            addView(emptyStub, createStubLayoutParams())
            addView(networkErrorStub, createStubLayoutParams())
            addView(extraStub, createStubLayoutParams())
            addView(loadingStub, createStubLayoutParams())
            addView(skeletonStub, createStubLayoutParams())
        }
    }

    /**
     * 设置 占位符与 toolbar 的安全距离
     */
    private fun createStubLayoutParams(): LayoutParams {
        // safeMargin is read when the stubs are created during the first addView, so it has an
        // effect only if it is set before then.
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            if (safeMargin) {
                // findViewById searches only this layout and its descendants, so only a Toolbar
                // with id toolbar inside this layout counts; its layout height becomes each stub's
                // top margin.
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                val safeMarginTop = toolbar?.layoutParams?.height ?: ZERO_VALUE
                topMargin = safeMarginTop
                hideTargetWhenBlank = (safeMarginTop == ZERO_VALUE)
            }
        }
    }

    /**
     * 显示目标视图 隐藏所有占位布局
     */
    fun showTargetView() {
        // Uninflated states are null and skipped by hideView; the target becomes VISIBLE whatever
        // hideTargetWhenBlank says.
        hideView(emptyView)
        hideView(networkErrorView)
        hideView(null)
        hideView(loadingView)
        hideView(skeletonView)
        if (targetView != null) {
            targetView!!.visibility = View.VISIBLE
        }
    }

    /**
     * dispatch to targetView
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return try {
            // A parent asking whether this layout can scroll gets the target's answer. With no
            // target, or if the target throws, the FrameLayout's own check is used.
            targetView?.canScrollVertically(direction) ?: super.canScrollVertically(direction)
        } catch (e: Exception) {
            super.canScrollVertically(direction)
        }
    }

    /**
     * 隐藏所有状态(加载中/空/网络异常)
     */
    private fun hideAllStates() {
        hideView(emptyView)
        hideView(networkErrorView)
        hideView(null)
        hideView(loadingView)
        hideView(skeletonView)
        // INVISIBLE keeps the target's place in the layout while a state covers it.
        if (targetView != null && hideTargetWhenBlank) {
            targetView!!.visibility = View.INVISIBLE
        }
    }


    private fun applyPadding(view: View) {
        // A preset or earlier computed padding is reused directly; only 0 triggers a computation.
        if (extraTopPadding == ZERO_VALUE) {
            // 尚未测量时等布局完成后再计算
            if (measuredHeight == 0) {
                // Before the first measure there is no height to work from, so the view is handed
                // to PlaceholderShowRunnable, which is posted to run later on this view's queue.
                post(PlaceholderShowRunnable(this, view))
            } else {
                applyTopPadding(view)
            }
        } else {
            view.setPadding(0, extraTopPadding, 0, 0)
        }
    }

    /**
     * 获取当前占位控件应该占的顶部padding 结果赋值给extraTopPadding
     */
    fun applyTopPadding(view: View) {
        // Falls back to the screen height when the layout still has not been measured.
        val measuredHeightResult = if (measuredHeight == 0) {
            AppLogger.tag(TAG).errorWithThrowable(
                "NOTE: measuredHeight is ZERO we'l use screenHeight ${ScreenUtils.screenHeight}",
                null
            )
            ScreenUtils.screenHeight
        } else {
            measuredHeight
        }
        // The result is stored, so later state views reuse it. For example, a height of 2000 px
        // with topOffsetPx 330 gives 2000 * 0.382 - 330 = 434 px of top padding.
        extraTopPadding = (measuredHeightResult * 0.382f - topOffsetPx).toInt()

        AppLogger.tag(TAG).info(
            "measuredHeight:$measuredHeight;;topOffset(110dp):$topOffsetPx" + "; resultTopPadding:$extraTopPadding"
        )
        view.setPadding(0, extraTopPadding, 0, 0)
    }


    /**
     * On the first call the empty view is inflated and configured, and the arguments win over the
     * stored fields; later calls only make the view visible again and ignore the arguments.
     */
    fun showEmpty(
        imageRes: Int = -1, content: String? = null,
        btText: String? = null, action: (View.() -> Boolean)? = null
    ) {
        hideAllStates()
        if (emptyView != null) {
            emptyView!!.visibility = View.VISIBLE
        } else {
            val view = emptyStub.inflate()
            applyPadding(view)
            emptyView = view
            view.setBackgroundColor(emptyBackgroundColor)
            val tvContent: TextView? = view.findViewById(R.id.emptyHint)
            // Null content falls back to hintContent, built from the stored primary and secondary
            // texts.
            if (content == null) {
                tvContent?.text = hintContent
            } else {
                tvContent?.text = content
            }
            // emptyHintTextColor starts as Color.WHITE, which is -1 as an Int, so unless it is
            // changed the hint keeps the color set by the layout.
            if (emptyHintTextColor != -1 && tvContent != null) {
                tvContent?.setTextColor(emptyHintTextColor)
            }
            val bText = btText ?: emptyButtonText
            val bt: TextView? = view.findViewById(R.id.emptyBt)
            // With no button text from either source the button is INVISIBLE, so it still keeps
            // its space.
            bt?.visibility = if (null == bText) View.INVISIBLE else View.VISIBLE
            bt?.text = bText
            emptyButtonBg?.let { drawable ->
                bt?.let { btText ->
                    btText.background = drawable
                }
            }
            // -1, the attribute default, leaves the button color from the layout.
            if (emptyButtonTextColor != -1 && bt != null) {
                bt?.setTextColor(emptyButtonTextColor)
            }
            bt?.setOnClickListener(PlaceholderClickListener(action, this, view))
            // imageRes -1 falls back to emptyImageResource; if both are -1, the layout's own image
            // stays.
            val emptyResId = if (imageRes == -1) emptyImageResource else imageRes
            if (emptyResId != -1) {
                view.findViewById<ImageView>(R.id.emptyConvert)?.setImageResource(emptyResId)
            }
        }
    }

    /** The error state: the message, and a button labelled retryHint that runs retry. */
    fun showErrorState(message: String, retryHint: String, retry: () -> Unit) {
        // retry is wrapped as a receiver lambda returning true, the form that showEmpty and
        // PlaceholderClickListener take.
        val retryAction: View.() -> Boolean = {
            retry()
            true
        }
        // Captured before showEmpty because showEmpty configures only a newly inflated view. If an
        // empty view already existed, its hint, button text, visibility and click listener are
        // rewritten below.
        val existing = emptyView
        showEmpty(content = message, btText = retryHint, action = retryAction)
        if (existing != null) {
            existing.findViewById<TextView>(R.id.emptyHint)?.text = message
            existing.findViewById<TextView>(R.id.emptyBt)?.apply {
                visibility = View.VISIBLE
                text = retryHint
                setOnClickListener(PlaceholderClickListener(retryAction, this@PlaceholderLayout, existing))
            }
        }
    }

    /**
     * Unlike showEmpty, action runs on every call with the empty view as receiver; the background
     * color, texts and button are left to the action.
     */
    fun showEmptyWith(action: (View.() -> Unit)?) {
        hideAllStates()
        if (emptyView != null) {
            emptyView?.visibility = View.VISIBLE
            emptyView?.run {
                action?.invoke(this)
            }
        } else {
            val view = emptyStub.inflate()
            applyPadding(view)
            emptyView = view
            view.run {
                action?.invoke(this)
            }
        }
    }


    /**
     * Like showEmpty, the view is configured only on first inflation; later calls just show the
     * cached view and ignore action.
     */
    fun showNetworkError(action: (View.() -> Boolean)?) {
        hideAllStates()
        if (networkErrorView != null) {
            networkErrorView!!.visibility = View.VISIBLE
        } else {
            val view = networkErrorStub.inflate()
            applyPadding(view)
            networkErrorView = view
            view.setBackgroundColor(networkBackgroundColor)
            view.findViewById<ImageView>(R.id.networkErrorConvert)?.run {
                if (networkErrorImageResource != -1) {
                    setImageResource(networkErrorImageResource)
                }
            }
            networkErrorHintView = view.findViewById(R.id.networkErrorHint)
            val hint = networkErrorHintView
            hint?.let {
                // Empty or null texts and 0 colors keep what the network error layout defines.
                if (!networkHintContent.isNullOrEmpty()) {
                    it.text = networkHintContent
                }
            }

            if (networkHintTextColor != 0) {
                networkErrorHintView?.setTextColor(networkHintTextColor)
            }

            view.findViewById<TextView>(R.id.networkErrorBt)?.apply {
                if (!networkButtonHint.isNullOrEmpty()) {
                    text = networkButtonHint
                }
                if (networkButtonHintColor != 0) {
                    setTextColor(networkButtonHintColor)
                }
                networkButtonBg?.run {
                    background = this
                }
                // action goes to PlaceholderDelegateClickListener together with this layout.
                setOnClickListener(PlaceholderDelegateClickListener(action, this@PlaceholderLayout))
            }
        }
    }

    fun showLoading(action: (View.() -> Unit)? = null) {
        // 骨架屏正在显示时不切换到 loading
        if (skeletonView != null && skeletonView!!.visibility == View.VISIBLE) {
            return
        }
        hideAllStates()
        if (loadingView != null) {
            loadingView!!.visibility = View.VISIBLE
        } else {
            // The loading view gets no top padding, and action runs only at its first inflation.
            val view = loadingStub.inflate()
            loadingView = view
            view.setBackgroundColor(loadingBackgroundColor)
            action?.invoke(view)
        }
    }

    /**
     * resId is applied only on the first inflation; later calls reshow the skeleton with its first
     * image.
     */
    fun showSkeleton(@DrawableRes resId: Int) {
        hideAllStates()
        if (skeletonView != null) {
            skeletonView!!.visibility = View.VISIBLE
        } else {
            val view = skeletonStub.inflate()
            skeletonView = view
            view.findViewById<SkeletonImageView>(R.id.skeletonImageView)?.setImageResource(resId)
        }
    }

    fun setNetworkHintContent(content: String) {
        networkHintContent = content
        // Updates the hint on screen if the network error view exists; otherwise the stored text
        // is used when that view inflates.
        networkErrorHintView?.text = content
    }

    fun setEmptyView(@LayoutRes emptyLayoutId: Int) {
        // Takes effect only while the stub has not inflated; after that, showEmpty reuses the view
        // it already made.
        emptyStub.layoutResource = emptyLayoutId
    }

    fun setLoadingView(@LayoutRes loadingLayout: Int) {
        // Takes effect only if called before the first showLoading inflates the stub.
        loadingStub.layoutResource = loadingLayout
    }

    /**
     * Like the setters below, this changes only the stored value, which showEmpty reads when the
     * empty stub first inflates; an empty view that is already inflated keeps its content.
     */
    fun setEmptyImage(@DrawableRes imageResource: Int) {
        if (this.emptyImageResource != imageResource) {
            this.emptyImageResource = imageResource
        }
    }

    fun setEmptyContent(content: CharSequence) {
        this.emptyContent = content
    }

    fun setEmptyButtonText(buttonText: String?) {
        this.emptyButtonText = buttonText
    }

    fun setEmptySecondaryContent(tips: CharSequence) {
        // Shown on a second line under the primary text through hintContent.
        this.emptySecondaryContent = tips
    }

    fun setErrorClickListener(listener: View.OnClickListener) {
        this.errorClickListener = listener
    }

    fun setExtraTopPadding(topPadding: Int) {
        // A non-zero value is used as it is for state views inflated afterwards; 0 makes them
        // compute the padding from the measured height.
        this.extraTopPadding = topPadding
    }

}
