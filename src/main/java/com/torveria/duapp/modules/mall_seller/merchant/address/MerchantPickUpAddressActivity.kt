/*
 * Shows the seller's pick-up addresses as a pull-to-refresh list and hands the tapped one back to
 * the caller as an activity result. The route extras fill selectedAddressId and appointBizType,
 * and refreshAddressList sends both with every query. A reply either shows the empty state or
 * replaces the adapter's items. initView wires the row type, list, refresh and back button, but it
 * depends on binding, which only createViewBinding assigns, so that must run first. The lifecycle
 * overrides pass through MerchantPickUpAddressActivityBoostWeave, which calls back into the
 * private super helpers.
 */
package com.torveria.duapp.modules.mall_seller.merchant.address

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantPickUpAddressBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.address.model.PickUpAddressListModel
import com.torveria.duapp.modules.mall_seller.merchant.address.model.PickUpAddressModel
import com.torveria.duapp.modules.mall_seller.merchant.address.view.MerchantPickUpAddressItemView
import com.torveria.model.UsersAddressModel
import com.torveria.model.event.MessageEvent
import api.model.SimpleErrorMsg
import app.display.ScreenUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择发货地址
 */
@Route(path = "/seller/MerchantPickUpAddressPage")
class MerchantPickUpAddressActivity : BaseLeftBackActivity() {

    /**
     * Shared by initView, which registers the row type and attaches the adapter to the list, and
     * refreshAddressList, which replaces its items.
     */
    private val adapter =  NormalModuleAdapter(false, 0)

    /**
     * DEFAULT_VALUE (0) means no address is preselected, and in that case refreshAddressList sends
     * null instead of an id.
     */
    @JvmField
    @Autowired(name = "selectedAddressId")
    var selectedAddressId: Long = DEFAULT_VALUE.toLong()

    /**
     * Sent unchanged with every list query, and stays 0 when the route supplies no value.
     */
    @JvmField
    @Autowired(name = "appointBizType")
    var appointBizType: Int = DEFAULT_VALUE

    /**
     * Assigned only inside createViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMerchantPickUpAddressBinding
    override fun onLeaveForeground() {
        initView2()
    }

    /**
     * Fetches the list for the current biz type and preselected id. Both the error and the success
     * path stop the refresh indicator, so a pull never stays spinning after a reply. It runs on
     * start-up, on pull, on any MessageEvent and when leaving the foreground.
     */
    fun refreshAddressList() {
        SellerFacade.queryPickUpAddressList(appointBizType,
            if (selectedAddressId == DEFAULT_VALUE.toLong()) null else selectedAddressId,
            object : ToastErrorCallback<PickUpAddressListModel>() {

            override fun onBzError(error: SimpleErrorMsg<PickUpAddressListModel>?) {
                super.onBzError(error)
                binding.smartLayout.finishRefresh()
                onRefresh2()
            }

            override fun onSuccess(item: PickUpAddressListModel?) {
                super.onSuccess(item)
                binding.smartLayout.finishRefresh()
                // A null model and a null or empty list both count as empty. In that case setItems
                // is not called, so the adapter keeps whatever items it already had.
                if (item?.pickupAddressDTOList.isNullOrEmpty()) {
                    showEmpty()
                }else {
                    onLoadMore()
                    // orEmpty only satisfies the nullable type, because the list is non-empty on
                    // this branch.
                    adapter.setItems(item?.pickupAddressDTOList.orEmpty())
                }
            }
        })
    }


    /**
     * Any MessageEvent reloads the list, whatever it carries. Events that arrive once the activity
     * is no longer alive are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (!isActivityAlive()) {
            return
        }
        refreshAddressList()
    }

    override fun initView2() {
        onRetry()
        refreshAddressList()
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Rows whose model is PickUpAddressModel are drawn by MerchantPickUpAddressItemView.
        adapter.delegate.registerView(PickUpAddressModel::class.java, 1, null, -1, true, null, null, null, null) {
            MerchantPickUpAddressItemView(this).apply {
                // A tap returns a UsersAddressModel that carries only the row's name and id, under
                // the "address" extra with RESULT_OK, and then closes the page. A null addressId
                // is returned as 0.
                clickCallback = {
                    val returnAddress = UsersAddressModel().apply {
                        name = it.name
                        userAddressId = it.addressId ?: 0L
                    }
                    val resultIntent = Intent().apply {
                        putExtra("address", returnAddress)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    ActivityAop.onPreFinish(this@MerchantPickUpAddressActivity,
                        "com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity\$initView\$1\$1\$1",
                        "invoke")
                    finish()
                }
            }
        }

        binding.addressList.setAdapter(adapter)
        // Separates rows with an 8 dp gap in #f5f5f9.
        binding.addressList.addItemDecoration(
            DuLinearDividerDecoration(
            this, 0,
                Color.parseColor("#f5f5f9"),
                ScreenUtils.dpToPx(8), android.graphics.Point(0, 0), true, true))
        binding.smartLayout.setDuRefreshListener { refreshAddressList() }
        // Closes without calling setResult, so the caller receives RESULT_CANCELED.
        binding.backIcon.setClickListener {
            ActivityAop.onPreFinish(this,
                "com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity\$initView\$3",
                "invoke")
            finish()
        }
    }

    /**
     * Inflates the layout and binds the required child views, failing with the missing view's name.
     */
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): ViewBinding? {
        val view: View = inflater.inflate(2131493018, group, false)
        // id is updated just before each lookup, so when the chain falls through it still names
        // the first view that was not found. For example, if backIcon and placeholderLayout exist
        // but recyclerView does not, the exception names recyclerView.
        var id = R.id.backIcon
        val icBack = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.backIcon)
        if (icBack != null) {
            id = R.id.placeholderLayout
            if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.smartLayout
                    val smartLayout = ViewBindings.findChildViewById<DuSmartLayout>(view, R.id.smartLayout)
                    if (smartLayout != null) {
                        id = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            // The root view must be a LinearLayout or the cast throws. The binding
                            // is stored in the field before it is returned, so the other methods
                            // can use it.
                            binding = ActivityMerchantPickUpAddressBinding(view as LinearLayout, icBack,
                                recyclerView, smartLayout, tvTitle)
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each lifecycle override hands off to the weave companion, which times the real super call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MerchantPickUpAddressActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        MerchantPickUpAddressActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MerchantPickUpAddressActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges to the superclass lifecycle are reached through the companion's
     * callSuper functions, because the weave code is outside this class and cannot call super
     * itself.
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
        /**
         * Marks "not supplied" for both route extras.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun callSuperOnCreate(activity: MerchantPickUpAddressActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun callSuperOnStart(activity: MerchantPickUpAddressActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: MerchantPickUpAddressActivity) {
            activity.superOnResume()
        }
    }

}
