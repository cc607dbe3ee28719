/*
 * Cycles through a fixed set of child views in a flipper, using the configured interval and the in
 * and out animations set up in init. setDataList copies the given views and asks for a rebuild.
 * The view takes no data from test.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.torveria.duapp.libs.du_finance_dsl_base.model.DataPath
import com.torveria.duapp.libs.du_finance_dsl_base.model.LayoutConfig
import com.torveria.duapp.modules.du_yogalayout_common.AddressWrapper
import com.torveria.duapp.modules.du_yogalayout_common.R
import com.torveria.duapp.modules.du_yogalayout_common.model.LoopViewConfig
import com.torveria.duapp.modules.du_yogalayout_common.view.flipper.DslViewFlipper
import dsl.view.DslPredicate

class DslLooperView(
    context: Context,
    val dataPath: DataPath?,
    config: LoopViewConfig,
    val layoutConfig: LayoutConfig?,
    val iUpdate: AddressWrapper?
) :
    DslViewFlipper(context), DslPredicate, IDslNavigateFunc {

    override fun getDslView(): AddressWrapper? = iUpdate

    /**
     * Copy of the last list passed to setDataList.
     */
    private val viewList = ArrayList<View>()
    private var laidOut = false

    /**
     * Ignores the map and always returns false.
     */
    override fun test(map: Map<*, *>?): Boolean = false

    fun setDataList(dataList: List<View>) {
        viewList.clear()
        viewList.addAll(dataList)
        rebuildViews()
    }

    // Children are added only once; later calls keep the first set of views
    fun rebuildViews() {
        if (laidOut) return
        laidOut = true
        // Clears both current children and children still animating out before the list is added.
        removeAllViews()
        clearDisappearingChildren()
        viewList.forEach {
            addView(it)
        }
        if (childCount > 1) {
            attached = true
            setFlipping(false)
        } else {
            attached = false
            setFlipping(true)
        }
    }

    init {
        // The config is read only here, so the flip interval stays fixed for the life of the view.
        setFlipInterval(config.getScrollIntervalMillisecond())
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.module_uy_anim_go_in_unit))
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.module_uy_anim_go_out_unit))
        setAnimateFirstView(false)
    }
}
