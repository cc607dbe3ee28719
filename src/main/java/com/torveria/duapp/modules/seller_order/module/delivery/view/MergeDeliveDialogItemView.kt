/*
 * Draws one shipment row in the merge-delivery dialog and lets the user pick it. Unlike the other
 * module views here, it inflates its layout in init, adds it as a child and builds the binding
 * there, so the binding exists before any update. update copies an EaModel into the row: the
 * express company and number, checkbox state, sender, receiver and status, plus optional pickup
 * code, appointment time and product count groups. Tapping the row opens the pickup detail page
 * for the bound eaNo. Tapping an unchecked checkbox marks the model checked and reports it through
 * itemViewSelected.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutMergeDeliveDialogItemBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.EaModel

class MergeDeliveDialogItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<EaModel>(context, attrs, defStyleAttr) {

    // 选中变化
    var itemViewSelected: ((EaModel) -> Unit)? = null
    /**
     * Private and assigned once in init, before any call to update.
     */
    private lateinit var binding: LayoutMergeDeliveDialogItemBinding

    init {
        // Inflated with attachToRoot set to false and then added explicitly, so this view becomes
        // the parent of the layout root.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_merge_delive_dialog_item, this, false)
        addView(view)

        // Every child view must exist; a missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val appointCodeGroup = findRequiredView<Group>(R.id.appointCodeGroup)
        val appointCodeKey = findRequiredView<TextView>(R.id.appointCodeKey)
        val appointCodeValue = findRequiredView<FontText>(R.id.appointCodeValue)
        val appointTimeGroup = findRequiredView<Group>(R.id.appointTimeGroup)
        val appointTimeKey = findRequiredView<TextView>(R.id.appointTimeKey)
        val appointTimeValue = findRequiredView<TextView>(R.id.appointTimeValue)
        val checkBoxView = findRequiredView<MallCheckBoxView>(R.id.checkBoxView)
        val expressInfo = findRequiredView<TextView>(R.id.expressInfo)
        // ivStatus is only checked for existence; it is not passed to the binding.
        findRequiredView<ImageView>(R.id.ivStatus)
        val line1 = findRequiredView<View>(R.id.line1)
        val line2 = findRequiredView<View>(R.id.line2)
        val productCountGroup = findRequiredView<Group>(R.id.productCountGroup)
        val productCountKey = findRequiredView<TextView>(R.id.productCountKey)
        val productCountValue = findRequiredView<TextView>(R.id.productCountValue)
        val receiverAddress = findRequiredView<TextView>(R.id.receiverAddress)
        val receiverName = findRequiredView<TextView>(R.id.receiverName)
        val senderAddress = findRequiredView<TextView>(R.id.senderAddress)
        val senderName = findRequiredView<TextView>(R.id.senderName)
        val tvStatus = findRequiredView<TextView>(R.id.tvStatus)
        // The arguments are positional, so their order must match the binding constructor, or
        // views end up in the wrong fields.
        binding = LayoutMergeDeliveDialogItemBinding(
            view as ConstraintLayout,
            appointCodeGroup, appointCodeKey, appointCodeValue, appointTimeGroup, appointTimeKey,
            appointTimeValue, checkBoxView, expressInfo, line1, line2,
            productCountGroup, productCountKey, productCountValue, receiverAddress, receiverName,
            senderAddress, senderName, tvStatus
        )

        // Opens /deposit/PickUpDetailPage with the bound eaNo, using an empty string when no model
        // is bound, and always sets cancelPickUp to false.
        setDefaultClickListener {
            ARouter.getInstance()
                .build("/deposit/PickUpDetailPage")
                .withString("eaNo", data?.eaNo ?: "")
                .withBoolean("cancelPickUp", false)
                .navigation(context)
        }
    }

    override fun update(data: EaModel) {
        super.update(data)
        // The shown text is the company, then ": ", then expressNo, joined by ViewHelper and set
        // on expressInfo.
        ViewHelper.concatAndSetText(data.company, ": ", data.expressNo, binding.expressInfo)
        binding.checkBoxView.isChecked = data.isChecked
        ViewTouchUtils.expandTouchArea(32, binding.checkBoxView)
        // The listener is replaced on every update, so it always acts on the model passed to the
        // latest call.
        binding.checkBoxView.setDefaultClickListener {
            // Only an unchecked box reacts: it sets isChecked on the model and notifies
            // itemViewSelected. A tap on a checked box does nothing, so this row cannot uncheck
            // itself. The box's own checked state is written here only from data.isChecked in
            // update.
            if (binding.checkBoxView.isChecked.not()) {
                data.isChecked = true
                itemViewSelected?.invoke(data)
            }
        }
        // 发件人
        binding.senderName.text = data.senderInfo?.name
        binding.senderAddress.text = data.senderInfo?.addressAlias
        // 收件人
        binding.receiverName.text = data.receiverInfo?.name
        binding.receiverAddress.text = data.receiverInfo?.addressAlias
        binding.tvStatus.text = data.statusDesc
        // 提货码
        binding.appointCodeGroup.isVisible = data.pickUpCode.isNullOrEmpty().not()
        binding.appointCodeValue.text = data.pickUpCode
        binding.appointTimeGroup.isVisible = data.appointTimeTips.isNullOrEmpty().not()
        binding.appointTimeValue.text = data.appointTimeTips
        binding.productCountGroup.isVisible = data.productInfo != null
        // The count text joins totalStr and cancelNumStr with no separator; for example, "x2" and
        // "(1 canceled)" would display as "x2(1 canceled)".
        binding.productCountValue.text = "${data.productInfo?.totalStr}${data.productInfo?.cancelNumStr}"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
