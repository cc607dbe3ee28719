package com.torveria.duapp.photoviewer.api.config.interfaces

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

interface IPhotoListener : LifecycleEventObserver {
    fun onPhotoClick(position: Int, view: View)

    /** A long press on the image at [position]; listeners that don't care keep this no-op. */
    fun onImageLongClick(position: Int, view: View) {}

    /**
     * Does nothing, for callers that need a listener but handle no clicks or lifecycle events.
     */
    class SimplePhotoListener : IPhotoListener {
        override fun onPhotoClick(position: Int, view: View) {}

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    }
}
