package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveDetailExpressBinding
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ExpressInfoModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

class MFSRetrieveDetailExpressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultFlag
) : AbsModuleView<ExpressInfoModel>(context, attrs, defStyle) {

    companion object {
        const val defaultFlag = 0
    }

    private val expressBinding = LayoutMfsRetrieveDetailExpressBinding.inflate(
        LayoutInflater.from(context), this, false
    ).apply {
        // The tip is read from data at tap time, so it comes from the latest model rather than the
        // one present at inflation.
        tvOrderNoExplain.setDefaultClickListener {
            MallDialogFactory.createDialogWithTag(
                context, MallDialogBasicModel(
                    description = data?.expressNoTip,
                    positiveContent = "我知道了",
                    onConfirmClick = { dialog, _ -> dialog.dismiss() }
                )
            )
        }
    }

    init {
        addView(expressBinding.root)
    }

    override fun update(model: ExpressInfoModel) {
        super.update(model)
        model.run {
            expressBinding.run {
                tvExpress.text = expressTypeName
                tvOrderNo.text = "运单号：${expressNo.orEmpty()}"
                // Without a number the whole row is hidden, even though tvOrderNo still receives
                // the bare prefix.
                groupExpressNo.visibility = if (!expressNo.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The explain icon appears only when there is both a tip and a number.
                tvOrderNoExplain.visibility =
                    if (!expressNoTip.isNullOrEmpty() && !expressNo.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // A new listener is set on every update, so a long press always uses the current
            // model.
            expressBinding.tvOrderNo.setOnLongClickListener(ExpressNoCopyListener(this@MFSRetrieveDetailExpressView, this))
        }
    }
}
