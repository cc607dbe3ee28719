/*
 * A list row that shows one ExpressModel's name and whether its radio is selected. A click passes
 * the bound model to onExpressSelect.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.ItemMfsChooseExpressBinding
import com.torveria.duapp.modules.depositv2.module.recaption.model.ExpressModel

class DepositMFSExpressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ExpressModel>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemMfsChooseExpressBinding

    init {
        // 绑定点击
        setDefaultClickListener {
            // The click does nothing while data is null or no listener is set. The view never
            // changes isSelected itself; the listener's owner must update the model and rebind it.
            data?.let {
                onExpressSelect?.invoke(it)
            }
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, whatever is passed. The lateinit binding must
        // be set here before update reads it.
        binding = ItemMfsChooseExpressBinding.inflate(layoutInflater, root, false)
        return binding
    }

    override fun update(data: ExpressModel) {
        super.update(data)
        binding.expressName.text = data.expressTypeName
        binding.itemRadio.isSelected = data.isSelected
    }

    /**
     * Set by the owning list or dialog to receive the tapped model.
     */
    var onExpressSelect: ((ExpressModel) -> Unit)? = null
}
