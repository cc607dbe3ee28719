/*
 * Minimal listener for the Default source that implements only the required two-argument long
 * click, with an empty body.
 */
package com.torveria.duapp.photoviewer.api.config

import android.view.View

import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener

class DefaultEventListenerImpl(sourceType: SourceType.Default) : IEventListener<SourceType.Default>(sourceType) {
    override fun longClickCallBack(v: View, imageUrl: String) {}
}
