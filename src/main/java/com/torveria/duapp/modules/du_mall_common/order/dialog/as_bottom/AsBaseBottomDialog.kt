/*
 * Builds a shared bottom-sheet frame for after-sale dialogs: a title bar picked by
 * getTitleBarStyle, a content area filled by createCustomContent or by the resource from
 * getContentTopPadding, and a bottom row with negative and positive buttons. Each lifecycle
 * override hands off to AsBaseBottomDialogBoostWeave, which times the step and calls back into the
 * matching dispatch method or createViewWithTitleBar, and those run the superclass logic. The
 * binding captured in onCreateViewBinding is shared by initView and by every button setter.
 * initView wires the title bar and buttons, then calls the subclass's setupContent last.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.depositv2.module.delivery_manage.dialog.AppointMergeCancelDialog
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutAfterSaleBaseBottomDialogBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.attachToTitleBar
import app.display.ScreenUtils as DensityUtils2

/**
 * 售后底部弹窗基类（统一样式，支持多种实现方式）
 * 
 * ### TitleBarStyle选择
 * - `RIGHT_CLOSE`: "标题"---X（默认）
 * - `LEFT_ARROW`: <-"标题"
 * - `EDGE_ACTION`: "标题" ……完成、关闭
 * - `LEFT_TITLE`: "标题"----"副标题"
 * 
 * ## 方法说明
 * - `createCustomContent()`: 创建自定义内容（简单场景）
 * - `createViewWithTitleBar()`: 创建根布局，添加内容与标题栏
 * - `setupContent()`: 初始化内容逻辑
 * - `onConfirmClick()`: 处理确认按钮点击
 * 
 * @see AsBottomView
 * @see TitleBarStyle
 */
abstract class AsBaseBottomDialog : MallBaseBottomDialog() {

    /**
     * 标题栏样式
     */
    enum class TitleBarStyle {
        /**
         *"标题"---X
         */
        RIGHT_CLOSE,

        /**
         * <-"标题"
         */
        LEFT_ARROW,

        /**
         *"标题" ……完成、关闭
         */
        EDGE_ACTION,

        /**
         * "标题"----"副标题"
         */
        LEFT_TITLE,

        /**
         * 居中
         */
        CENTER_TITLE,

        /**
         * 左侧带图标的标题
         */
        LEFT_ICON_TITLE,

        /**
         * 完全自定义
         */
        CUSTOM
    }


    /**
     * Assigned only in onCreateViewBinding, so every binding!! access below throws
     * NullPointerException if it is called before that inflation has run.
     */
    private var binding: LayoutAfterSaleBaseBottomDialogBinding? = null

    /**
     * onResume 时回调
     */
    var onResumeCallback: (() -> Unit)? = null

    /**
     * 内容区域的布局资源 id
     * 默认返回 0；返回非 0 时会 inflate 到 contentLayout 中
     */
    open fun getContentTopPadding(): Int = 0


    /**
     * 设置/获取标题栏样式
     * 返回 null 使用默认样式（RIGHT_CLOSE），支持的样式：
     * - TitleBarStyle.RIGHT_CLOSE: 右侧关闭按钮
     * - TitleBarStyle.LEFT_ARROW: 左侧返回按钮
     * - TitleBarStyle.EDGE_ACTION: 两侧操作
     * - TitleBarStyle.LEFT_TITLE: 左侧标题（副标题样式）
     */
    open fun getTitleBarStyle(): TitleBarStyle? = null

    /**
     * 是否是合并取消弹窗
     * 默认判断当前实例是否为 [AppointMergeCancelDialog]
     */
    open fun isMergeCancelDialog(): Boolean {
        return this is AppointMergeCancelDialog
    }

    /**
     * Set only inside createViewWithTitleBar. It stays null when neither custom content nor a
     * non-zero getContentTopPadding is supplied, and then the title bar calls in initView,
     * showTitleBarDivider and setTitleText do nothing.
     */
    var titleBar: AsBottomView? = null

    /**
     * 重写此方法以返回自定义标题栏 View
     * 如果 [getTitleBarStyle] 返回 [TitleBarStyle.CUSTOM]，则需要实现此方法
     */
    open fun createCustomTitleBar(context: Context): AsBottomView? = null

