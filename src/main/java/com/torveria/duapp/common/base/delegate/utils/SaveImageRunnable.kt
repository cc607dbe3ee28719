package com.torveria.duapp.common.base.delegate.utils

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Saves a loaded bitmap to the album within the owner's lifecycle (cancelled when it is destroyed).
 */
class SaveImageRunnable(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: ComponentActivity,
    private val bitmap: Bitmap?,
) : Runnable {
    override fun run() {
        lifecycleOwner.lifecycleScope.launch {
            saveImageToAlbumAsync(activity, bitmap)
        }
    }
}
