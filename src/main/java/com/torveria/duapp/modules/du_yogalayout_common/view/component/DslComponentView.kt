/*
 * Hosts a DSL-built view inside a module view. update accepts only a DslElement, clears old
 * children and adds the element's prebuilt view at full width and wrapped height. It then applies
 * the element's visibility. onModuleViewCallback reads the element's exposureTrack map. When that
 * map names a list key, it reports exposure once per list item; otherwise it reports exposure once
 * for the element's data.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.callback.ModuleViewCallback
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import com.torveria.duapp.modules.du_yogalayout_common.DslModelListener
import com.torveria.duapp.modules.du_yogalayout_common.DslViewCreator
import com.torveria.duapp.modules.du_yogalayout_common.DslViewUtils
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.IDslNavigateFunc
import dsl.view.DslNodeBase.DslElement

class DslComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), DslViewCreator, IDslNavigateFunc, ModuleViewCallback {
    /**
     * Returns 0 as the layout id; content comes from addView in update.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getDslView(): DslModelListener?{
        return callback
    }

    /**
     * getDslView returns this field, which stays null until a caller assigns it.
     */
    var callback: DslModelListener? = null

    override fun onModuleViewCallback() {
        // Null data or a missing exposureTrack ends the call early. Non-null data of another type
        // makes the cast throw.
        val t = data as DslElement? ?: return
        val track = t.path?.exposureTrack ?: return

        // If exposureTrack is not a map, trackMap and path are null, so the else branch calls
        // trackExposure with a null map.
        val trackMap = track as? Map<*, *>
        var path = trackMap?.get("trackInfoList") as? String
        if (!path.isNullOrEmpty()) {
            val trackListData = (data as DslElement?)?.data
            // Looks up the stripped key in the element's data, so "$$items" becomes "items". A
            // missing key or a non-list value gives null, and nothing is tracked.
            var listData = trackListData?.let {
                // the key may carry up to two leading "$" markers
                if(path!!.startsWith("$")){
                    path = path!!.substring(1)
                }
                if(path!!.startsWith("$")){
                    path = path!!.substring(1)
                }
                it[path]
            } as? List<*>
            if(!listData.isNullOrEmpty()){
                // Each item is passed as a map, or as null if it is not one, alongside the
                // element's full data.
                listData.forEach {data ->
                    trackExposureWithCallback(trackMap,data as? Map<*,*>,(this.data as DslElement?)?.data)
                }
            }
        } else {
            trackExposure(trackMap, (this.data as DslElement?)?.data)
        }
    }



    override fun navigateTo(context: Context, map: Map<*, *>?, function: (() -> DslModel?)?) {
        super<IDslNavigateFunc>.navigateTo(context, map, function)
    }

    override fun release() {
        // Only the child views are removed; callback and data stay set.
        removeAllViews()
    }

    override fun createView(context: Context, node: VirtualTreeNode?, d: DslModelListener?): View {

        return DslViewCreator.DslLayoutBuilder.createViewTree(this, context, node, d)
    }

    override fun update(data: Any?) {
        // A null or non-DslElement argument throws here, before super.update runs.
        data as DslElement
        super.update(data)
        // Old children are cleared even when the element has no view, which leaves the container
        // empty.
        removeAllViews()
        val rootView = data.view ?: return
        // gravity -1: no gravity set
        val p = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1)
        p.marginStart = 0
        p.topMargin = 0
        p.marginEnd = 0
        p.bottomMargin = 0
        addView(rootView,p)
        // Visibility is applied after the view is attached, using the element's data.
        DslViewUtils.applyVisibility(data.data, rootView)
    }

    override fun showAlertDialog(activity: FragmentActivity, map: Map<*, *>?, function: ((Map<*, *>?) -> Unit)?, function1: ((Map<*, *>?) -> Unit)?, function2: ((Map<*, *>?) -> Unit)?): DuCommonDialog? {
        throw NullPointerException()
    }
}
