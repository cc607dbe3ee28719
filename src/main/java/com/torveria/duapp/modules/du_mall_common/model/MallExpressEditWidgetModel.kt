/*
 * Mutable state for the express edit widget: text fields default to empty strings and click
 * listeners to null, so a view can bind any subset of them.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.view.View

data class MallExpressEditWidgetModel(
    var expressCode: String = "",
    var expressName: String = "",
    var expressNo: String = "",
    var screenshotDesc: String = "",
    var scanCodePageListener: (View.OnClickListener?) = null,
    var expressClickListener: (View.OnClickListener?) = null,
    var expressNumberClickListener: (View.OnClickListener?) = null,
    var warnText: String = "",
)
