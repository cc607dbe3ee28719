package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.ViewModel
import com.facebook.soloader.a_2
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputViewModel

/**
 * The cast throws unless a_2.a returns a ViewModel instance.
 */
private val DuVoiceInputNullViewModel7 = { a_2.a(DuVoiceInputViewModel::class.java, "target LifecycleOwner is Null", null, null) as ViewModel }
