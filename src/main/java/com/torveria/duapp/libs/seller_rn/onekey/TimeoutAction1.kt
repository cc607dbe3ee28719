/*
 * A Long-taking function object whose invocation always throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_rn.onekey

internal class TimeoutAction1 : (Long) -> Unit {
  override fun invoke(p1: Long) {
      throw NullPointerException()
  }
}
