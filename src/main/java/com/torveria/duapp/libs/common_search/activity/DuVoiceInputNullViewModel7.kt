package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.ViewModel
import com.torveria.duapp.libs.du_component.base.ViewModelFallback
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputViewModel

/**
 * The cast throws unless ViewModelFallback.create returns a ViewModel instance.
 */
private val DuVoiceInputNullViewModel7 = { ViewModelFallback.create(DuVoiceInputViewModel::class.java, "target LifecycleOwner is Null", null, null) as ViewModel }
