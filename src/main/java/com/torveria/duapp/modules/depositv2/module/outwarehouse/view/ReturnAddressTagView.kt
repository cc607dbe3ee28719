/*
 * ShapeTextView subtype that DepositDetailAddressView styles and snapshots into a bitmap address
 * tag.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.view

import android.content.Context

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView

class ReturnAddressTagView(context: Context) : ShapeTextView(context) {
}
