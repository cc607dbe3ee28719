package com.torveria.duapp.modules.du_mall_address.list_picker.views

import android.content.Context
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView

/**
 * 确认订单标签View
 */
class AlConfirmOrderAddressTagView(context: Context) : ShapeTextView(context)
