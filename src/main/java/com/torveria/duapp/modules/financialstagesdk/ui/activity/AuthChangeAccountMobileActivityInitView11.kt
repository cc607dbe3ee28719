/*
 * Fills a tracking map with finance_source "201", matching the page-view event, and adds the
 * next-step label as tgt_name.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.util.ArrayMap

internal object AuthChangeAccountMobileActivityInitView11 : Function1<ArrayMap<String, Any>, Unit> {
    override fun invoke(map: ArrayMap<String, Any>) {
        map["finance_source"] = "201"
        map["tgt_name"] = "下一步"
    }
}
