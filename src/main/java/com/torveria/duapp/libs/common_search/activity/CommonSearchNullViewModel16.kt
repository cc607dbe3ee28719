package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.ViewModel
import com.torveria.duapp.libs.du_component.base.ViewModelFallback
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel

/**
 * The cast throws unless ViewModelFallback.create returns a ViewModel instance.
 */
private val CommonSearchNullViewModel16 = { ViewModelFallback.create(CommonSearchResultViewModel::class.java, "target LifecycleOwner is Null", null, null) as ViewModel }
