/*
 * Model for a separator bar in which every property is fixed at construction, because the class
 * takes no constructor arguments: height comes from ScreenUtils.dpToPx(8), tag is null, color is 0
 * and backgroundImg is empty.
 */
package com.torveria.duapp.common.component.module

import app.display.ScreenUtils

/**
 * 带背景图的分割线
 */
class ModuleSeparatorBarWithImageModel: ModuleItemModel {

  val height: Int = ScreenUtils.dpToPx(8)
  val tag: Any? = null
  val color = 0
  val backgroundImg = ""

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ModuleSeparatorBarWithImageModel) return false

    if (height != other.height) return false
    if (tag != other.tag) return false
    if (color != other.color) return false
    if (backgroundImg != other.backgroundImg) return false

    return true
  }

  /**
   * Hashes the same four fields that equals compares, so equal instances always produce equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = height
    result = 31 * result + (tag?.hashCode() ?: 0)
    result = 31 * result + color
    result = 31 * result + backgroundImg.hashCode()
    return result
  }

  override fun toString(): String {
    return "ModuleSeparatorBarWithImageModel(height=$height, tag=$tag, color=$color, backgroundImg=$backgroundImg)"
  }

}
