/*
 * Pairs each scene with a numeric string code and a label.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class SceneSource(val source: String, val desc: String) {
    SUMMARY_BANNER("1", "banner"),
    SUMMARY_FORCE("2", "弹窗"),
    CASHIER_FORCE("4", "收银台强转")
}
