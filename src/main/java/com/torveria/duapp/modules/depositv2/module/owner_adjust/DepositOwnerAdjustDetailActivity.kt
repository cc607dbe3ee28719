/*
 * Shows one owner adjustment, picked by adjustmentNo, as typed rows in a DuModuleAdapter.
 * createViewBinding inflates and checks the layout and stores binding. initView2 then registers
 * the row views, wires the recycler, the presenter and kfView, and calls loadDetail, which sends a
 * request with a callback holding this activity. onCreate, onStart and onResume go through
 * DepositOwnerAdjustDetailActivityBoostWeave, which reaches the superclass through the companion's
 * dispatch functions.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.deposit.databinding.ActivityDepositAdjustOwnerDetailBinding
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFCallback
import com.torveria.duapp.modules.depositv2.module.inwarehouse.view.detail.DepositKFView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerInfoModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerInfoView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerNameModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerNameView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSkuModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSkuTitleModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSkuTitleView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSkuView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSpuModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerSpuView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerStatusModel
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerStatusView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustOwnerTitleView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositAdjustTitleModel
import com.torveria.duapp.modules.router.model.KfChatOption
import app.loadmore.LoadMorePresenter
import kotlin.jvm.JvmField

@Route(path = "/deposit/DepositOwnerAdjustDetailPage")
class DepositOwnerAdjustDetailActivity : BaseLeftBackActivity() {

    /**
     * Assigned only in createViewBinding. As a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDepositAdjustOwnerDetailBinding

    /**
     * JvmField makes this a public field, so the ISyringe class in this package can write it
     * directly. It stays null when no extra is passed. It is passed to getAdjustmentOwnerDetail
     * and copied into the chat option's orderNo.
     */
    @Autowired
    @JvmField
    var adjustmentNo: String? = null

    @JvmField
    val adapter = DuModuleAdapter()
    /**
     * Sent with every detail request. loadDetail(true) resets it to an empty string, and nothing
     * in this class sets any other value.
     */
    @JvmField
    var lastId: String? = ""
    @JvmField
    var loadMorePresenter: LoadMorePresenter? = null

    /**
     * Reloads with showLoading true, so lastId is cleared before the request.
     */
    override fun onLeaveForeground() {
        loadDetail(true)
    }

    fun loadDetail(showLoading: Boolean){
        if (showLoading) {
            lastId = ""
        }
        // Emptiness is taken before the request goes out, and a null items list counts as empty.
        val items = adapter.items
        val isEmpty = items == null || items.isEmpty()
        DepositRequests.getAdjustmentOwnerDetail(
            adjustmentNo,
            lastId,
            DepositOwnerAdjustDetailCallback(
                this,
                showLoading,
                isEmpty
            )
        )
    }

    /**
     * Maps each of the seven row model classes to a view factory, all with identical options. Only
     * after the recycler, presenter and kfView are set up does it call loadDetail(true), so
     * registration always precedes the first request.
     */
    override fun initView2() {
        adapter.delegate.registerView(DepositAdjustOwnerStatusModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositAdjustOwnerStatusView(this)
        }
        adapter.delegate.registerView(DepositAdjustOwnerNameModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositAdjustOwnerNameView(this)
        }
        adapter.delegate.registerView(DepositAdjustOwnerInfoModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositAdjustOwnerInfoView(this)
        }
        adapter.delegate.registerView(DepositAdjustTitleModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositAdjustOwnerTitleView(this)
        }
        adapter.delegate.registerView(DepositAdjustOwnerSpuModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositAdjustOwnerSpuView(this)
        }
        adapter.delegate.registerView(DepositAdjustOwnerSkuTitleModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositAdjustOwnerSkuTitleView(this)
        }
        adapter.delegate.registerView(DepositAdjustOwnerSkuModel::class.java, 1, null, -1, true, null, null, null, null) {
            DepositAdjustOwnerSkuView(this)
        }
        binding.apply {
            binding.recyclerView.adapter = adapter
            // Inside binding.apply, this is the binding, so the callback names the activity with a
            // labeled this.
            loadMorePresenter = LoadMorePresenter.create(
                AdjustDetailRefreshCallback(this@DepositOwnerAdjustDetailActivity), 5
            ).apply {
                attach(recyclerView)
                // Load-more is turned off right after attaching, so the presenter exists but stays
                // disabled here.
                loadMoreEnabled = false
            }
            binding.kfView.apply {
                kfChatOption = KfChatOption().apply {
                    sourceId = "10009"
                    // Copies adjustmentNo as it stands when initView2 runs, which is null if no
                    // extra was injected.
                    orderNo = adjustmentNo
                }
                // Within kfView.apply, this is the DepositKFView, so DepositKFCallback receives
                // the view and its context rather than the activity.
                DepositRequests.getKFInfo(DepositKFCallback(this, context))
            }
        }
        loadDetail(true)
    }

    /**
     * Calls the base implementation first, then configures smartLayout through binding, so
     * createViewBinding must have assigned binding already.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.apply {
            smartLayout.B = false
            smartLayout.u(AdjustDetailRetryCallback(this@DepositOwnerAdjustDetailActivity))
        }
    }

    /**
     * Inflates without attaching, whatever attachToRoot says. It then checks five children in a
     * fixed order: kfView, placeholderLayout, recyclerView, smartLayout, toolbar.
     * placeholderLayout and toolbar are only checked for presence and are not passed to the
     * binding.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view: View = inflater.inflate(2131492928, container, false)
        // id of the view that was not found, reported when binding fails
        var missingId = R.id.kfView
        val kfView = ViewBindings.findChildViewById<DepositKFView>(view, R.id.kfView)
        if (kfView != null) {
            // missingId advances before each lookup, so the exception names the first absent view.
            // For example, if kfView and placeholderLayout exist but recyclerView does not,
            // missingId stays R.id.recyclerView and the message reports that name.
            missingId = R.id.placeholderLayout
            if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                missingId = R.id.recyclerView
                val recyclerAdjustDetail = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerAdjustDetail != null) {
                    missingId = R.id.smartLayout
                    val smartLayout = ViewBindings.findChildViewById<DuSmartLayout>(view, R.id.smartLayout)
                    if (smartLayout != null) {
                        missingId = R.id.toolbar
                        if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type throws ClassCastException here instead of the
                            // NullPointerException below.
                            binding = ActivityDepositAdjustOwnerDetailBinding(
                                view as ConstraintLayout,
                                kfView,
                                recyclerAdjustDetail,
                                smartLayout
                            )
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * These lifecycle methods never call super directly. The weave class reaches super through
     * dispatchSuperOnCreate, so dropping that path leaves super.onCreate uncalled, which Android
     * rejects with SuperNotCalledException.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        DepositOwnerAdjustDetailActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        DepositOwnerAdjustDetailActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        DepositOwnerAdjustDetailActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges are reachable from the companion's dispatch functions because a
     * companion may call its class's private members.
     */
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun dispatchSuperOnCreate(activity: DepositOwnerAdjustDetailActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun dispatchSuperOnStart(activity: DepositOwnerAdjustDetailActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun dispatchSuperOnResume(activity: DepositOwnerAdjustDetailActivity) {
            activity.superOnResume()
        }
    }

}
