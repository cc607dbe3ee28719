package com.torveria.duapp.modules.du_mall_common.guide.model

/** A guide target's rect in screen pixels: where the guide leaves a hole and places its layer. */
class ViewLayerInfo {
    var offsetX: Int = 0
    var offsetY: Int = 0
    var width: Int = 0
    var height: Int = 0
}
