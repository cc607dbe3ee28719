/*
 * Base for list item views that build their content at construction and then render data pushed in
 * through setData. initView first asks inflateBinding for a ViewBinding and adds its root. If that
 * returns null it falls back to getLayoutId, and a 0 id leaves the view empty. setData stores the
 * item, hands it to the subclass's setDataToView, then reports exposure through onExposed, whose
 * default forwards to trackExposure.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.home.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import customview.AgreementUrlCallback
import listitem.ApplyListItem

/**
 * 通过 ViewBinding 或布局 id 填充内容的自定义 View 基类
 */
abstract class BaseCustomView<DATA : ApplyListItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AgreementUrlCallback<DATA> {

    override fun onApplyItem(item: ApplyListItem) {
    }

    /**
     * 优先级最高
     * ViewBinding 布局的话，请重写该方法
     */
    open fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return null
    }

    /**
     * 最近一次设置的数据
     */
    @JvmField
    var data: DATA? = null

    /**
     * initView runs during superclass construction, so overrides of inflateBinding and getLayoutId
     * execute before the subclass's own property initializers and must not depend on them.
     */
    init {
        initView()
    }

    private fun initView() {
        val binding = inflateBinding(LayoutInflater.from(context), this, false)
        //处理 binding
        if (binding != null) {
            // RecyclerView.LayoutParams is a subclass of MarginLayoutParams, so it is checked
            // first, or existing params would be replaced by a copy. Inside a constructor
            // layoutParams is normally still null, which gives full width and wrap-content height.
            layoutParams = when (layoutParams) {
                null -> RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                is RecyclerView.LayoutParams -> layoutParams
                is MarginLayoutParams -> RecyclerView.LayoutParams(layoutParams as MarginLayoutParams)
                else -> RecyclerView.LayoutParams(layoutParams)
            }
            addView(binding.root)
        } else {
            //处理 layout id 的情况
            inflateByLayoutId()
        }
    }

    private fun inflateByLayoutId() {
        val resource = getLayoutId()
        if (resource != 0) {
            //当子类没重写getLayoutBinding的时候进来了
            val root = LayoutInflater.from(
                context
            ).inflate(resource, this, true)
            // With attachToRoot true, inflate returns this view itself, so this sets the same
            // params on this frame as the binding path does.
            root.layoutParams = when (root.layoutParams) {
                null -> RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                is RecyclerView.LayoutParams -> root.layoutParams
                is MarginLayoutParams -> RecyclerView.LayoutParams(root.layoutParams as MarginLayoutParams)
                else -> RecyclerView.LayoutParams(root.layoutParams)
            }
        }
    }

    /**
     * 请重写[inflateBinding]
     */
    @LayoutRes
    @Deprecated("废弃", ReplaceWith("use getLayoutBinding instead"))
    open fun getLayoutId(): Int {
        return 0
    }

    abstract fun setDataToView(data: DATA)

    /**
     * Order matters: data is assigned before setDataToView so subclasses can read this.data while
     * rendering, and exposure is reported only after the view is filled.
     */
    override fun setData(data: DATA) {
        this.data = data
        setDataToView(data)
        onExposed(data)
    }

    /** The item is shown on the page: views that report its exposure override this or trackExposure. */
    @Suppress("UNCHECKED_CAST")
    open fun onExposed(item: ApplyListItem) {
        trackExposure(item as DATA)
    }

    open fun trackExposure(item: DATA) {
    }
}
