/*
 * Serves DSL views as an ARouter-registered service. init must run first because it creates the
 * DslViewBuilder that both buildVirtualTree and renderView read. renderView chooses one element
 * from a built list by its label and builds that element's view tree with this object as creator.
 * It then applies the element's visibility data and gives the view to the caller's callback before
 * returning it. getDslView returns null, so this creator offers no model listener of its own.
 */
package com.torveria.duapp.modules.du_yogalayout_common.service

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService
import com.torveria.duapp.modules.du_yogalayout_common.DslModelListener
import com.torveria.duapp.modules.du_yogalayout_common.DslViewBuilder
import com.torveria.duapp.modules.du_yogalayout_common.DslViewCreator
import com.torveria.duapp.modules.du_yogalayout_common.DslViewUtils
import com.torveria.duapp.modules.du_yogalayout_common.view.dslview.IDslNavigateFunc
import dsl.view.DslNodeBase.DslElement
import initializer.ModuleInitializer

@Route(path = "/financial_dsl/DslService")
class DslServiceImpl : IDslService, DslViewCreator, IDslNavigateFunc {
    /**
     * Assigned only in init when the context is non-null. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helper: DslViewBuilder
    override fun init(context: Context?) {
        // Runs before the null check, so it is called even when the context is null.
        ModuleInitializer.init(this, context)
        if (context != null) {
            helper = DslViewBuilder(context)
        }
    }

    override fun buildVirtualTree(model: DslModel?): ArrayList<DslElement> {
        return helper.buildNodeList(model)
    }

    override fun getDslView(): DslModelListener? {
        return null
    }

    override fun navigateTo(context: Context, map: Map<*, *>?, function: (() -> DslModel?)?) {
        // The qualified super call selects IDslNavigateFunc's default implementation.
        super<IDslNavigateFunc>.navigateTo(context, map, function)
    }

    override fun createView(context: Context, node: VirtualTreeNode?, d: DslModelListener?): View {

        return DslViewCreator.DslLayoutBuilder.createViewTree(this, context, node, d)
    }

    override fun renderView(list: List<DslElement>, string: String?, function: (View) -> Unit): View? {
        // The first element whose label equals the string wins. With no match, null is returned
        // and the callback never runs.
        val node = list.firstOrNull { it.label == string } ?: return null
        // Builds from the element's node, using the helper's context and no listener.
        val view = DslViewCreator.DslLayoutBuilder.createViewTree(this, helper.context, node.node, null)
        DslViewUtils.applyVisibility(node.data, view)
        // The callback sees the view after visibility is applied and before it is returned.
        function(view)
        return view
    }

    override fun showAlertDialog(activity: FragmentActivity, map: Map<*, *>?, function: ((Map<*, *>?) -> Unit)?, function1: ((Map<*, *>?) -> Unit)?, function2: ((Map<*, *>?) -> Unit)?): DuCommonDialog? {
        throw NullPointerException()
    }
}
