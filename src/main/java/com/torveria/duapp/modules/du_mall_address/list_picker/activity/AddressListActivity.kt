/*
 * Shows the user's address list, either as a full page or as a floating panel, and hands the
 * chosen or edited addresses back to the caller as the activity result. Route parameters arrive in
 * the annotated fields. `initData` settles `sceneType`, packs all fields into
 * `UserAddressPageParams` and places an `AddressListFragment` in `flContainer`. The fragment
 * reports back through an `AddressCallback`. Its edits collect in `backAddressMap`, and both
 * leaving by back and picking an address write that map into the result intent.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import tracking.AddressTrackHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityMallAddressListBinding
import com.torveria.duapp.modules.du_mall_address.list_picker.floating.FloatingRatioHeightWithTitleBarContainer
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.helper.floating.BaseLeftBackFloatingActivity
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingHelper
import com.torveria.duapp.modules.du_mall_common.router.service.UserAddressPageParams
import com.torveria.model.AddressSkuInfoModel
import com.torveria.model.OrderAddressModel
import com.torveria.model.UsersAddressModel
import app.log2.AppLogger
import address.AddressCallback
import app.display.ScreenUtils

@Route(
    path = "/account/ShippingAddressPageV2"
)
class AddressListActivity : BaseLeftBackFloatingActivity() {

    companion object {
        /**
         * Zero marks `sceneType`, `pageType` and `prePageAddressId` as not supplied; `initData`
         * only works out a scene when `sceneType` is still zero.
         */
        private const val unsetValue = 0
    }

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var isSelectAddress: Boolean = false

    @JvmField
    @Autowired
    var showDefaultSelect: Boolean = true

    @JvmField
    @Autowired
    var needOverseasAddress: Boolean = false

    @JvmField
    @Autowired
    var provinces: String? = null

    @JvmField
    @Autowired
    var message: String? = null

    @JvmField
    @Autowired
    var sceneType: Int = unsetValue

    @JvmField
    @Autowired
    var pageType: Int = unsetValue

    @JvmField
    @Autowired
    var referrerSource: Int = -1

    @JvmField
    @Autowired
    var orderNo: String? = null

    @JvmField
    @Autowired
    var oldAddressInfo: OrderAddressModel? = null

    @JvmField
    @Autowired
    var changesAddressInfo: OrderAddressModel? = null

    @JvmField
    @Autowired
    var skuInfos: ArrayList<AddressSkuInfoModel>? = null

    /**
     * Joined with `prePageAddressId` in `initData`, so [3, 5] and 7 become [3, 5, 7]; when no id
     * was given, 0 is appended.
     */
    @JvmField
    @Autowired
    var prePageAddressIdList: ArrayList<Long>? = null

    /**
     * 返回给上页当前地址id
     */
    @JvmField
    @Autowired
    var prePageAddressId: Long = unsetValue.toLong()

    /**
     * Turns an unset `sceneType` into 3, but only when the order-modify case does not apply first.
     */
    @JvmField
    @Autowired
    var deWuAddress: UsersAddressModel? = null

    /**
     * Counts only together with a non-empty `orderNo`; the pair then turns an unset `sceneType`
     * into 1.
     */
    @JvmField
    @Autowired
    var fromOrderModifyAddress: Boolean = false

    @JvmField
    @Autowired
    var bizType: String? = null

    @JvmField
    @Autowired
    var expressNo: String? = null

    @JvmField
    @Autowired
    var serialNumber: String? = null

    @JvmField
    @Autowired
    var retrieveOrderNo: String? = null

    @JvmField
    @Autowired
    var bizNoList: String? = null



    /**
     * Assigned in `createViewBinding`, so `initData` and the fragment callbacks must not run
     * before it.
     */
    lateinit var binding: ActivityMallAddressListBinding

    /**
     * Filled only by `onParamsChanged`; being non-empty is what marks the addresses as modified in
     * both result paths, and it is sent as JSON text.
     */
    val backAddressMap = LinkedHashMap<String, Any>()

    /**
     * Built on first use; its `translucent` flag decides the floating mode, the toolbar visibility
     * and the tracking value on back.
     */
    override val floatingHelper: FloatingHelper<*> by lazy {
        FloatingHelper.createHelper(this@AddressListActivity, {
            FloatingRatioHeightWithTitleBarContainer(
                this@AddressListActivity,
                titleText
            )
        })
    }
    /**
     * A null or blank `title` falls back to the string resource, so the floating container and the
     * toolbar always get text.
     */
    val titleText
        get() = title?.takeIf { it.isNotBlank() } ?: getStringRes(2131756102)

    /**
     * Sends 3 as the page mode when floating and 1 otherwise, then builds the result before the
     * base class closes the screen.
     */
    override fun onBackPressed() {
        AddressTrackHelper.trackButtonClick(
            "",
            "",
            "",
            titleText,
            "返回",
            referrerSource,
            if (floatingHelper.translucent) 3 else 1,
            orderNo.orEmpty()
        )
        // Returns the address whose id equals `prePageAddressId`, taken from the fragment's
        // current list. If the fragment, its list or a match is missing, only the flag and the map
        // are added.
        if (backAddressMap.isNotEmpty()) {
            intent.putExtra("addressHadModified", true)
            (supportFragmentManager.findFragmentById(R.id.flContainer) as? AddressListFragment)
                ?.viewModel?.addressListLiveData?.value?.list.orEmpty().find {
                    it.userAddressId == prePageAddressId
                }?.let {
                    intent.putExtra("addressModel", it)
                }
            intent.putExtra("backAddressMap", GsonHelper.toJson(backAddressMap))
        }
        // `RESULT_OK` is set even when nothing changed, with the activity's own intent as the
        // data.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflates without attaching, whatever `attachToParent` says, and keeps the binding for
        // later use.
        return ActivityMallAddressListBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun initView2() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setTitle(titleText)

        // The toolbar shows only in page mode; in floating mode the container supplies the title
        // bar.
        binding.toolbar.isVisible = !floatingHelper.translucent

        // The order-modify case wins over `deWuAddress`: with both set and an `orderNo` such as
        // "A1", the scene becomes 1. An explicitly passed non-zero scene is never overwritten.
        if (sceneType == 0) {
            // 1: modifying the address of an order, 3: a DeWu address was passed in
            if (fromOrderModifyAddress && !orderNo.isNullOrEmpty()) {
                sceneType = 1
            } else if (deWuAddress != null) {
                sceneType = 3
            }
            AppLogger.tag("AddressListActivityTAG").error("safeHandleSceneType: $sceneType")
        }

        // Built after the scene is settled, so the fragment sees the final `sceneType`.
        val pageParams = UserAddressPageParams(
            pageTitle = titleText,
            isFloating = floatingHelper.translucent,
            isSelectAddress = isSelectAddress,
            showDefaultSelect = showDefaultSelect,
            filterProvinces = provinces,
            message = message,
            sceneType = sceneType,
            pageType = pageType,
            referrerSource = referrerSource,
            subOrderNo = orderNo,
            oldAddressInfo = oldAddressInfo,
            changesAddressInfo = changesAddressInfo,
            prePageAddressIdList = prePageAddressIdList.orEmpty() + prePageAddressId,
            skuInfoList = skuInfos,
            deWuAddress = deWuAddress,
            bizType = bizType,
            expressNo = expressNo,
            serialNumber = serialNumber,
            retrieveOrderNo = retrieveOrderNo,
            bizNoList = bizNoList,
            needOverseasAddress = needOverseasAddress
        )
        // `replace` keeps at most one list fragment in the container. Committing with state loss
        // allowed lets this run even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flContainer, AddressListFragment().apply {
                    viewLifecycleListener = object : AddressCallback {
                        override fun onAddressSelected(addressModel: UsersAddressModel) {
                            intent.putExtra("addressModel", addressModel)
                            // Reports whether any edit was collected before the pick, so the
                            // caller learns of both the selection and the changes.
                            intent.putExtra("addressHadModified", backAddressMap.isNotEmpty())
                            intent.putExtra("backAddressMap", GsonHelper.toJson(backAddressMap))
                            // result code for a picked address
                            setResult(125, intent)
                            // Runs the pre-finish hook before `finish()` so it sees the activity
                            // while the result is set.
                            ActivityAop.onPreFinish(
                                this@AddressListActivity,
                                "com.torveria.duapp.modules.du_mall_address.list_picker.activity.AddressListActivity",
                                "finishResult"
                            )
                            finish()
                        }

                        override fun onParamsChanged(params: LinkedHashMap<*, *>) {
                            // Each report replaces the whole map rather than merging into it. The
                            // fragment reports its cache by address id; the keys are kept as text.
                            backAddressMap.clear()
                            // Null values are dropped and keys become text, so a key of 12L is
                            // stored as "12".
                            params.forEach { (key, value) -> if (value != null) backAddressMap[key.toString()] = value }
                        }

                        override fun onDefaultChanged(isEmpty: Boolean) {
                            // Hides the bottom area, which holds the add button, when the fragment
                            // reports `isEmpty` as true.
                            this@AddressListActivity.binding.flBottom.isGone = isEmpty
                        }

                        override fun onAddressChanged(address: UsersAddressModel?) {

                        }
                    }
                    // Passed under the "pageParams" key, which the fragment reads back from its
                    // arguments.
                    arguments = bundleOf("pageParams" to pageParams)
                })
            .commitAllowingStateLoss()
        // Scene 1 draws an outlined button with a clear background and a 0.5dp stroke. Every other
        // scene draws a filled button with white text and no stroke.
        if (sceneType == 1) {
            binding.addButton.apply {
                setTextColor(ContextCompat.getColor(context, 2131099704))
                shapeViewHelper.setNormalBackgroundColor(0)
                val v = ScreenUtils.dpToPx(0.5f)
                shapeViewHelper.attributes.strokeWidth = v.toFloat()
                shapeViewHelper.setNormalStrokeColor(ContextCompat.getColor(context, 2131099921))
                shapeViewHelper.applyBackground()
            }
        } else {
            binding.addButton.apply {
                setTextColor(Color.WHITE)
                shapeViewHelper.setNormalBackgroundColor(ContextCompat.getColor(context, 2131099834))
                shapeViewHelper.attributes.strokeWidth = 0f
                shapeViewHelper.applyBackground()
            }
        }
        // The click only asks the current list fragment, if there is one, to refresh.
        binding.addButton.setDefaultClickListener {
            (supportFragmentManager.findFragmentById(R.id.flContainer) as? AddressListFragment)?.refresh()
        }
    }
}
