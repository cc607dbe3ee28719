/*
 * Shows a retrieval's logistics node and time, and opens the shipping detail page when the view is
 * tapped. createViewBinding builds the binding that update fills, and update relies on it having
 * run, since binding is lateinit. The retrieval number used for navigation comes from a
 * MFSRetrieveDetailViewModel resolved from the hosting activity's ViewModelStore. Any component
 * using the same store and class therefore gets the same instance, and this view does not own it.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveDetailLogisticsBinding
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSRetrieveDetailViewModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DeliverTrace
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class MFSRetrieveDetailLogisticsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    //region binding
    private lateinit var binding: LayoutMfsRetrieveDetailLogisticsBinding

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // The layout is inflated unattached whatever attachToRoot says. Any missing child throws a
        // NullPointerException naming its resource ID.
        val view = inflater.inflate(R.layout.layout_mfs_retrieve_detail_logistics, group, false)
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: throw missingView(R.id.divider)
        // the icons must be present in the layout but are not kept in the binding
        ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.iconEnter)
            ?: throw missingView(R.id.iconEnter)
        ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.iconExpress)
            ?: throw missingView(R.id.iconExpress)
        val tvExpress = ViewBindings.findChildViewById<TextView>(view, R.id.tvExpress)
            ?: throw missingView(R.id.tvExpress)
        val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvTime)
            ?: throw missingView(R.id.tvTime)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw missingView(R.id.tvTitle)
        binding = LayoutMfsRetrieveDetailLogisticsBinding(view as ConstraintLayout, divider, tvExpress, tvTime, tvTitle)
        return binding
    }
    //endregion

    //region viewModel
    private val viewModel: MFSRetrieveDetailViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            MFSRetrieveDetailViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    //endregion

    override fun update(data: Any?) {
        // Data that is not a DeliverTrace throws here, and so does null. Only the title and time
        // are set, and update leaves tvExpress untouched.
        val deliverTrace = data as DeliverTrace
        super.update(deliverTrace)
        binding.tvTitle.text = deliverTrace.node
        binding.tvTime.text = deliverTrace.time
    }

    /**
     * The viewModel delegate is declared above this block, so requireActivity() runs during
     * construction, before this listener is set. The ViewModel itself is fetched only on first
     * access, which happens when the view is tapped, so retrieveNo is read at click time. The
     * route gets bizType 2, with sourceNo and packageInfo passed as null.
     */
    init {
        setDefaultClickListener {
            ARouter.getInstance().build("/deposit/ShippingDetailPageV2")
                .withString("bizNo", viewModel.retrieveNo)
                .withInt("bizType", 2)
                .withString("sourceNo", null)
                .withParcelable("packageInfo", null)
                .navigation(context)
        }
    }
}
