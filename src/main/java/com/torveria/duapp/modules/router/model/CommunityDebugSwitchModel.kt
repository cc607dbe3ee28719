/*
 * Holds one optional mockDeviceLevel, left null unless supplied.
 */
package com.torveria.duapp.modules.router.model

data class CommunityDebugSwitchModel @JvmOverloads constructor(
    val mockDeviceLevel: Int? = null
)
