/*
 * Shows a free-poundage tag as a compound view: the constructor inflates the tag layout and binds
 * its single icon text view, and loadNormalTagData then fills the title and decides whether the
 * icon and a link click are active. loadNormalTagData can be called again on the same view, since
 * each call sets the icon state anew.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.TagInfoModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerFreePoundageInfoViewBinding

class SellerSaleFreePoundageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutSellerFreePoundageInfoViewBinding

    init {
        val root =
            LayoutInflater.from(context).inflate(R.layout.layout_seller_free_poundage_info_view, this, false)
        addView(root)
        val tvFreePoundageName = ViewBindings.findChildViewById<DuIconsTextView>(root, R.id.tvFreePoundageName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvFreePoundageName)
            )
        binding = LayoutSellerFreePoundageInfoViewBinding(root as ConstraintLayout, tvFreePoundageName)
    }


    fun loadNormalTagData(model: TagInfoModel, showLine: Boolean) {
        binding.tvFreePoundageName.setText(model.title)
        // The icon is shown only when buttonType is exactly "1" and floatUrl is non-empty; for
        // example, buttonType "2" or an empty floatUrl takes the else branch.
        val showIcon = model.buttonType?.takeIf { it == "1" } != null && !model.floatUrl.isNullOrEmpty()
        if (showIcon) {
            binding.tvFreePoundageName.showIcon = true

            model.floatUrl?.let { floatUrl ->
                if (showLine) {
                    binding.tvFreePoundageName.setDefaultClickListener {
                        RouterHelper.openUrlWithBundle(context, floatUrl, null)
                    }
                }
            }
        } else {
            // The click listener is cleared on this path, so one set by an earlier call does not
            // stay on the view.
            binding.tvFreePoundageName.showIcon = false
            binding.tvFreePoundageName.setOnClickListener(null)
        }
    }

}
