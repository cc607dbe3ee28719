package com.torveria.poizoncamera

import android.view.View

/** A render step posted to the camera view's thread: runs the action for that view. */
class ViewPostRunnable(val view: View, private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
