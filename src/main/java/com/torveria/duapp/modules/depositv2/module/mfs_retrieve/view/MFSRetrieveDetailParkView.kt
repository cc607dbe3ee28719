/*
 * Module view that shows a park name and its retrieve count from a RetrieveParkModel, rewriting
 * both text fields on each update.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveDetailParkBinding

class MFSRetrieveDetailParkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RetrieveParkModel>(context, attrs, defStyleAttr) {
    val binding = LayoutMfsRetrieveDetailParkBinding.inflate(LayoutInflater.from(context),this,false)

    init {
        addView(binding.root)
    }

    override fun update(data: RetrieveParkModel) {
        super.update(data)
        binding.tvPark.text = data.parkName
        // The count is an Int, so it goes through a string template; passing the Int directly
        // would be taken as a string resource id.
        binding.tvCount.text = "${data.retrieveCount}"
    }
}
