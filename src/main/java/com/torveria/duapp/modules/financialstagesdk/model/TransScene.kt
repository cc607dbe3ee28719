/*
 * Lists transfer scenes, each pairing a numeric string code with a description.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class TransScene(val transScene:String,val desc:String) {
    FORCE_TRANS("4","强转"),
    SILENT_TRANS("5","静默转"),
    OPTIONAL_TRANS("6","弱转")
}
