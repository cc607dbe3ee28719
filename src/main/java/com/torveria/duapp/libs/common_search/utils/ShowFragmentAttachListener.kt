package com.torveria.duapp.libs.common_search.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProvider
import com.torveria.duapp.libs.common_search.vm.CommonSearchSuggestionViewModel

/**
 * Fragment 挂载时获取联想词 ViewModel
 */
val ShowFragmentAttachListener =
    FragmentOnAttachListener { fragmentManager, fragment ->
        val viewModel: CommonSearchSuggestionViewModel =
            ViewModelProvider(fragment.viewModelStore, ViewModelProvider.NewInstanceFactory())
                .get(CommonSearchSuggestionViewModel::class.java)
    }
