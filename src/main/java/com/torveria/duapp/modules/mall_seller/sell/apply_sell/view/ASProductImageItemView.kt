/*
 * Draws one photo slot tile and routes taps on it back to the owner. update takes an
 * IdentifyOptionalModel and switches the tile between showing the uploaded image and showing an
 * add icon. It also sets the title colour for each state and re-binds the tap so the constructor
 * callback receives that model. update writes through binding, so calling it before
 * createViewBinding has assigned binding throws UninitializedPropertyAccessException.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.IdentifyOptionalModel
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.databinding.ItemAsAddProductBinding

class ASProductImageItemView @JvmOverloads constructor(
    context: Context,
    val onPhotoSelectClickListener: (IdentifyOptionalModel)->Unit = {}
) : AbsModuleView<Any?>(context, null, 0) {

    private lateinit var binding: ItemAsAddProductBinding

    init {
        // Both dimensions wrap content at construction; a parent that adds the view with its own
        // params replaces these.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot argument is ignored and the layout is always inflated unattached.
        binding = ItemAsAddProductBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        // Any data that is not an IdentifyOptionalModel, including null, throws ClassCastException
        // here.
        val m = data as IdentifyOptionalModel
        super.update(m)
        // A null or empty title falls back to a fixed label.
        binding.tvTitle.text = if (m.title.isNullOrEmpty()) {
            "其它补充"
        } else {
            m.title
        }
        // With an image, imgAdd becomes INVISIBLE and still takes its space, while in the else
        // branch imgImage becomes GONE and takes none.
        if(m.image != null) {
            binding.imgImage.visibility = VISIBLE
            binding.imgAdd.visibility = INVISIBLE
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.imgImage.setUrl(m.image?.url)
        }else{
            binding.imgImage.visibility = GONE
            binding.imgAdd.visibility = VISIBLE
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_title))
            binding.imgAdd.setUrl(m.icon)
        }
        // The listener is replaced on every update, so a reused tile always reports the model it
        // was last bound to.
        setClickListener {
            onPhotoSelectClickListener.invoke(m)
        }
    }
}
