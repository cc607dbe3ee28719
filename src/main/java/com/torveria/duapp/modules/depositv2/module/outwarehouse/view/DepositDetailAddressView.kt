package com.torveria.duapp.modules.depositv2.module.outwarehouse.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bitmap.ViewBitmapUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.layout.dsl.helper.LayoutDslHelper
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositDetailAddressBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import app.display.ScreenUtils
import app.router.RouterHelper

class DepositDetailAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    /**
     * Assigned in createViewBinding. The init block below reads it, so createViewBinding must
     * already have run in the AbsModuleView constructor, which Kotlin runs before this init.
     */
    lateinit var binding: LayoutDepositDetailAddressBinding

    init {
        binding.btnModify.setDefaultClickListener {
            // The cast to a nullable type lets null data through, but data of any other type
            // throws ClassCastException.
            val item = data as DepositAddressModel?
            val editAddressStatusModel = item?.editAddressStatus
            // Opens the address picker only when the status explicitly allows editing. A null
            // item, null status or false flag goes to the alert or toast branch.
            if (item != null && editAddressStatusModel != null && editAddressStatusModel.canEditAddress) {
                // 1002 is the request code the hosting activity receives the picker result under.
                ARouter.getInstance().build("/account/ShippingAddressPageV2")
                    .withString("title", "选择新地址")
                    .withBoolean("isFloating", false)
                    .withInt("sceneType", 4)
                    .withInt("pageType", 0)
                    .withString("bizType", (data as DepositAddressModel?)?.bizType)
                    .withString("orderNo", (data as DepositAddressModel?)?.bizNo)
                    .withString("expressNo", (data as DepositAddressModel?)?.expressNo)
                    .navigation(requireActivity(), 1002)
            } else {
                val alertModel = (data as DepositAddressModel?)?.editAddressStatus?.editingStatusAlert
                if (alertModel != null) {
                    // Only the exact dialogType "link" gets a "去处理" action that opens dialogLink.
                    // Any other value shows an acknowledge-only dialog.
                    val isLinkType = alertModel.dialogType == "link"
                    if (isLinkType) {
                        MallDialogFactory.createDialogWithTag(
                            context,
                            MallDialogBasicModel(
                                title = alertModel.title,
                                content = alertModel.content,
                                negativeContent = "知道了",
                                positiveContent = "去处理",
                                positiveCallback = { _, _ ->
                                    RouterHelper.openUrlWithBundle(context, alertModel.dialogLink, null)
                                }
                            )
                        )
                    } else {
                        MallDialogFactory.createDialogWithTag(
                            context,
                            MallDialogBasicModel(
                                title = alertModel.title,
                                content = alertModel.content,
                                positiveContent = "我知道了"
                            )
                        )
                    }
                } else {
                    // Fallback when editing is refused and no alert is provided.
                    ToastUtils.showToast("暂不支持修改地址")
                }
            }
        }
    }

    /**
     * attachToParent is ignored: the layout is never attached here. It also stores the result into
     * binding for the init block and update.
     */
    override fun createViewBinding(
        inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean
    ) = LayoutDepositDetailAddressBinding.inflate(inflater, group, false).also { binding = it }

    /**
     * dataM must be a non-null DepositAddressModel, otherwise the cast throws.
     */
    override fun update(dataM: Any?) {
        val item = dataM as DepositAddressModel
        super.update(item)
        val editAddressStatusModel = item.editAddressStatus
        val address = item.address
        binding.tvName.text = address?.name
        binding.tvPhone.text = address?.mobile
        // Missing parts become empty strings and are joined with no separator. An address with
        // every part null shows as "".
        val fullAddress = "${address?.province ?: ""}${address?.city ?: ""}${address?.district ?: ""}${address?.street ?: ""}${address?.newAddress ?: ""}"
        // The status tag is drawn into a bitmap so it can be placed in front of the address text as a span
        val returnAddressTagView = ReturnAddressTagView(context)
        LayoutDslHelper.applyPadding(ScreenUtils.dpToPx(3), returnAddressTagView)
        returnAddressTagView.setTextColor(Color.parseColor("#7f7f8e"))
        returnAddressTagView.setTextSize(10f)
        val shapeViewHelper = returnAddressTagView.shapeViewHelper
        shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(1).toFloat()
        shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
        shapeViewHelper.setStrokeColor(Color.parseColor("#4DAAAABB"))
        shapeViewHelper.refresh()
        returnAddressTagView.text = editAddressStatusModel?.editAddressStatusDesc
        val bitmap = ViewBitmapUtils.viewToBitmap(returnAddressTagView)
        val drawable = BitmapDrawable(returnAddressTagView.resources, bitmap)
        // Bounds come from the tag view's measured size, so it must have been measured by
        // viewToBitmap.
        drawable.setBounds(0, 0, returnAddressTagView.measuredWidth, returnAddressTagView.measuredHeight)
        val builder = SpannableStringBuilder()
        // The tag and its trailing space are added only for a non-empty description. Otherwise the
        // built bitmap goes unused.
        if (!editAddressStatusModel?.editAddressStatusDesc.isNullOrEmpty()) {
            builder.appendDrawableSpan(
                top = ScreenUtils.dpToPx(-0.8f),
                drawable = drawable
            )
            builder.append(" ")
        }
        builder.append(fullAddress)
        binding.tvAddress.text = builder

        binding.btnModify.text = editAddressStatusModel?.btnName
        // Only an explicit true shows the button; null status or flag hides it.
        binding.btnModify.visibility = if (editAddressStatusModel?.showEditAddressBtn == true) View.VISIBLE else View.GONE
        binding.tvAddressHint.text = item.expressTip
        // Hidden for a null or empty tip.
        binding.tvAddressHint.visibility = if (!item.expressTip.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
