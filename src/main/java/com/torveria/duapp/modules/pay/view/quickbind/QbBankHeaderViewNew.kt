/*
 * A header view for the newer quick bind card layout that inflates LayoutQbBankHeaderNewBinding
 * and does not override update, so no model fields are written here. The view model delegate is
 * built during construction, so requireActivity must succeed at that point. The
 * QuickBindCardViewModel itself is fetched from the activity's store only on first access.
 */
package com.torveria.duapp.modules.pay.view.quickbind

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.pay.databinding.LayoutQbBankHeaderNewBinding
import com.torveria.duapp.modules.pay.model.quickbind.QbBankHeaderNewModel
import com.torveria.duapp.modules.pay.viewmodel.QuickBindCardViewModel

class QbBankHeaderViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<QbBankHeaderNewModel>(context, attrs, defStyleAttr) {

    // Shares the view model of the hosting activity
    private val viewModel: QuickBindCardViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            QuickBindCardViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // False is passed whatever attachToParent says, so the inflated root comes back unattached
        // to parent.
        return LayoutQbBankHeaderNewBinding.inflate(inflater, parent, false)
    }


}
