/*
 * Lays out one debt entry as a full-width horizontal row, vertically centred, holding two text
 * views built from the same DebtDetails.
 */
package com.torveria.duapp.modules.du_mall_account.util

import android.view.Gravity
import android.widget.LinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_account.model.DebtDetails

/**
 * 债务行
 */
internal class DebtDetailRowLambda(
    private val details: DebtDetails
) : Function1<LinearLayout, Unit> {
    override fun invoke(row: LinearLayout) {
        row.layoutWidthHeight(-1, -2)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        // The order of these calls sets the left-to-right order: the item name comes first and the
        // amount after it.
        row.addNewTextView(DebtItemNameLambda(details))
        row.addNewTextView(DebtAmountLambda(details))
    }
}
