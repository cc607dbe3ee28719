/*
 * Callback that clears a branch bank model's content and sets its visibility to the flag fixed at
 * construction.
 */
package com.torveria.duapp.modules.tcc.view

import com.torveria.duapp.modules.tcc.model.AggregateBranchBankModel

class BranchBankVisibilityUpdate(private val visible: Boolean) : Function2<AggregateBranchBankModel, Int, Unit> {
    override fun invoke(model: AggregateBranchBankModel, index: Int) {
        model.content = ""
        model.isVisible = visible
    }

}
