package com.torveria.duapp.modules.du_mall_common.extension

import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView

/**
 * Lays the text out again in the static style (marquee off): text that is too wide is cut with
 * "...", as MarqueeTextView does when it does not scroll.
 */
fun MarqueeTextView.setTextStyle() = refresh()
