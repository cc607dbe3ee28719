/*
 * A Throwable-taking function object whose invocation always throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_rn.onekey

internal class TimeoutAction2 : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
      throw NullPointerException()
  }
}
