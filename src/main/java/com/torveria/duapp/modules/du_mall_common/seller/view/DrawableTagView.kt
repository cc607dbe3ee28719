package com.torveria.duapp.modules.du_mall_common.seller.view

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView

/**
 * @Description : 自定义标签view
 */
class DrawableTagView protected constructor() : ShapeTextView(null) {

}
