/*
 * Mutable record tying a View and string key to a global layout listener and an integer height;
 * all four fields are required and can be reassigned.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.view.View
import android.view.ViewTreeObserver

data class FsInstallmentOpenPageHeightModel(
    var view: View,
    var viewHashCode: String,
    var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    var height: Int
)
