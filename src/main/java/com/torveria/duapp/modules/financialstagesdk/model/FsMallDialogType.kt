/*
 * Dialog kinds for FsMallDialogBasicModel, where NORMAL is the default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class FsMallDialogType {
    NORMAL
}
