/*
 * Header module that titles the bound-card list with the card count and makes the whole view
 * clickable through ArtistApplyClickListener.
 */
package com.torveria.duapp.modules.pay.view.bankcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyClickListener
import com.torveria.duapp.modules.pay.databinding.LayoutBlBankCardHeaderBinding
import com.torveria.duapp.modules.pay.model.bankcard.BlBankCardHeaderModel

class BlBankCardHeaderView : AbsModuleView<BlBankCardHeaderModel> {
    lateinit var binding: LayoutBlBankCardHeaderBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // attachToRoot is ignored; the layout is inflated unattached.
        binding = LayoutBlBankCardHeaderBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: BlBankCardHeaderModel) {
        super.update(model)
        // The %d is filled with model.cardSize, so a model with three cards ends the title in
        // "(3)".
        binding.cardTitle.text = String.format("已绑卡管理(%d)", model.cardSize)
        // A new listener, built with this view and 1, replaces the old one on every update.
        setOnClickListener(ArtistApplyClickListener(this, 1))
    }
}
