/*
 * Abstract bottom-sheet dialog base that builds a titled header with a close icon and leaves
 * content, footer and data loading to subclasses. initView pads the subclass head layout and adds
 * a bold title view and an icon-font close view to it. It then creates the exposure helper over
 * the subclass RecyclerView and the shared adapter with exposure disabled, and calls initHeader,
 * initAdapter, initFootView and initListeners in that order. onCreate starts loadData, and the
 * lazy load-more presenter is also wired to loadData.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.setGravity
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import app.display.ScreenUtils
import app.loadmore.LoadMorePresenter

/**
 * 顶部带有标题栏的BottomSheetDialog
 */
abstract class MallSimpleBottomSheetDialog : MallBaseBottomSheetDialog() {

    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Adapter
     */
    val adapter: NormalModuleAdapter = NormalModuleAdapter(false, DEFAULT_VALUE)

    /**
     * RecyclerView 曝光辅助器
     */
    val exposureHelper by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access, so getRecyclerView must already return the subclass view by then;
        // in initView that first access comes after initHeader.
        MallModuleExposureHelper(this, getRecyclerView(), adapter, false)
    }

    /**
     * LoadMore
     */
    val loadMoreHelper by lazy(LazyThreadSafetyMode.NONE) {
        // The presenter gets loadData as its load callback plus the value 3; NONE mode adds no
        // locking, so first access has to stay on one thread.
        LoadMorePresenter.create({ loadData() }, 3)
    }

    abstract fun getHeadLayout(): FrameLayout

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getFootLayout(): FrameLayout

    abstract fun initAdapter()

    abstract fun initHeader()

    abstract fun initFootView()

    abstract fun initListeners()

    abstract fun initParams()

    /**
     * Final, so every subclass reports true.
     */
    final override fun isIncomeDialog(): Boolean {
        return true
    }

    /**
     * 加载数据
     */
    abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A null view returns early, so header, adapter, footer and listeners are then never
     * initialised.
     */
    final override fun initView(view: View?) {
        if (view == null) {
            return
        }
        getHeadLayout()
        getHeadLayout().apply {
            // 20dp is converted to pixels once and used on all four sides.
            val padding = ScreenUtils.dp2px(20)
            setPadding(padding, padding, padding, padding)
            addTextView(TextView(view.context)) {
                layoutWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER_VERTICAL, this)
                setTextColor(Color.parseColor("#14151A"))
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
                TextViewUtils.setTextDrawables(this, 2131755705, 18, "#000000", 4, 944)
            }
            // The close view is created first so the factory lambda hands this same instance to
            // DslViewUtils, which adds it to the head layout.
            val closeView = IconFontTextView(context)
            DslViewUtils.handleView(context, this, null, true, IconFontTextView::class.java, { closeView }) {
                layoutWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Combining both flags keeps the close icon vertically centred and pinned to the
                // end edge, opposite the title.
                setGravity(Gravity.CENTER_VERTICAL or Gravity.END, this)
                textSize = 20f
                setTextColor(Color.parseColor("#AAAABB"))
                text = getString(R.string.mall_common_font_delete)
                onClick { }
            }
        }
        getRecyclerView()
        initHeader()
        getRecyclerView()
        // Reading exposureHelper here forces its lazy creation at this point; exposure is switched
        // off while the helper is left unsuspended.
        exposureHelper.apply {
            exposureEnabled = false
            setSuspended(false)
        }
        getFootLayout()
        // The adapter is set up after the exposure helper exists and before the footer and
        // listeners.
        initAdapter()
        initFootView()
        initListeners()
    }

    /**
     * Final, so loadData runs on every creation, including recreation with saved state.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadData()
    }

    override fun onResume() {
        super.onResume()
    }
}
