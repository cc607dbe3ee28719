/*
 * Shows the user's shipping addresses in a pull-to-refresh list and routes each row action either
 * to the edit page or to AddressFacade.editAddress. initView2 loads the list through one of three
 * AddressFacade queries, chosen from the launch extras. refreshList then shows addressList, or the
 * empty state when it has no entries. Results from the edit page pass through updateAddressMap,
 * which records changes the previous page cares about in addressModified and resultAddressMap.
 * Picking a row or going back packs those values into the intent as the activity result. onStop
 * copies the list into AddressEditCache under the current user id.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.graphics.Point
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.router.ServiceLocator
import tracking.AddressTrackHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_address.adapter.AddressListAdapter
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityShippingAddressBinding
import com.torveria.duapp.modules.du_mall_address.helper.AddressEditCache
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_address.vm.AddressPageTypeViewModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.showView
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.model.UsersAddressModel

/**
 * 地址管理
 */
@Route(path = "/account/ShippingAddressPage")
class AddressManageActivity : BaseLeftBackActivity(), AddressListAdapter.OnAddressSelectListener,
    AddressListAdapter.OnAddressActionListener {
    /**
     * Created in initData and null before that, so every use goes through a safe call.
     */
    @JvmField var adapter: AddressListAdapter? = null
    @JvmField var editAddressIndex = 0
    /**
     * Row position of the last type 3 editAddress request, set just before the request starts.
     */
    @JvmField var deleteAddressIndex = 0
    /**
     * When true, tapping a row returns it to the caller with result code 125 and closes the page;
     * when false, taps do nothing here.
     */
    private var isSelectAddress = false
    /**
     * Passed to getAddressByProvinces; an empty string is sent when the extra is absent.
     */
    private var provinces: String? = null
    /**
     * Selects getModifyAddressList in initView2, but only when orderNo is also non-empty.
     */
    private var fromOrderModifyAddress = false
    var orderNo: String? = null
    /**
     * Id of the address the previous page showed, 0 when the extra is absent; onBackPressed
     * returns the list entry with this id.
     */
    private var prePageAddressId: Long = 0

    private var needOverseasAddress = false
    private var messageView2: TextView? = null

    /**
     * Any non-null value, even an empty list, makes initView2 use getCheckedAddressList.
     */
    private var skuInfos: ArrayList<com.torveria.model.AddressSkuInfoModel>? = null
    private var showSelectIcon = false
    private var showDefaultSelect = true

    /**
     * Within this class it is only ever set to true, in updateAddressMap, and never reset.
     */
    private var addressModified = false  // 地址是否被修改
    /**
     * Limits the mall_old_address_list_track log to the first trackPageView call of this instance.
     */
    private var resumeTracked = false
    lateinit var binding: ActivityShippingAddressBinding
    private var prePageAddressIds = arrayListOf<Long>()
    @JvmField var isFirstLoad = true
    /**
     * Read by refreshList, onBackPressed, updateAddressMap and onStop; none of the methods here
     * add entries to it.
     */
    @JvmField val addressList = ArrayList<UsersAddressModel>()
    /**
     * Stays -1 when the extra is absent; it is sent with every click and page-view event.
     */
    var referrerSource: Int = -1

    //页面被修改的地址map
    private val resultAddressMap = mutableMapOf<Long, UsersAddressModel>()
    /**
     * The store and factory lambdas run only on the first .value access, so getPageType has to
     * wait until the activity has a ViewModelStore.
     */
    private val viewModelLazy = ViewModelLazy(
        AddressPageTypeViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    /**
     * Reads the deWuAddress extra on first access and keeps the result, null if the extra is
     * absent.
     */
    val deWuAddressLazy = lazy {
        intent.getParcelableExtra<UsersAddressModel?>("deWuAddress")
    }

    /**
     * Inflates the layout without attaching it and stores it in the lateinit binding, which
     * initData reads, so this has to run first.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ActivityShippingAddressBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData(intent: Bundle?) {
        super.initData(intent)
        isSelectAddress = getIntent().getBooleanExtra("isSelectAddress", false)
        fromOrderModifyAddress = getIntent().getBooleanExtra("fromOrderModifyAddress", false)
        showDefaultSelect = getIntent().getBooleanExtra("showDefaultSelect", true)
        showSelectIcon = getIntent().getBooleanExtra("showSelectIcon", false)
        needOverseasAddress = getIntent().getBooleanExtra("needOverseasAddress", false)
        skuInfos = getIntent().getParcelableArrayListExtra("skuInfos")
        // A missing extra, or one that is not an ArrayList, yields an empty list instead of null.
        prePageAddressIds =
            getIntent().getSerializableExtra("prePageAddressIdList") as? ArrayList<Long>
                ?: arrayListOf<Long>()
        orderNo = getIntent().getStringExtra("orderNo")
        // Default title; a non-empty title extra replaces it further down.
        title = getStringRes(2131756102)
        provinces = getIntent().getStringExtra("provinces")

        prePageAddressId = getIntent().getLongExtra("prePageAddressId", 0)
        //来源信息
        referrerSource = getIntent().getIntExtra("referrerSource", -1)
        val message = getIntent().getStringExtra("message")
        // The header is inflated from its ViewStub only once. If the stub is not in the layout,
        // messageView2 stays null and neither the message nor the top divider is shown.
        if (!TextUtils.isEmpty(message)) {
            if (messageView2 == null) {
                val viewStub =
                    findViewById<ViewStub?>(com.melnetec.seller.R.id.layout_base_list_header_message)
                if (viewStub != null) {
                    messageView2 = viewStub.inflate() as TextView
                }
            }
            messageView2?.let {
                it.visibility = View.VISIBLE
                it.text = message
                showView(binding.topDivider)
            }
        }

        val title = getIntent().getStringExtra("title")
        if (!TextUtils.isEmpty(title)) {
            this.title = title
        }

        binding.let {
            // The right title (hidden in this layout) adds an address like the bottom button.
            it.tvRight.setOnClickListener(SwitchingClickListener(this, 0))
            it.tvAddNewAddress.setOnClickListener(
                SwitchingClickListener(
                    this,
                    0
                )
            )
            // Pull to refresh calls initView2, which picks the request again from the current
            // fields.
            it.smartLayout.setDuRefreshListener(listeners.RefreshListener { initView2() })
            val itemDecoration = DuLinearDividerDecoration(
                this,
                0,
                ContextCompat.getColor(this, 2131099798),
                ScreenUtils.dpToPx(8),
                Point(0, 0),
                false,
                true
            )
            it.recyclerView.addItemDecoration(itemDecoration)
            it.recyclerView.layoutManager = LinearLayoutManager(this)
            // The adapter flags come from extras read above, so this has to stay after them.
            adapter = AddressListAdapter(this, showDefaultSelect, showSelectIcon)

            it.recyclerView.adapter = adapter
            // The activity is both listener, so row taps reach onAddressSelected and row buttons
            // reach onAddressAction.
            adapter?.apply {
                selectListener = this@AddressManageActivity
                actionListener = this@AddressManageActivity
                setExposureHelper(DuExposureHelper(this@AddressManageActivity), null)
            }
        }
    }
    companion object {
        const val DEFAULT_POSITION = 0
    }



    /**
     * 地址点击监听
     */
    override fun onAddressSelected(address: UsersAddressModel) {
        // The picked address goes into resultAddressMap before serialisation, so the caller
        // receives it both as addressModel and in backAddressMap. For example, picking id 7 after
        // id 3 from prePageAddressIds was edited gives a map with keys 3 and 7.
        if (isSelectAddress) {
            //记录修改过地址先
            resultAddressMap[address.userAddressId] = address
            //将地址选择信息设置到intent，并返回前一页
            intent.apply {
                putExtra("addressModel", address);
                putExtra("addressHadModified", addressModified)
                putExtra("backAddressMap", GsonHelper.toJson(resultAddressMap))
            }
            // Uses result code 125, while onBackPressed uses RESULT_OK, so the caller can tell a
            // pick from a back press.
            setResult(125, intent)
            finish()
        }
    }

    override fun onResume() {
        trackPageView()
    }

    override fun onEnterForeground() {
        super.onEnterForeground()
        addNewAddress()
    }

    override fun onLeaveForeground() {
        super.onLeaveForeground()
        initView2()
    }

    /**
     * 添加地址事件
     */
    fun addNewAddress() {
        trackClick("添加新地址")
        // Opens the edit page in mode 0 with no address; editing from a row uses mode 1 and the
        // row's address.
        MallRouteNavigator.openAddressEditPage(
            this,
            null,
            0,
            null, showDefaultSelect, viewModelLazy.value.getPageType(),
            false)
    }

    /**
     * 点击事件埋点
     */
    fun trackClick(button_title: String) {
        // Sends the page title and button label with page type fixed at 1; a missing orderNo is
        // sent as an empty string.
        AddressTrackHelper.track(
            "",
            "",
            "",
            title,
            button_title,
            referrerSource,
            1,
            orderNo ?: ""
        )
    }

    /**
     * 页面浏览埋点
     */

    private fun trackPageView() {
        super.onResume()
        if (!resumeTracked) {
            resumeTracked = true
            // Logs the second entry of ActivityUtils' activity list as prePage. With fewer than
            // two activities, getOrNull yields null and nothing is logged.
            val prePage = ActivityUtils.getActivityList().getOrNull(1)
            prePage?.let {
                BM.mall().logMap(
                    "mall_old_address_list_track", mapOf(
                        "prePage" to it.javaClass.canonicalName,
                        "addressListMigrate" to if (AbTestManager.getValue("ab_address_list_migrate", "0") == "1") "1" else "0"
                    )
                )
            }
        }
        // Unlike the log above, this page view is sent on every call.
        val arrayMap = ArrayMap<String, Any?>(8)
        arrayMap["content_title"] = this.title
        arrayMap["referrer_source"] = referrerSource
        arrayMap["page_type"] = 1
        arrayMap["order_no"] = orderNo ?: ""
        SensorTracker.track("trade_address_pageview", "1681", "", arrayMap)
    }

    override fun onAddressAction(actionType: Int, position: Int, address: UsersAddressModel) {
        // Action 1 opens the edit page. Actions 2 and 3 store the row position, then call
        // editAddress with the same code, which is also handed to AddressOperationCallback. Any
        // other code is ignored.
        when (actionType) {
            1 -> {//编辑
                MallRouteNavigator.openAddressEditPage(
                    this,
                    null,
                    1,
                    address, showDefaultSelect, viewModelLazy.value.getPageType(),
                    false)
            }

            3 -> {
                // Set before the request starts, so it is already in place whenever the callback
                // runs.
                deleteAddressIndex = position
                AddressFacade.editAddress(
                    address.userAddressId,
                    3,
                    AddressOperationCallback(this, 3, address.userAddressId)
                )
            }

            2 -> {
                editAddressIndex = position
                AddressFacade.editAddress(
                    address.userAddressId,
                    2,
                    AddressOperationCallback(this, 2, address.userAddressId)
                )

            }
        }
    }

    /**
     * Closes an open refresh header and hides the bottom bar; refreshList shows the bar again once
     * the list has entries.
     */
    override fun onRefresh2() {
        super.onRefresh2()
        if (binding.smartLayout.state.isOpening) {
            binding.smartLayout.finishRefresh()
        }
        binding.rlBottom.visibility = View.GONE
    }

    override fun finish() {
        super.finish()
        // The transition is applied on every finish path, including the one in onAddressSelected.
        overridePendingTransition(2130772124, 2130772129)
    }

    /**
     * activity 返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 100 is handled; any other result leaves the list and both maps as they
        // were.
        if (resultCode == 100) {

            // The returned model's id wins over key_address_id. With no data the id is null, so
            // updateAddressMap is skipped but the list still reloads. If data carries neither
            // extra, -1 is passed on.
            var editOrAddAddress = data?.getParcelableExtra<UsersAddressModel>("address_model")
            var editOrAddAddressId = data?.getLongExtra("key_address_id", -1)

            editOrAddAddress?.let {
                editOrAddAddressId = it.userAddressId
            }
            editOrAddAddressId?.let {
                updateAddressMap(it, editOrAddAddress);
            }

            //刷新地址列表
            initView2()


        }
    }

    /**
     * 返回按钮点击事件
     */
    override fun onBackPressed() {
        trackClick("返回")
        // With nothing modified, the caller gets RESULT_OK and the launch intent unchanged.
        // Otherwise addressModel is the current entry for prePageAddressId, left out if that
        // address is no longer listed. backAddressMap is added only when the map is non-empty.
        if (addressModified) {
            intent.putExtra("addressHadModified", true)
            addressList.find { it.userAddressId == prePageAddressId }?.apply {
                intent.putExtra("addressModel", this)
            }
            if(resultAddressMap.isNotEmpty()){
                intent.putExtra(
                    "backAddressMap",
                    GsonHelper.toJson(resultAddressMap)
                )
            }
        }
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // Entries whose isDeWuAddress is 1 are left out. The copy holds the same model objects, so
        // setting maskMobile below also changes the entries in addressList.
        val cacheList = ArrayList<UsersAddressModel>(addressList.filter { it.isDeWuAddress != 1 })
        AddressEditCache.cacheMap[ServiceLocator.getAccountService().userId ?: ""] =
            cacheList.apply {
                this.forEach {
                    //手机号已打码时直接作为打码手机号
                    if (it.mobile?.contains("*") == true) {
                        it.maskMobile = it.mobile
                    }
                }
            }
    }

    /**
     * 请求地址列表
     */
    override fun initView2() {
        // Makes exactly one request. Example: fromOrderModifyAddress true with an empty orderNo
        // and null skuInfos falls through to getAddressByProvinces.
        when {
            fromOrderModifyAddress && !TextUtils.isEmpty(orderNo) -> {
                AddressFacade.getModifyAddressList(
                    orderNo ?: "",
                    needOverseasAddress,
                    AddressListLoadCallback2(this)
                )
            }

            skuInfos != null -> {
                adapter?.apply {
                    // showPhoneToggle is set only on this branch, and only to true when the page
                    // type is 1.
                    showPhoneToggle = viewModelLazy.value.getPageType() == 1
                }
                skuInfos?.let {
                    AddressFacade.getCheckedAddressList(
                        it,
                        OrderAddressLoadCallback(this)

                    )
                }
            }

            else -> {
                AddressFacade.getAddressByProvinces(
                    provinces ?: "",
                    AddressListLoadCallback(this)
                )
            }
        }
    }

    /**
     * 更新地址其他页相应地址id，用于返回前一页地址信息
     */
    fun updateAddressMap(addressId: Long, model: UsersAddressModel? = null) {
        // addressModified becomes true when the id equals prePageAddressId or appears in
        // prePageAddressIds, and stays true after that. Only listed ids are stored, in this order
        // of preference: the passed model, then the matching addressList entry, then a new model
        // with userAddressId -1. Example: with prePageAddressIds [5, 9], id 9, no model and no
        // match, key 9 maps to a model with id -1.
        run {
            if (!addressModified) {
                addressModified = addressId == prePageAddressId
            }
            if (prePageAddressIds.contains(addressId)) {
                addressModified = true;
                resultAddressMap[addressId] = model ?: addressList.find {
                    it.userAddressId == addressId
                } ?: run {
                    UsersAddressModel().apply {
                        userAddressId = -1
                    }
                }
            }

        }
    }

    /**
     * 刷新列表
     */
    fun refreshList() {
        // Closes an open refresh header first, then chooses between the empty state and the filled
        // list.
        if (binding.smartLayout.state.isOpening) {
            binding.smartLayout.finishRefresh()
        }
        if (addressList.size == 0) {
            showEmpty()
            binding.rlBottom.visibility = View.GONE
        } else {
            adapter?.setItems(addressList)
            // onLoadMore runs only on the non-empty branch, together with showing the bottom bar.
            onLoadMore()
            binding.rlBottom.visibility = View.VISIBLE
        }
    }


}
