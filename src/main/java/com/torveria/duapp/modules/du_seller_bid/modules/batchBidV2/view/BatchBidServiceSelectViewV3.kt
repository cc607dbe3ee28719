package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidServiceSelectV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2

/**
 * The batch bid page's service-select row (BatchBidServiceInjector puts it among the service
 * views): a container around the protocol service item, which binds its own data.
 */
class BatchBidServiceSelectViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseViewV2(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutBatchBidServiceSelectV3Binding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.layout_batch_bid_service_select_v3, parent, false) as ShapeLinearLayout
        binding = LayoutBatchBidServiceSelectV3Binding(
            root, root.findViewById(R.id.divider), root.findViewById(R.id.container), root.findViewById(R.id.serviceView)
        )
        return binding
    }
}
