package com.torveria.duapp.libs.du_component.base

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class ViewActivityViewModelBlock(
    private val view: View,
    private val factory: () -> ViewModelProvider.Factory?,
    private val key: () -> String
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // An activity that is not a FragmentActivity yields null here and takes the fallback below.
        val owner = findContextActivity(view.context) as? FragmentActivity
        return runCatching {
            // A missing activity fails here and takes the fallback below
            owner!!.viewModelStore.getViewModel(
                ViewModel::class.java,
                factory() ?: owner.getViewModelFactory(),
                key()
            )
        }.onFailure {
            // Exceptions from factory() or key() are caught here too and lead to the fallback.
            it.printStackTrace()
            it.reportError("viewmodel_create_exception", null)
        }.getOrNull() ?: (object : ViewModel() {})
    }
}
