/*
 * A singleton no-argument function that always returns null.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

object SwitchPageStateNullCallback : Function0<Any?> by { null }
