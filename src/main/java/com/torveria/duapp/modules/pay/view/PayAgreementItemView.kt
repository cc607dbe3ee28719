/*
 * Shows one agreement row whose text is the agreement name, with empty text when the name is null.
 * Tapping the row opens a bottom browser dialog with that agreement's name and URL. `update` reads
 * `binding`, which is assigned only in `createViewBinding`, so update must run after the binding
 * has been created.
 */
package com.torveria.duapp.modules.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import com.torveria.duapp.modules.pay.databinding.ItemPayAgreementListBinding
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog

class PayAgreementItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AgreementModel>(context, attrs, defStyleAttr) {

    lateinit var binding: ItemPayAgreementListBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflates with attachToRoot fixed at false, whatever the caller passed, and keeps the
        // result in `binding` for `update`.
        return ItemPayAgreementListBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(item: AgreementModel) {
        super.update(item)
        binding.tvName.text = item.agreementName ?: ""
        // The listener is replaced on every update and captures the current `item`, so a tap
        // always opens the most recently bound agreement. When the context is not an
        // AppCompatActivity, the tap does nothing. A null name or URL is passed to the dialog as
        // an empty string.
        setDefaultClickListener {
            (context as? AppCompatActivity)?.let {
                CashierBrowserBottomDialog.newInstance(
                    item.agreementName ?: "",
                    item.agreementUrl ?: ""
                ).show(it.supportFragmentManager, null)
            }
        }
    }
}
