package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.ViewModel
import com.facebook.soloader.a_2
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel

/**
 * The cast throws unless a_2.a returns a ViewModel instance.
 */
private val CommonSearchNullViewModel12 = { a_2.a(CommonSearchResultViewModel::class.java, "target LifecycleOwner is Null", null, null) as ViewModel }
