/*
 * Model for a separator bar whose color is chosen by the caller, with height taken from
 * ScreenUtils.dpToPx(8) at construction and a tag that is always null; Java callers also get a
 * no-argument constructor using color 0.
 */
package com.torveria.duapp.common.component.module

import app.display.ScreenUtils

/**
 *带用户自定义颜色的分割线
 */
class ModuleSeparatorBarModel @JvmOverloads constructor(val color : Int = 0) : ModuleItemModel {

  val height: Int = ScreenUtils.dpToPx(8)
  val tag: Any? = null

  override fun toString(): String {
    return "ModuleSeparatorBarModel(height=$height, tag=$tag, color=$color)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ModuleSeparatorBarModel) return false

    if (height != other.height) return false
    if (tag != other.tag) return false
    if (color != other.color) return false

    return true
  }

  /**
   * Folds the same three fields that equals compares, so equal bars hash alike.
   */
  override fun hashCode(): Int {
    var result = height
    result = 31 * result + (tag?.hashCode() ?: 0)
    result = 31 * result + color
    return result
  }

}
