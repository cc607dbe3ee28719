/*
 * Inflates the receive-address layout and binds it only after checking, one view at a time, that
 * every required child exists. If one is absent, it throws a NullPointerException that names the
 * first missing ID. setTagDes shows or hides the notice text and relies on createBinding having
 * already assigned viewBinding.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallReceiveAddressBinding
import com.torveria.duapp.modules.du_mall_common.model.MallReceiveAddressWidgetModel

class MallReceiveAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ModelView<MallReceiveAddressWidgetModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createBinding; reading it earlier, as setTagDes does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: LayoutMallReceiveAddressBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_mall_receive_address, parent, false)
        // missingId is updated before each lookup, so when a lookup finds nothing and leaves
        // through return@run, it still names that view for the exception below.
        var missingId = R.id.iv_address
        run {
            if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iv_address) == null) return@run
            missingId = R.id.iv_deposit_address
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_deposit_address) == null) return@run
            missingId = R.id.rl_address
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_address) == null) return@run
            missingId = R.id.rl_deposit_address
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_deposit_address) == null) return@run
            missingId = R.id.tv_address
            val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tv_address) ?: return@run
            missingId = R.id.tv_address_copy
            val tvAddressCopy = ViewBindings.findChildViewById<TextView>(view, R.id.tv_address_copy) ?: return@run
            missingId = R.id.tv_deposit_desc
            val tvDepositDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tv_deposit_desc) ?: return@run
            missingId = R.id.tv_deposit_title
            val tvDepositTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_deposit_title) ?: return@run
            missingId = R.id.tv_mobile
            val tvMobile = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mobile) ?: return@run
            missingId = R.id.tv_notice
            val tvNotice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_notice) ?: return@run
            missingId = R.id.tv_user_name
            val tvUserName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_user_name) ?: return@run
            viewBinding = LayoutMallReceiveAddressBinding.bind(view)
            // This return exits createBinding itself, so the throw after the block runs only when
            // some lookup failed.
            return viewBinding
        }
        // getResourceName turns the numeric ID into its resource name for the message, for example
        // a name ending in tv_mobile when that view is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun setTagDes(tagDes: String?) {
        viewBinding.tvNotice.text = tagDes
        // Both null and empty text hide the notice; any other text makes it visible.
        viewBinding.tvNotice.isVisible = !tagDes.isNullOrEmpty()

    }
}
