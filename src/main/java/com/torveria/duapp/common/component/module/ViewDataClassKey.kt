/*
 * Value key pairing a view class with an optional data class. equals and hashCode use both
 * classes, so the same view class with a null data class and with a set one gives distinct keys.
 */
package com.torveria.duapp.common.component.module

class ViewDataClassKey(val viewClass:Class<*>,val dataClass:Class<*>?) {


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewDataClassKey) return false

    if (viewClass != other.viewClass) return false
    if (dataClass != other.dataClass) return false

    return true
  }

  override fun hashCode(): Int {
    var result = viewClass.hashCode()
    result = 31 * result + (dataClass?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CKey(viewClz=$viewClass, dataClz=$dataClass)"
  }
}
