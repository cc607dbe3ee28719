package com.torveria.duapp.libs.web

/** Told each scroll offset change of a NestedWebView. */
fun interface ScrollChangedObserver {
    fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int)
}
