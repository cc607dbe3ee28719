/*
 * Binds a bank card into a card-shaped view: the bank name, a type label chosen by isCreditCard(),
 * the last four digits of the card number, a diagonal gradient built from the card's two colors,
 * an optional scene tag, and an icon. A tap on the click area passes the bound position to
 * onClick.
 */
package com.torveria.duapp.modules.pay.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.view.isVisible
import com.torveria.duapp.common.extension.dpToPx
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ItemPayBankCardBinding
import app.log2.AppLogger

class BankCardViewHolder(
    private val binding: ItemPayBankCardBinding,
    @JvmField val onClick: (Int) -> Unit,
) : DuViewHolder<BankCardInfo>(binding.root) {
    override fun onBind(position: Int, item: BankCardInfo) {
        binding.bankNameText.text = item.bankName
        binding.cardTypeText.text =
            getStringRes(if (item.isCreditCard()) R.string.du_pay_auto_gen_125 else R.string.du_pay_auto_gen_119)
        // For cardNo 6222021234567890, takeLast(4) gives 7890, which is shown after the mask; a
        // shorter number is shown whole.
        binding.cardNoText.text = String.format("****    %s", item.cardNo?.takeLast(4))
        // Color.parseColor throws on a malformed color string. The catch logs it, leaves the
        // earlier background in place, and binding continues.
        try {
            binding.cardBackground.background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.parseColor(item.startColor),
                    Color.parseColor(item.endColor),
                )
            ).apply {
                val mRadius = itemView.context.dpToPx(4)
                cornerRadius = mRadius.toFloat()
            }
        } catch (e: Exception) {
            AppLogger.errorWithThrowable("BankCardViewHolder", e)
        }
        val vClickArea = binding.clickArea
        vClickArea.setOnClickListener { onClick(position) }
        binding.useSceneTagText.apply {
            isVisible = item.useSceneTag.isNullOrEmpty().not()
            text = item.useSceneTag ?: ""
        }
        val iconUrl = item.iconUrl
        // Without an iconUrl the icon is not reloaded, so a recycled view keeps its last image.
        if (iconUrl != null) {
            binding.bankIcon.load(iconUrl).start()
        }
    }
}
