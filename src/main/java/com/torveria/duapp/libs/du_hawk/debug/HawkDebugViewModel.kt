/*
 * Holds the debug screen's arguments restored from the SavedStateHandle: the test id and an env
 * string.
 */
package com.torveria.duapp.libs.du_hawk.debug

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.zennoria.UriArgumentResolver as ArgumentUtils

class HawkDebugViewModel(application: Application, stateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    /**
     * The boxed Integer type lets a missing argument come back as null, which becomes 0 and is
     * sent as the test id by initView2.
     */
    val testId = ArgumentUtils.restoreArgument("testId", Int::class.javaObjectType, stateHandle) ?: 0
    private val env = ArgumentUtils.restoreArgument("env", String::class.java, stateHandle)
}
