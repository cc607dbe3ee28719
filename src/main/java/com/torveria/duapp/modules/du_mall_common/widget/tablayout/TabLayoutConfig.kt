package com.torveria.duapp.modules.du_mall_common.widget.tablayout

/** Settings of the tab layouts' text; its Padding also pads the order buttons' text (ButtonStyle). */
class TabLayoutConfig {
    /** Padding in px of a tab's or button's text. */
    data class Padding(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
}
