/*
 * Waits 100 ms, then calls postFlowSwitch with the given flag.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun AdditionalInformationFragment.initView7Action(bizStrategy: Boolean) {
    delay(100)
    postFlowSwitch(bizStrategy)
}
