/*
 * Assembles the body of an extract-error view: a full-width vertical container padded by 20dp
 * through PaddingHelper, holding the control-result text, then one row per debt detail in list
 * order.
 */
package com.torveria.duapp.modules.du_mall_account.util

import android.widget.LinearLayout
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.libs.layout.dsl.builder.addNewLinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.libs.layout.dsl.helper.PaddingHelper
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_account.model.ExtractErrorInfo
import app.display.ScreenUtils

/**
 * 构建详情单
 */
internal class ExtractErrorContentLambda(
    private val info: ExtractErrorInfo
) : Function1<LinearLayout, Unit> {
    override fun invoke(container: LinearLayout) {
        container.layoutWidthHeight(-1, -2)
        container.orientation = LinearLayout.VERTICAL
        PaddingHelper.padding(ScreenUtils.dpToPx(20), container)
        // With an empty control result no text view is added, and with null debt details no rows
        // are added, so the container can end up holding only its padding.
        if (info.controlResult.isNotEmpty()) {
            container.addNewTextView(ControlResultTextLambda(info))
        }
        info.debtControlDetails?.debtDetails?.forEach { item ->
            container.addNewLinearLayout(DebtDetailRowLambda(item))
        }
    }
}
