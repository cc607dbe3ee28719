package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView

/**
 * @Description : 自定义标签view
 */
class DrawableTagView protected constructor(context: Context) : ShapeTextView(context) {

}
