/*
 * Declares an ARouter provider that builds a list of DSL elements from a possibly null DslModel.
 * It also renders such a list into a possibly null View for a context id, taking a callback for
 * after rendering.
 */
package com.torveria.duapp.libs.du_finance_dsl_base.service

import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.libs.du_finance_dsl_base.model.VirtualTreeNode
import dsl.view.DslNodeBase

interface IDslService : IProvider {

    fun buildVirtualTree(model: DslModel?): ArrayList<DslNodeBase.DslElement>

    fun renderView(
        elementList: List<DslNodeBase.DslElement>,
        ctxId: String?,
        doAfterRender: (View) -> Unit
    ): View?
}
