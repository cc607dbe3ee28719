/*
 * Module row with no binding or update logic of its own. It only supplies a fixed layout resource
 * id through getLayoutId.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.tcc.model.SignUpListModel

class TccCategoryMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<SignUpListModel>(context, attrs, defStyleAttr) {

    override fun getLayoutId() = 2131493628
}
