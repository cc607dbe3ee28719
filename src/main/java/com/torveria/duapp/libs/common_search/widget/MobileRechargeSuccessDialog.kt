package com.torveria.duapp.libs.common_search.widget

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.common_search.model.PaymentRechargeCouponAdv
import com.torveria.duapp.libs.common_search.model.PaymentRechargeCouponItem
import com.torveria.duapp.libs.du_common_search.databinding.DialogSearchRechargeSuccessBinding

/**
 * 手机号充值成功弹窗: the recharged number ("content") and, when the order brought coupons
 * ("couponInfo"), their list; confirm or close dismisses it.
 */
class MobileRechargeSuccessDialog : BaseDialogFragment() {
    /** The page that showed the dialog ("36" search, "95" community search). */
    var searchType: String? = null
    private var content: String? = null
    private var couponInfo: PaymentRechargeCouponAdv? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = arguments?.getString("content")
        couponInfo = arguments?.getParcelable("couponInfo")
    }

    override fun getLayoutId(): Int = R.layout.dialog_search_recharge_success

    override fun initView(root: View?) {
        val binding = DialogSearchRechargeSuccessBinding.bind(root ?: return)
        binding.tvDialogContent.text = content
        val coupons = couponInfo?.paymentAdvContentList.orEmpty().filter { !it.putContent.isNullOrEmpty() }
        binding.couponContainer.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE
        binding.rvCouponList.layoutManager = LinearLayoutManager(root.context)
        binding.rvCouponList.adapter = CouponAdapter(coupons)
        binding.closeButton.setDefaultClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setDefaultClickListener { dismissAllowingStateLoss() }
    }

    private class CouponAdapter(val items: List<PaymentRechargeCouponItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                setTextColor(0xFF14151A.toInt())
                textSize = 13f
                setPadding(0, 6, 0, 6)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].putContent
        }

        override fun getItemCount(): Int = items.size
    }
}
