package com.torveria.duapp.modules.share

import android.animation.ObjectAnimator

/**
 * Posted by CommonShareDialog when it closes: slides the share panel down by its own height over
 * 250 ms, the reverse of the slide-in that ViewUpdateTask runs when the dialog opens.
 */
class DismissRunnable(private val dialog: CommonShareDialog, private val taskType: Int) : Runnable {
    override fun run() {
        val shareContent = dialog.binding?.shareContent ?: return
        ObjectAnimator.ofFloat(shareContent, "translationY", 0f, shareContent.height.toFloat())
            .setDuration(250L)
            .start()
    }
}
