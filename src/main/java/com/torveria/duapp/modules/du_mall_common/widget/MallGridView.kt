/*
 * Shows a list of models as a grid. A RecyclerView fills the width, with a GridLayoutManager and a
 * NormalModuleAdapter, and init adds it as the only child. setData sets the column count from
 * registerColumnCountGetter, which always returns 5, then hands the non-null items to the adapter.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight

class MallGridView<M> : ConstraintLayout {

    @JvmOverloads
    public constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context, attributeSet, defStyleAttr
    )

    private val recyclerView = RecyclerView(context).apply {
        layoutWidthHeight(MATCH_PARENT, WRAP_CONTENT)
        clipToPadding = false
        itemAnimator = null
    }

    val registerColumnCountGetter: () -> Int = { 5 }

    /**
     * This is first read in init; registerColumnCountGetter is declared earlier, so it is already
     * set when the lazy block runs.
     */
    private val manager: GridLayoutManager by lazy {
        GridLayoutManager(context, registerColumnCountGetter())
    }

    val moduleAdapter: NormalModuleAdapter by lazy {
        NormalModuleAdapter(false, 0)
    }

    /**
     * 默认的key生成器
     */
    private val registerModelKeyGetter: (data: M) -> String = { data: M ->
        data.hashCode().toString()
    }

    fun setData(dataList: List<M>?) {
        // The getter is read again on each call, so the span count follows it.
        manager.spanCount = registerColumnCountGetter()
        // A null list shows no items.
        moduleAdapter.setItems(dataList?.filterNotNull().orEmpty())
    }

    init {
        recyclerView.layoutManager = manager
        recyclerView.adapter = moduleAdapter
        addView(recyclerView)
    }
}
