/*
 * Adds nothing to ShapeTextView; the carousel adapter draws usernames with it.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView

class DrawableUserNameView(context: Context) : ShapeTextView(context) {

}
