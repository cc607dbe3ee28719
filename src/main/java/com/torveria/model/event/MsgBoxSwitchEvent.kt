/*
 * Event data pairing a box code with its reminder switch value.
 */
package com.torveria.model.event

data class MsgBoxSwitchEvent @JvmOverloads constructor(
    val boxCode : String = "",
    //是否打开开关
    val remindSwitch : Int = 0
)
