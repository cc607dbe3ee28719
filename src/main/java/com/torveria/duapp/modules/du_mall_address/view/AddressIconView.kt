/*
 * Shows an address's icon: a fixed CDN image for the home, company and school tags, or else a text
 * label with the first character of the address name. bindAddress sets the image or the label text
 * from the tag and name, then chooses which of the two views is visible.
 */
package com.torveria.duapp.modules.du_mall_address.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressIconViewBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressTagType
import com.torveria.model.UsersAddressModel
import app.host.HostConfig
import java.util.Locale

class AddressIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutAddressIconViewBinding

    public fun bindAddress(address: UsersAddressModel) {
        val name = address.name
        val tag = address.tag ?: ""
        if (tag == AddressTagType.HOME.tag) {
            binding.iconImage.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/a01b49af-eaa4-2311-6e00-9a98a2cdc638-48-48.png").setAutoPlayAnimations(true).bindView()
        } else if (tag == AddressTagType.COMPANY.tag) {
            binding.iconImage.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/e386660d-ee06-b225-455a-a753db41c53f-48-48.png").setAutoPlayAnimations(true).bindView()
        } else if (tag == AddressTagType.SCHOOL.tag) {
            binding.iconImage.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/51155b07-2e60-3def-8cd4-112d3f24e383-48-48.png").setAutoPlayAnimations(true).bindView()
        } else if (name != null && name.length != 0) {
            // Custom tags show the first character of the name, latin letters upper-cased
            val firstLetter = name[0].toString()
            // The string holds one character, so this matches only an ASCII letter: "beach" shows
            // "B", while a digit or CJK character is shown as is.
            if (Regex("^[a-zA-Z]*").matches(firstLetter)) {
                binding.iconLabel.setText(firstLetter.uppercase(Locale.ROOT))
            } else {
                binding.iconLabel.setText(firstLetter)
            }
        }
        // Visibility depends only on isCustomTag, not on which branch ran: true shows the image (0
        // is VISIBLE) and hides the label, false does the reverse (8 is GONE).
        val isCustomTag = AddressTagType.isCustomTag(tag)
        val iconImage = binding.iconImage
        val i: Int
        if (isCustomTag) {
            i = 0
        } else {
            i = 8
        }
        iconImage.setVisibility(i)
        binding.iconLabel.setVisibility(if (iconImage.getVisibility() == 0) 8 else 0)
    }

    init {
        // Inflated unattached, added explicitly, then bound once.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_address_icon_view, this, false)
        addView(view)
        this.binding = LayoutAddressIconViewBinding.bind(view)
    }
}
