/*
 * A singleton no-argument function that always returns 1.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

object TrackCloseClickOne : Function0<Int> by { 1 }
