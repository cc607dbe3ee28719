/*
 * Base FrameLayout for data-driven module views. On construction it inflates its content from
 * createViewBinding, falling back to getLayoutId. It then receives values through update, which
 * stores each value, calls onChanged when the value differs, and forwards every value to any
 * observers registered via addObserver2. Layout and measure passes are wrapped in named trace
 * sections when EnvFlags.enabled is set, and the companion sets the enabled or clickable state
 * across whole view trees.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.os.TraceCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.modules.du_mall_common.feedback.FeedBackHolder
import app.debug.EnvFlags

/**
 * 提供获取当前View数据的能力
 */
abstract class AbsModuleView<T> : FrameLayout, ValueObserver<T>, ModuleReleasable,
    ModuleDataListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Runs while the base class is being constructed, so subclass overrides of createViewBinding
     * and getLayoutId execute before the subclass's own properties are initialized. A binding is
     * inflated unattached and its root added here; when the binding is null, a layout ID of 0
     * means nothing is inflated.
     */
    init {
        createViewBinding(
            LayoutInflater.from(context), this, false
        )?.apply {
            addView(root)
        } ?: kotlin.run {
            val layoutId = getLayoutId()
            if (layoutId != 0) {
                // Unlike the layout and measure passes, inflation is traced whether or not
                // EnvFlags.enabled is set.
                TraceCompat.beginSection("inflate#${javaClass.simpleName}")
                this.inflate(layoutId, true)
                TraceCompat.endSection()
            }
        }
    }

    fun getSimpleViewName(): String {
        return javaClass.simpleName
    }

    var data: T? = null
    var observers: ObserverList<T>? = null

    override fun update(data: T) {
        // Uses equals, so an equal but distinct instance skips onChanged while observers still
        // receive it.
        val changed: Boolean = this.data != data
        this.data = data

        if (changed) {
            onChanged(data)
        }

        // Observers are called on every update, changed or not, after onChanged; each item is cast
        // unchecked to ValueObserver<T>.
        observers?.let {
            it.items.forEach { observer ->
                @Suppress("UNCHECKED_CAST") (observer as ValueObserver<T>).update(data)
            }
        }
    }

    override fun onEvent(eventType: Int, value: Any?) {
    }

    override fun release() {
    }

    /**
     * 一些类似埋点生成唯一标识，需要获取埋点 id &amp; spuId 等操作
     */
    open fun getExposureIdOrTagList(): List<Any>? {
        return null
    }

    /**
     * 部分曝光的 id
     */
    open fun getPartialExposeIds(): List<Int>? {
        return null
    }

    /**
     * @return Pair(width, height)
     */
    open fun getWidthHeight(): Pair<Int, Int>? {
        return null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (EnvFlags.enabled) {
            TraceCompat.beginSection("onLayout#${javaClass.simpleName}")
        }
        super.onLayout(changed, left, top, right, bottom)
        if (EnvFlags.enabled) {
            TraceCompat.endSection()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (EnvFlags.enabled) {
            TraceCompat.beginSection("onMeasure#${javaClass.simpleName}")
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (EnvFlags.enabled) {
            TraceCompat.endSection()
        }
    }

    /**
     * Creates the list on first use and skips a holder already present, so repeated calls register
     * it once; update later casts it to ValueObserver<T>, so the holder must implement that
     * interface or a ClassCastException follows.
     */
    fun addObserver2(holder: FeedBackHolder<*>) {
        if (observers == null) {
            observers = ObserverList()
        }
        observers?.let {
            if (!it.items.contains(holder)) it.items.add(holder)
        }
    }

    /**
     * 代替 getLayoutId
     */
    open fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Returning null makes init fall back to getLayoutId.
        return null
    }

    /**
     * 数据变化时的回调
     */
    @Deprecated("标记过时并不是说不要使用改方法，这是一个警告，请搞清楚update和onChanged的区别！onChange是对update的优化，具体见上方注释")
    open fun onChanged(o: T) {
    }

    /**
     * 默认的布局资源文件ID
     * 初始化将回自动填充
     */
    @Deprecated("废弃", ReplaceWith("use getLayoutBinding instead"))
    @LayoutRes
    open fun getLayoutId(): Int {
        return 0
    }

    companion object {
        /**
         * 递归设置 view 及其所有子 view 的 enabled 状态
         */
        @JvmStatic
        fun setEnabledRecursive(view: View, enabled: Boolean) {
            // Children are handled depth-first before their parent; for example, a layout holding
            // two buttons sets both buttons first and then itself.
            if (view is ViewGroup) {
                val count = view.childCount
                var i = 0
                while (i < count) {
                    setEnabledRecursive(view.getChildAt(i), enabled)
                    i++
                }
            }
            view.isEnabled = enabled
        }

        /** Sets the clickable state of the view and of every view below it. */
        @JvmStatic
        fun recursionSetClickable(view: View, clickable: Boolean) {
            // Same order as setEnabledRecursive: children first, then the parent.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    recursionSetClickable(view.getChildAt(i), clickable)
                }
            }
            view.isClickable = clickable
        }
    }
}
