/*
 * Shows risk-control processing details as a list of cards. createViewBinding stores the binding,
 * and initData sets up the recycler view with listAdapter and spacing around each item.
 * loadRiskDetail requests the risk detail and hands the response to RiskControlProcessingCallback,
 * which holds this activity. Both initView2 and onLeaveForeground call it, so each entry into
 * either one reloads the data instead of reusing what is already shown.
 */
package com.torveria.duapp.modules.tcc.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.tcc.databinding.ActivityRiskControlProcessingBinding
import com.torveria.duapp.modules.tcc.model.RiskProcessInfoModel
import com.torveria.duapp.modules.tcc.net.PayMerchantFacadeKt
import com.torveria.duapp.modules.tcc.view.RiskProcessView

@Route(path = "/tcc/RiskControlProcessingPage")
class RiskControlProcessingActivity : BaseLeftBackActivity() {

    lateinit var binding: ActivityRiskControlProcessingBinding

    /**
     * This is created when the activity is constructed, before any binding exists. It maps
     * RiskProcessInfoModel items to view type 1 and builds each row as a RiskProcessView from the
     * parent's context.
     */
    val listAdapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(RiskProcessInfoModel::class.java, 1, null, -1, true, null, null, null, null, {
            RiskProcessView(it.context)
        })
    }

    override fun onLeaveForeground() {
        loadRiskDetail()
    }

    fun loadRiskDetail() {
        // The callback receives this activity, so showing the result is left to the callback
        // rather than done here.
        PayMerchantFacadeKt.riskDetailInfo(RiskControlProcessingCallback(this))
    }

    override fun initView2() {
        loadRiskDetail()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // With the item animator set to null, RecyclerView plays none of its default add, remove
        // or change animations when items refresh.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Every item, the last one included, gets 20dp of padding on the left and right
                // and 12dp below, converted to pixels on each layout pass; the top offset is zero.
                outRect.set(ScreenUtils.dpToPx(20f), 0, ScreenUtils.dpToPx(20f), ScreenUtils.dpToPx(12f))
            }
        })
    }

    // Binds the layout's views by hand; a missing required view fails with its resource name.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.activity_risk_control_processing, parent, false)
        // The checks run in this order: warning image, placeholder, recycler view, toolbar,
        // subtitle, title. id moves on before each lookup, so the exception names the first view
        // that is absent, for example tvSubTitle when everything before it was found.
        var id = R.id.iv_waring
        val warningImage = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.iv_waring)
        if (warningImage != null) {
            id = R.id.placeholderLayout
            if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                        id = R.id.tvSubTitle
                        val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubTitle)
                        if (subTitle != null) {
                            id = R.id.tvTitle
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (title != null) {
                                // The placeholder and toolbar are only checked for presence and
                                // are not passed on; the root must be a ConstraintLayout or the
                                // cast throws.
                                return ActivityRiskControlProcessingBinding(
                                    view as ConstraintLayout, warningImage,
                                    recyclerView, subTitle, title
                                ).also { binding = it }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