    /**
     * 创建自定义内容
     * @param inflater LayoutInflater
     * @param parent 父容器（用于包裹内容）
     * @return 创建的内容 ViewBinding，如果返回 null 则使用 [getContentTopPadding] 指定的布局
     */
    open fun createCustomContent(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        return null
    }

    /**
     * Returns null while the fragment has no context. A null style falls through to else and gives
     * the right-close bar, and CUSTOM returns whatever createCustomTitleBar returns, which may be
     * null, so no bar is added.
     */
    fun createTitleBar(): AsBottomView? {
        val context = context ?: return null
        return when (getTitleBarStyle()) {
            TitleBarStyle.RIGHT_CLOSE -> AsRightCloseTitleBar(context)
            TitleBarStyle.LEFT_ARROW -> AsLeftArrowTitleBar(context)
            TitleBarStyle.EDGE_ACTION -> AsEdgeActionTitleBar(context)
            TitleBarStyle.LEFT_TITLE -> AsLeftTitleTitleBar(context)
            TitleBarStyle.LEFT_ICON_TITLE -> AsIconLeftTitleBar(context)
            TitleBarStyle.CENTER_TITLE -> AsCenterTitleBar(context)
            TitleBarStyle.CUSTOM -> createCustomTitleBar(context)
            else -> AsRightCloseTitleBar(context)
        }
    }

    // 生命周期方法经 boost weaver 插桩，用于统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        // The call path is override, then the weave object, then dispatchCreate, then
        // super.onCreate; the other lifecycle overrides below follow the same pattern.
        AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AsBaseBottomDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * The dispatch methods let the weave object reach the superclass implementations, which it
     * cannot call from outside the class.
     */
    fun dispatchCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun dispatchResume() {
        super.onResume()
        // The callback runs after super.onResume, so the fragment is already resumed when it
        // fires.
        onResumeCallback?.invoke()
    }

    fun dispatchStart() {
        super.onStart()
    }

    fun dispatchViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 创建主内容布局
     * 使用 [createCustomContent] 创建内容，如果返回 null 且 [getContentTopPadding] 不为 0，则将该布局 inflate 到 contentLayout；
     * 两种情况下都会添加标题栏
     */
    fun createViewWithTitleBar(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root from the superclass is looked up below for the ids contentLayout and
        // titleBarView; a null root is returned as is, and no content or title bar is added.
        val root = super.onCreateView(inflater, container, savedInstanceState)

        if (root == null) return null

        // 尝试使用 createCustomContent 创建内容
        val customBinding = createCustomContent(LayoutInflater.from(context), root.findViewById(R.id.contentLayout))

        if (customBinding != null) {
            // 创建标题栏并添加到根布局
            val titleBarView = createTitleBar()
            if (titleBarView != null) {
                this.titleBar = titleBarView
                // If the container id is missing or the view is not a FrameLayout, the bar is
                // still stored in titleBar, so initView wires it, but it is never attached to the
                // view tree.
                val titleBarContainer = root.findViewById<View>(R.id.titleBarView) as? FrameLayout
                if (titleBarContainer != null) {
                    titleBarContainer.attachToTitleBar(
                        child = titleBarView.asView(),
                        immersive = true
                    )
                }
            }
        } else if (getContentTopPadding() != 0) {
            val contentLayout = root.findViewById<FrameLayout?>(R.id.contentLayout)
            // The value from getContentTopPadding is passed to inflate as a layout resource and
            // attached to contentLayout. It is read twice here, so a subclass should return the
            // same value each time.
            contentLayout?.inflate(getContentTopPadding(), true)

            // 添加标题栏
            val titleBarView = createTitleBar()
            if (titleBarView != null) {
                this.titleBar = titleBarView
                val titleBarContainer = root.findViewById<View>(R.id.titleBarView) as? FrameLayout
                if (titleBarContainer != null) {
                    titleBarContainer.attachToTitleBar(
                        child = titleBarView.asView(),
                        immersive = true
                    )
                }
            }
        }
        return root
    }

