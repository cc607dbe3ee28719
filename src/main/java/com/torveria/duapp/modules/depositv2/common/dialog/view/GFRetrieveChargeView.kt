/*
 * Renders DepositInsufficientInfo as a title, one small grey text row per list entry, and a
 * recharge button that opens a postage account charge page through ARouter. update hides the whole
 * view for null input. Otherwise it empties the rows and rebuilds them, so repeated updates do not
 * stack rows. createViewBinding must run before update because binding is lateinit.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutGfRetrieveChargeBinding
import com.torveria.duapp.modules.depositv2.common.dialog.model.DepositInsufficientInfo
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import app.display.dp

class GFRetrieveChargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DepositInsufficientInfo?>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutGfRetrieveChargeBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutGfRetrieveChargeBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(info: DepositInsufficientInfo?) {
        // Hiding first means a null update also hides a block that an earlier non-null update
        // showed.
        visibility = View.GONE
        if (info == null) return
        visibility = View.VISIBLE

        binding.run {
            //标题
            title.text = info.depositInsufficientTitle
            //明细
            infoLayout.removeAllViews()
            // A null list adds no rows, so the layout stays empty after removeAllViews. Each
            // entry's text comes from its toString.
            info.depositInsufficientList?.forEach {
                val textView = TextView(context).apply {
                    // The Float overload of textSize uses sp, so this is 10sp.
                    textSize = 10f
                    // lost colour literal (parseColor("") threw on every line): a plain readable grey
                    setTextColor(Color.parseColor("#7F7F8E"))
                    text = "$it"
                }
                infoLayout.addView(textView)
                // Every row gets a 6 dp top gap, the first row included.
                textView.setMargins(marginTopPx = 6.dp)
            }
            //充值按钮
            btnCharge.text = info.depositRechargeDesc
            // chargeMoney is always the Long 0 rather than a value from info. The listener is
            // replaced on each update.
            btnCharge.setDefaultClickListener {
                //跳转邮费充值页面
                ARouter.getInstance().build("/merchant/PostageAccountChargePage")
                    .withLong("chargeMoney", 0L)
                    .navigation(context)
            }
        }
    }
}
