/*
 * Enum of three sign states, declared as INIT, BINDING and ACTIVE_AFTER_SIGN, which fixes their
 * ordinals at 0 to 2.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

enum class SignStatus {
    INIT,
    BINDING,
    ACTIVE_AFTER_SIGN
}