    /**
     * 初始化内容 View
     */
    final override fun initView(root: View?) {
        // Both title bar callbacks are registered before setupContent runs, so a subclass can
        // replace them by calling the setters again on titleBar.
        titleBar?.setOnCloseClick { onCloseClick() }
        titleBar?.setOnCompleteClick { onConfirmClick() }

        // By default the bottom button row shows only when isMergeCancelDialog is true;
        // setBottomActionVisible can change this later, for example from setupContent.
        binding!!.bottomActionView.visibility = if (isMergeCancelDialog()) View.VISIBLE else View.GONE
        binding!!.viewLine.visibility = View.VISIBLE

        binding!!.btnBottomNegative.setDefaultClickListener {
            onCancelClick()
        }
        binding!!.btnBottomPositive.setDefaultClickListener {
            onConfirmClick()
        }

        // The negative button gets its listener but starts hidden; setNegativeButtonText makes it
        // visible again.
        hideNegativeButton()

        // Sets 20dp of horizontal padding and 10dp of vertical padding, converted to pixels.
        binding!!.bottomButtons.setPadding(
            DensityUtils2.dpToPx(20f),
            DensityUtils2.dpToPx(10f),
            DensityUtils2.dpToPx(20f),
            DensityUtils2.dpToPx(10f)
        )

        // 调用子类实现的内容设置方法
        setupContent()
    }

    /**
     * 设置内容逻辑
     * 在 View 创建完成后调用，用于设置具体的业务逻辑
     * 
     * 此方法会在 [initView] 中被调用
     */
    abstract fun setupContent()

    /**
     * 当点击确认按钮时调用
     * 
     * 子类应重写此方法处理确认逻辑
     */
    /** The title bar's close icon; it closes the dialog unless a subclass does more. */
    open fun onCloseClick() {
        // Reached from the title bar's close callback registered in initView.
        dismiss()
    }

    /**
     * Reached from both the title bar's complete callback and the positive button, so an override
     * handles both.
     */
    open fun onConfirmClick() {
        // no-op
    }

    /**
     * 当点击取消按钮时调用；默认关闭弹窗，子类可重写
     */
    open fun onCancelClick() {
        dismiss()
    }

    /**
     * 设置负按钮文本
     */
    fun setNegativeButtonText(text: String?) {
        // Also makes the button visible, undoing the hideNegativeButton call made in initView.
        binding!!.btnBottomNegative.visibility = View.VISIBLE
        binding!!.btnBottomNegative.text = text
    }

    /**
     * 隐藏负按钮
     */
    fun hideNegativeButton() {
        binding!!.btnBottomNegative.visibility = View.GONE
    }

    /**
     * 设置正按钮是否可用
     */
    fun setPositiveEnabled(enabled: Boolean) {
        binding!!.btnBottomPositive.isEnabled = enabled
    }

    /**
     * 设置正按钮文本
     */
    fun setPositiveButtonText(text: CharSequence?) {
        // Also makes the button visible, whatever setPositiveVisible set earlier.
        binding!!.btnBottomPositive.visibility = View.VISIBLE
        binding!!.btnBottomPositive.text = text
    }



    /**
     * 显示或隐藏正按钮
     */
    fun setPositiveVisible(visible: Boolean) {
        binding!!.btnBottomPositive.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 显示或隐藏底部容器
     */
    fun setBottomActionVisible(visible: Boolean) {
        binding!!.bottomActionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    final override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The method is final, so every subclass shares this layout; capturing the binding here is
        // what makes the binding!! accesses elsewhere valid.
        return LayoutAfterSaleBaseBottomDialogBinding.inflate(inflater, parent, attachToParent).also {
            binding = it
        }
    }

    override fun getAutoFit(): AutoFit {
        return AutoFit.Content
    }

    /**
     * Returns null while the fragment has no context; otherwise it loads a fixed drawable
     * resource.
     */
    final override fun getBackgroundDrawable(): Drawable? {
        return context?.let { context ->
            ContextCompat.getDrawable(
                context,
                2131230917
            )
        }
    }

    /**
     * Does nothing when no title bar was created.
     */
    fun showTitleBarDivider() {
        titleBar?.setTitleBarDividerLine(true)
    }

    fun setTitleText(text: CharSequence?) {
        titleBar?.setTitleText(text)
    }
}
