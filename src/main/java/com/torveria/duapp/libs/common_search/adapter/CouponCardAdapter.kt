/*
 * Binds a list of recharge coupon cards into RecyclerView rows, each showing time text, a
 * formatted benefit amount and a threshold description over a remote background image. coupons is
 * a plain field, so assigning it triggers no refresh and the caller has to notify the adapter.
 * Status 3 or 4 draws the card with the used colors and background, and every other status uses
 * the unused ones. A tap only reacts when the status is 2.
 */
package com.torveria.duapp.libs.common_search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.model.ReChargeCouponCard
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.du_common_search.databinding.ItemCouponCardBinding
import app.host.HostConfig

class CouponCardAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var coupons: List<ReChargeCouponCard> = emptyList()

    companion object {
        // Both background URLs are built once, when the companion object is first loaded, by
        // appending the fixed resource paths to what HostConfig returns for the apk key.
        private val BASE_RESOURCE_URL = HostConfig.getHttpsUrl("apk")
        private const val UNUSED_BG_RESOURCE = "/duApp/Android_Config/resource/growth/cs_ic_coupon_bg_unused.png"
        private const val USED_BG_RESOURCE = "/duApp/Android_Config/resource/growth/cs_ic_coupon_bg_used.png"
        val UNUSED_BG_URL = BASE_RESOURCE_URL + UNUSED_BG_RESOURCE
        val USED_BG_URL = BASE_RESOURCE_URL + USED_BG_RESOURCE
    }

    class CouponCardViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = ItemCouponCardBinding.bind(view)
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_card, parent, false)
        return CouponCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, which builds nothing but
        // CouponCardViewHolder, so this cast holds.
        holder as CouponCardViewHolder
        val coupon = coupons[position]
        val binding = holder.binding
        
        binding.tvMonthStatus.text = coupon.timeDesc
        // The benefit is formatted with 3 as the first argument and a null fallback, then drawn
        // with text sizes 20 and 28 by setPriceWithSizes.
        val amountText = PriceFormatter.formatMoneyNullable(3,coupon.benefit, null)
        binding.tvAmount.setPriceWithSizes(20,28, amountText)
        val desc = coupon.thresholdDesc
        binding.tvCouponDesc.text = desc

        val context = holder.itemView.context

        // Statuses 3 and 4 share the used color on all three texts and the used background; any
        // other value, including 2, takes the else branch.
        if (coupon.status == 3 || coupon.status == 4) {
            binding.tvMonthStatus.setTextColor(ContextCompat.getColor(context, R.color.common_search_cs_coupon_used_color))
            binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.common_search_cs_coupon_used_color))
            binding.tvCouponDesc.setTextColor(ContextCompat.getColor(context, R.color.common_search_cs_coupon_used_color))
            binding.couponBg.loadUrl(USED_BG_URL).bindView()
        } else {
            binding.tvMonthStatus.setTextColor(ContextCompat.getColor(context, R.color.common_search_cs_coupon_unused_color))
            // The amount alone takes the valid color, while the month and description texts take
            // the unused color.
            binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.common_search_cs_coupon_valid_color))
            binding.tvCouponDesc.setTextColor(ContextCompat.getColor(context, R.color.common_search_cs_coupon_unused_color))
            binding.couponBg.loadUrl(UNUSED_BG_URL).bindView()
        }


        // Only status 2 gives feedback: a toast joining the not-valid string, the coupon's time
        // text, a comma and the second string. Every other status ignores the tap.
        holder.itemView.setClickListener {
            if (coupon.status == 2) {
                ToastUtils.showToast(SearchResourceUtils.getAppString(R.string.common_search_not_valid) + coupon.timeDesc + "," + SearchResourceUtils.getAppString(
                    R.string.common_search_not_our)
                )
            }
        }
    }
}
