/*
 * Runs an Android screen for adding or editing a delivery address, built from a form whose items
 * come from a server config. initData reads the router-injected flags and chooses a scene strategy
 * from them. It prepares the region, country-code, contact and map-pick helpers and then asks
 * AddressEditViewModel to load the config. initView registers one item view per modularId, and
 * initListener feeds the view model's items, config events, preferences and recognition results
 * back into those views. Item views write their text into the shared form holder
 * (addressViewModel.formState), while region choices are kept both there and in selectedAddress.
 * Saving runs the per-config checks, then validateForm, an optional street-suggestion check, and
 * finally hands the holder's model to the strategy; binding is lateinit and only createViewBinding
 * assigns it.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api.model.SimpleErrorMsg
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AddressSelectListener
import com.torveria.duapp.common.helper.CountryCodeSelector
import com.torveria.duapp.common.helper.PermissionDialogHelper
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.address.AddressDialogLauncher
import com.torveria.duapp.common.helper.address.AddressSelectCallback
import com.torveria.duapp.common.helper.address.ProvinceSelectDialogV2
import com.torveria.duapp.common.helper.address.model.AddressSelectedModel
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.manager.ContactManager
import com.torveria.duapp.common.manager.ContactPermissionConsumer
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditContactPopupAdapter
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityAddrEditV2Binding
import com.torveria.duapp.modules.du_mall_address.helper.AddressHelperPlaceholder
import com.torveria.duapp.modules.du_mall_address.helper.AddressEditHost
import com.torveria.duapp.modules.du_mall_address.helper.AddressEditPoiPopupHelper
import com.torveria.duapp.modules.du_mall_address.helper.ContactPopupHelper
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.AddressTagType
import com.torveria.duapp.modules.du_mall_address.model.BaiDuAddressModel
import com.torveria.duapp.modules.du_mall_address.model.BaiduAddressInfo
import com.torveria.duapp.modules.du_mall_address.model.FormFieldError
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfig
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfigForModularId
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_address.net.AddressFacadeV2
import com.torveria.duapp.modules.du_mall_address.strategy.AddAddressStrategy
import com.torveria.duapp.modules.du_mall_address.strategy.AddMultiAddressStrategy
import com.torveria.duapp.modules.du_mall_address.strategy.AddressEditHost as AddressEditSceneHost
import com.torveria.duapp.modules.du_mall_address.strategy.AddressEditSceneParams
import com.torveria.duapp.modules.du_mall_address.strategy.BaseAddressEditSceneStrategy
import com.torveria.duapp.modules.du_mall_address.strategy.CreateAddressSceneStrategy
import com.torveria.duapp.modules.du_mall_address.strategy.EditAddressStrategy
import com.torveria.duapp.modules.du_mall_address.strategy.EditForceReturnStrategy
import com.torveria.duapp.modules.du_mall_address.strategy.UpdateAddressInfoStrategy
import com.torveria.duapp.modules.du_mall_address.strategy.UpdateAddressSceneStrategy
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormSwitchItemView
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormPhoneItemView
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormRecognizeItemView
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormSelectItemView
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormTagItemView
import com.torveria.duapp.modules.du_mall_address.vm.AddressEditViewModel
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder
import com.torveria.duapp.modules.du_mall_address.vm.AddressPreferenceCallback
import com.torveria.duapp.modules.du_mall_address.vm.AddressPageTypeViewModel
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.getErrorMessage
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils
import com.torveria.duapp.modules.du_mall_common.utils.KeyboardHeightHelper
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.model.UserAddressPreferenceInfoModel
import com.torveria.model.UsersAddressModel
import com.torveria.model.event.MessageEvent
import com.torveria.model.location.MapAddressPickerResult
import com.torveria.model.user.CountryCodeModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log2.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsDelegates
import app.display.KeyboardUtils
import app.display.ScreenUtils

@Route(extPath = ["/account/AddressEditPage", "/account/AddressEditPageV2"])
class AddressEditActivityV2 : BaseLeftBackActivity(), AddressSelectCallback, AddressSelectListener,
    CountryCodeSelector.OnCountryCodeSelectedListener, AddressEditHost, AddressEditSceneHost {

    /**
     * Copied into addressViewModel.isFromPreviousPage in initData. It is true unless the caller
     * passes false.
     */
    @JvmField
    @Autowired
    var fromPreviousPage: Boolean = true

    /**
     * When true, initData runs a recognition probe that may read the clipboard, whatever the edit
     * mode.
     */
    @JvmField
    @Autowired
    var fromOrderFlow: Boolean = false

    /**
     * Works with editMode and sourceType to pick the scene strategy, where only the values 1 and 2
     * change the outcome. In add mode it also decides whether customTitle is used and whether the
     * clipboard probe runs.
     */
    @JvmField
    @Autowired
    var sceneType: Int = 0

    /**
     * The value 1 means an existing address is being updated, so the cached address is not
     * restored and loadInitData gets true. The value 0 means adding; any other value falls back to
     * EditAddressStrategy and an empty getAddressText.
     */
    @JvmField
    @Autowired
    var editMode: Int = 0

    /**
     * Only forwarded into the scene params; nothing else here reads it.
     */
    @JvmField
    @Autowired
    var showDefaultSwitch: Boolean = false

    /**
     * With editMode 1 this selects UpdateAddressSceneStrategy, and it also keeps
     * showProvinceSelectDialog from treating the page as the general scene.
     */
    @JvmField
    @Autowired
    var autoRecognizeClipboard: Boolean = false

    /**
     * Shown in tvInsureEditHint; an empty value hides that view entirely.
     */
    @JvmField
    @Autowired
    var bottomHint: String = ""

    /**
     * Source for the region prefill, the bottom error tip, the stored encrypted mobile and the
     * saved preferences. When editMode is not 1, initData replaces it with the cached JSON even if
     * the router supplied one.
     */
    @JvmField
    @Autowired
    var editingAddress: UsersAddressModel? = null

    /**
     * Replaces the strategy title only when editMode is 0 and sceneType is not 1.
     */
    @JvmField
    @Autowired
    var customTitle: String = ""

    /**
     * Forwarded to the scene params and used by isHandled to accept every popup position except 2.
     */
    @JvmField
    @Autowired
    var contactEntryEnabled: Boolean = false

    /**
     * With editMode 0 and a sceneType other than 1, the value 1 selects AddMultiAddressStrategy.
     */
    @JvmField
    @Autowired
    var sourceType: Int = 0

    /**
     * Last region picked, set only by fillAddressFields. validateForm, the conflict check, the
     * street-suggestion request and the region dialog's preselection all read it.
     */
    var selectedAddress: AddressSelectedModel? = null
    /**
     * Fallback phone country code when the form holder has no numeric one. At 86 the phone must
     * start with "1" and have at least 11 characters.
     */
    @JvmField var countryTelCode = 86
    /**
     * Resource text that stands for "no street". fillAddressFields and formatAddress treat a
     * street equal to it as empty, and on save it triggers the street-suggestion request.
     */
    private val emptyStreetPlaceholder: String = getStringRes(2131756127)
    /**
     * Created in initData with changeable set to true and this activity as both callbacks, and
     * reused by showProvinceSelectDialog.
     */
    var addressDialogLauncher: AddressDialogLauncher? = null
    /**
     * Opens the country-code picker; the chosen code comes back through onCountryCodeSelected.
     */
    var locationHelper: CountryCodeSelector? = null
    /**
     * Stays null unless editMode is 0 or 1, so the later ?. calls on it do nothing in other modes.
     */
    var contactPopupHelper: ContactPopupHelper? = null
    /**
     * Map-pick popup. Its result handler sets selectingPoi before handlePoiAddressResult fills the
     * region.
     */
    @JvmField var poiPopupHelper: AddressEditPoiPopupHelper? = null
    var hasSubmitted = false

    /**
     * Supplies the page type used in scene params, tracking and the region dialog. Page type 4
     * never counts as the general scene.
     */
    private val pageTypeViewModel by viewModels<AddressPageTypeViewModel>()
    /**
     * Owns the form holder, the loaded config and the flows that initListener collects.
     */
    val addressViewModel by viewModels<AddressEditViewModel>()

    /** 编辑页滚动修复开关（543_fix_edit_scroll） */
    @JvmField val fixScrollEnabled: Boolean =
        RemoteConfigHelper.getBoolean("mall_module", "543_fix_edit_scroll", false)

    // ==================== 表单区 ====================

    val formAdapter = NormalModuleAdapter(false, 0)
    /**
     * Assigned only inside createViewBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAddrEditV2Binding

    /** 收货偏好汇总摘要 */
    private var preferenceSummary: SpannedString? = null

    /**
     * Set to the wall-clock milliseconds right after super.onCreate; getAddressId returns it.
     */
    private var startTimeMillis: Long = 0

    /** 场景策略 */
    lateinit var sceneStrategy: BaseAddressEditSceneStrategy

    /** 省市区组件引用 */
    var regionItemView: AddressFormSelectItemView? = null

    /** 姓名组件引用 */
    @JvmField var nameItemView: AddressFormInputItemView? = null

    /** 手机号组件引用 */
    @JvmField var phoneItemView: AddressFormPhoneItemView? = null

    /** 上次国家编码（用于检测区号变化并清空手机号） */
    private var previousCountryTelCode: String? = null

    /** 详细地址组件引用 */
    @JvmField var detailItemView: AddressFormInputItemView? = null

    /** 邮箱组件引用 */
    @JvmField var emailItemView: AddressFormInputItemView? = null

    /** 邮编组件引用 */
    @JvmField var zipCodeItemView: AddressFormInputItemView? = null

    /** 智能识别输入组件引用 */
    var recognizeItemView: AddressFormRecognizeItemView? = null

    /** 收货偏好选择组件引用 */
    var preferenceItemView: AddressFormSelectItemView? = null

    @JvmField var pendingCount = 0

    var isClipboardChecked = false
    /** Set once the phone is typed into after the field first gained focus. */
    var isPhoneEdited = false
    /**
     * Keeps the running clipboard read so that checkClipboard can cancel it before starting a new
     * one.
     */
    private var clipboardJob: Job? = null
    /**
     * Receives taps in the saved-contacts popup. It either opens the device contact flow or copies
     * the chosen contact's name and phone into the form.
     */
    private val contactPopupListener = object : AddressEditContactPopupAdapter.ContactSelectListener {
        // The popup is dismissed first in every case. The name is copied only for position 1, but
        // the phone part at the end runs for every branch.
        override fun onContactSelected(position: Int, usersAddressModel: UsersAddressModel) {
            // 关闭弹窗
            contactPopupHelper?.dismissPopups()

            // An id of -1 marks the popup entry that leads to the device contacts, behind the
            // READ_CONTACTS permission, rather than to a saved address.
            if (usersAddressModel.userAddressId == -1L) {
                // 从通讯录选择联系人，未授权时先申请权限
                if (ContactManager.instance == null) {
                    // Double-checked creation under the class lock, so concurrent callers end up
                    // sharing one ContactManager.
                    synchronized(ContactManager::class.java) {
                        if (ContactManager.instance == null) {
                            ContactManager.instance = ContactManager()
                        }
                    }
                }
                // Cannot be null here, because the block above assigns it whenever it was missing.
                val contactManager = ContactManager.instance!!
                // Passed to the permission consumer and the settings helper as a weak reference,
                // so they do not hold the activity strongly.
                val reference = WeakReference<Activity>(this@AddressEditActivityV2)
                val activity = reference.get()
                if (activity != null) {
                    val permissions = permission.rx.PermissionRequester(activity)
                    // Counts as granted below API 23, where no runtime check exists, or when
                    // checkSelfPermission returns 0, which is PERMISSION_GRANTED.
                    val granted = !(Build.VERSION.SDK_INT >= 23 &&
                            permissions.fragment.activity.checkSelfPermission("android.permission.READ_CONTACTS") != 0)
                    // When the permission is missing and the stored du_permission flag for it is
                    // false, a rationale dialog is shown and the permission requested. When that
                    // flag is true, the user is sent to the permission settings instead.
                    if (granted) {
                        ContactManager.pickContact(activity, null)
                    } else if (!MmkvUtils.getMMKV("du_permission")
                            .getBoolean("android.permission.READ_CONTACTS", false)
                    ) {
                        val dialogTitle = "读取通讯录好友"
                        val dialogContent = "开启通讯录权限，用于向您提供“发现好友-通讯录好友”、“添加新地址”功能"
                        val dialog: CommonDialog? =
                            if (!TextUtils.isEmpty(dialogTitle) && !TextUtils.isEmpty(dialogContent)) {
                                PermissionDialogHelper.showPermissionDialog(activity, dialogTitle, dialogContent)
                            } else {
                                null
                            }
                        // ContactPermissionConsumer receives the manager, the weak reference and
                        // the dialog, and handles the result. If the request throws synchronously,
                        // the failure is logged and the dialog is dismissed so it does not stay on
                        // screen.
                        try {
                            permissions.request("android.permission.READ_CONTACTS")
                                .subscribe(ContactPermissionConsumer(contactManager, reference, dialog))
                        } catch (e: Exception) {
                            AppLogger.tag("ContactManager").error("Permission request failed", e)
                            dialog?.dismiss()
                        }
                    } else {
                        ContactManager.showPermissionSettings(reference.get())
                    }
                }
            } else if (position == 1) {
                // The name goes into both the view and the holder, so the holder holds it even if
                // the view's text listener has not fired.
                val nameCallback = usersAddressModel.name
                nameItemView?.text = nameCallback ?: ""
                addressViewModel.formState.setFieldValue(FormFieldKey.RECIPIENT_NAME, nameCallback ?: "")
            }
            // A null realMobile becomes an empty phone. Any earlier phone error is cleared because
            // the value was just replaced.
            val phoneCallback = usersAddressModel.realMobile ?: ""
            phoneItemView?.setPhone(phoneCallback, false)
            phoneItemView?.setErrorText(null)
        }
    }

    /** 区号变化后重新校验已输入的手机号 */
    private suspend fun checkInputPhone() {
        // Reads the holder rather than the view, so it checks the phone as last synced.
        val phone = addressViewModel.formState.getFieldValue(FormFieldKey.PHONE)
        // Only sets an error and never clears one. With code 86, "2345" fails for being too short
        // and "21234567890" fails for not starting with "1", while "12345678901" passes; any other
        // code skips the check.
        if (!phone.isNullOrBlank() && countryTelCode == 86 && (!phone.startsWith("1") || phone.length < 11)) {
            phoneItemView?.setErrorText(getStringRes(2131756041))
        }
    }

    /** 当前选中的收货偏好列表 */
    @JvmField val selectedPreferences: ArrayList<UserAddressPreferenceInfoModel> = arrayListOf()

    private val contactManagerHelper = AddressHelperPlaceholder()

    /**
     * Delegated string preference under "key_address_cache" that defaults to empty. getSource
     * reads it, and saveAddressCache and clearCache write it.
     */
    private var addressCache: String by PrefsDelegates.string("", "key_address_cache")

    // 详细地址输入框，尚未创建时返回兜底的 EditText
    override fun getInputView(): EditText {
        // The fallback is a lazily made EditText that is not part of the layout. Callers always
        // get a non-null view, even before the detail item exists.
        return detailItemView?.editText ?: fallbackDetailEditText
    }

    /**
     * Both this and getActivity return this instance, typed for the two host interfaces.
     */
    override fun getActivity2(): AddressEditActivityV2 { return this }

    override fun getActivity(): Activity { return this }

    /**
     * Returns the time recorded in onCreate, not a stored address id.
     */
    override fun getAddressId(): Long { return startTimeMillis }

    /**
     * Hands hosts the same holder that the item views write into.
     */
    override fun getViewModel(): AddressFormHolder {
        return addressViewModel.formState
    }

    /**
     * The start time is taken after super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTimeMillis = System.currentTimeMillis()
    }

    // ==================== 初始化 ====================

    override fun initData() {
        // 非编辑模式从缓存恢复地址
        if (editMode != 1) {
            // The cache is the JSON that saveAddressCache stored through addressCache; clearCache
            // empties it.
            editingAddress = GsonHelper.fromJson(getSource(), UsersAddressModel::class.java, "GsonHelper_fromJson")
        }

        // Bundles the router flags and page type so that each strategy decides from one snapshot.
        val sceneParams = AddressEditSceneParams(
            editMode, sceneType, autoRecognizeClipboard,
            sourceType, pageTypeViewModel.getPageType(), editingAddress,
            showDefaultSwitch, contactEntryEnabled
        )
        // The first matching branch wins. editMode 0 with sceneType 1 and sourceType 1 picks
        // AddAddressStrategy, because sceneType is tested first. editMode 1 with
        // autoRecognizeClipboard and sceneType 2 picks UpdateAddressSceneStrategy.
        sceneStrategy = when {
            editMode == 0 && sceneType == 1 -> AddAddressStrategy(this, sceneParams)
            editMode == 0 && sourceType == 1 -> AddMultiAddressStrategy(this, sceneParams)
            editMode == 0 -> EditAddressStrategy(this, sceneParams)
            editMode == 1 && autoRecognizeClipboard -> UpdateAddressSceneStrategy(this, sceneParams)
            editMode == 1 && sceneType == 1 -> UpdateAddressInfoStrategy(this, sceneParams)
            editMode == 1 && sceneType == 2 -> EditForceReturnStrategy(this, sceneParams)
            editMode == 1 -> CreateAddressSceneStrategy(this, sceneParams)
            else -> EditAddressStrategy(this, sceneParams)
        }

        // The strategy title is always applied first, so customTitle only overrides it in the add
        // mode without sceneType 1.
        val strategyTitle = sceneStrategy.title
        setTitle(strategyTitle)
        if (editMode == 0 && sceneType != 1 && customTitle.isNotEmpty()) {
            setTitle(customTitle)
        }
        // Both tip texts are hidden when they are empty, and llRight appears only when the
        // strategy says the deposit can be skipped.
        binding.tvInsureEditHint.text = bottomHint
        binding.tvInsureEditHint.visibility = if (bottomHint.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llRight.visibility = if (sceneStrategy.canSkipDeposit()) View.VISIBLE else View.GONE
        binding.tvAddressErrorTip.text = editingAddress?.bottomText
        binding.tvAddressErrorTip.visibility =
            if (editingAddress?.bottomText.isNullOrEmpty()) View.GONE
            else View.VISIBLE

        // Runs for the order flow, or in add mode with a non-zero sceneType.
        if (fromOrderFlow || (sceneType != 0 && editMode == 0)) {
            lifecycleScope.launch {
                // The empty, non-manual recognition acts only as a probe. A null result ends the
                // coroutine, and an identifyCheck that is absent or true allows the clipboard
                // read.
                val recommendAddress = recognizeAddress("", false) ?: return@launch
                if (recommendAddress.identifyCheck == null ||
                    recommendAddress.identifyCheck == true
                ) {
                    logDebug("启用智能识别功能，自动读取剪贴板, checkClipboard()")
                    checkClipboard(false)
                }
            }
        }

        // ====== 初始化地址选择器 ======
        addressDialogLauncher = AddressDialogLauncher(this).apply {
            // Both callbacks point at this activity, so region picks return through
            // onAddressSelected.
            changeable = true
            selectCallback = this@AddressEditActivityV2
            pageCallback = this@AddressEditActivityV2
            // Preselects the edited address's region, including country, so the dialog opens on
            // it.
            editingAddress?.let {
                selectedModel = AddressSelectedModel(
                    it.province, it.provinceCode, it.city, it.cityCode,
                    it.district, it.districtCode, it.street, it.streetCode,
                    it.countryName, it.countryCode
                )
            }
        }

        // ====== 初始化国家区号选择 ======
        locationHelper = CountryCodeSelector(this).also {
            it.listener = this
        }

        // ====== 初始化常用联系人弹窗 ======
        if (editMode == 0 || editMode == 1) {
            // Remote flag that defaults to true and is passed to ContactPopupHelper as its third
            // argument.
            val containsChina = RemoteConfigHelper.getBoolean("mall_module", "addressShowContactEnterNew", true)
            contactPopupHelper = ContactPopupHelper(this, contactPopupListener, containsChina)
        }

        // ====== 初始化地图选址弹窗 ======
        poiPopupHelper = AddressEditPoiPopupHelper(
            this,
            { poiResult: MapAddressPickerResult ->
                poiPopupHelper?.selectingPoi = true
                // Map picks are the only path here that asks fillAddressFields for the conflict
                // check.
                handlePoiAddressResult(poiResult)
            },
            {
                // Lets the popup helper know whether the loaded config has a detail_address item;
                // this is false before any config is loaded.
                addressViewModel.configModel?.hasItem("detail_address") == true
            }
        )

        // Must be set before loadInitData so that the load sees it.
        addressViewModel.isFromPreviousPage = fromPreviousPage
        // Uses editingAddress's own country and province, not any region chosen later.
        addressViewModel.loadInitData(
            editMode == 1,
            editingAddress?.userAddressId,
            editingAddress?.countryCode,
            editingAddress?.provinceCode,
            editingAddress?.province,
            editingAddress
        )
    }

    /**
     * Repeats the initial load with the same arguments as initData, so a retry ignores any country
     * picked since then.
     */
    override fun onRetry() {
        addressViewModel.loadInitData(
            editMode == 1,
            editingAddress?.userAddressId,
            editingAddress?.countryCode,
            editingAddress?.provinceCode,
            editingAddress?.province,
            editingAddress
        )
    }

    /**
     * Nothing happens without an address component.
     */
    private fun handlePoiAddressResult(poiResult: MapAddressPickerResult) {
        val addressModel = poiResult.poiInfoModel
        val addressComponent = poiResult.addressComponent
        if (addressComponent != null) {
            // A blank district is replaced by the city, and this changes the result object itself.
            if (addressComponent.district.isNullOrBlank()) {
                addressComponent.district = addressComponent.city
            }
            // No codes or country come from the map, so the holder's code fields become null while
            // the names are filled.
            lifecycleScope.launch {
                fillAddressFields(
                    addressComponent.province, null,
                    addressComponent.city, null,
                    addressComponent.district, null,
                    addressComponent.street, null,
                    true, null, null
                )
                // The detail text is set only when the picked place has an address.
                addressModel?.address?.let { detailItemView?.text = it }
            }
        }
    }

    // ==================== 智能识别 ====================

    /** 读取剪贴板内容并填入智能识别输入框 */
    private fun checkClipboard(isResume: Boolean) {
        // Cancelling first means that only the latest call writes into the paste box.
        clipboardJob?.cancel()
        clipboardJob = lifecycleScope.launch {
            // A null or differently typed service quietly ends the read.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return@launch
            // Only the first clip item is used, and an empty clip ends the read.
            val clip = clipboard.primaryClip?.takeIf { it.itemCount > 0 } ?: return@launch
            val text = clip.getItemAt(0)?.text?.toString()
            // On resume, nothing is done until the recognize view exists. On the first check, with
            // no recognize view to paste into, the text is recognized and offered in a dialog.
            if (text.isNullOrBlank() || isResume && recognizeItemView == null) return@launch
            val etPaste = recognizeItemView?.binding?.etPaste ?: return@launch runClipboardCheck(false)
            // Only fills the paste box; recognition runs when the user taps recognize.
            etPaste.setText(text)
        }
    }

    /**
     * The returned value is null whenever the result carries no data.
     */
    suspend fun recognizeAddress(text: String, isManual: Boolean): BaiDuAddressModel? {
        logDebug("recognizeAddress: $text")
        val result = AddressFacadeV2.recognizeAddress(text, isManual)
        val errorMessage = result.getErrorMessage()
        // Failures are tracked, with their message, only for manual recognition, so the silent
        // probe in initData is never reported.
        if (errorMessage != null && isManual) {
            SensorTracker.track(
                "trade_address_exposure", "1682", "5178",
                ArrayMap<String, Any>(8).apply { put("block_content_title", errorMessage) }
            )
        }
        return result.dataOrNull()
    }

    /** 将识别出的地址信息填入表单 */
    fun fillRecognizedAddress(info: BaiduAddressInfo) {
        // Missing name or phone values clear those fields instead of keeping the old input.
        nameItemView?.text = info.person ?: ""
        phoneItemView?.setPhone(info.phonenum ?: "", false)
        val province = info.province
        val city = info.city
        val district = info.district
        // The region is replaced only when at least one of province, city or district is present.
        // Passing a null country keeps onProvince from reloading the config.
        if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(district)) {
            onProvince(
                province, info.provinceCode, city, info.cityCode,
                district, info.districtCode, info.street, info.streetCode,
                null, null
            )
        }
        // An empty detail keeps what the user typed.
        info.detail?.takeIf { !TextUtils.isEmpty(it) }?.let {
            detailItemView?.text = it
        }
        // Clearing the paste box after a fill avoids applying the same text again.
        recognizeItemView?.binding?.etPaste?.setText("")
    }

    /**
     * Both overloads forward to onProvince. Only the model overload carries a country, which can
     * reload the config.
     */
    override fun onAddressSelected(
        province: String?, provinceCode: String?, city: String?, cityCode: String?,
        district: String?, districtCode: String?, street: String?, streetCode: String?
    ) {
        onProvince(
            province, provinceCode, city, cityCode, district, districtCode,
            street, streetCode, null, null
        )
    }

    override fun onAddressSelected(model: AddressSelectedModel) {
        onProvince(
            model.province, model.provinceCode,
            model.city, model.cityCode,
            model.district, model.districtCode,
            model.street, model.streetCode,
            model.country, model.countryCode
        )
    }

    /** 省市区值变化处理（弹窗回调和识别结果共用） */
    private var provinceJob: Job? = null
    /**
     * Shared entry for dialog and recognition results.
     */
    private fun onProvince(
        province: String?, provinceCode: String?,
        city: String?, cityCode: String?,
        area: String?, areaCode: String?,
        street: String?, streetCode: String?,
        countryName: String?, countryCode: String?
    ) {
        // A new selection cancels an unfinished one, so the last pick wins.
        provinceJob?.cancel()
        provinceJob = lifecycleScope.launch {
            // A null country code never counts as a change. For example, "US" against a holder
            // value of "CN" reloads, while null against "CN" does not.
            val countryChanged = countryCode != null && countryCode != currentCountryCode()
            if (countryChanged) {
                // Reloads the config for the new country before filling, so the item set can
                // change with the country.
                addressViewModel.loadInitData(
                    editMode == 1,
                    editingAddress?.userAddressId,
                    countryCode,
                    provinceCode,
                    province,
                    editingAddress
                )
            }
            // The conflict check is off here, because the user chose this region directly.
            fillAddressFields(
                province, provinceCode, city, cityCode,
                area, areaCode, street, streetCode,
                false, countryName, countryCode
            )
        }
    }

    /** 采用推荐街道后提交 */
    internal fun updateStreet(street: String?, streetCode: String?) {
        // Updates both the selection and the holder before submit, because submit validates from
        // both.
        selectedAddress?.street = street ?: ""
        selectedAddress?.streetCode = streetCode ?: ""
        val formHolder = addressViewModel.formState
        formHolder.setFieldValue(FormFieldKey.STREET, street ?: "")
        formHolder.setFieldValue(FormFieldKey.STREET_CODE, streetCode ?: "")
        // submit runs validateForm again, so a failure here still shows its toast.
        submit()
    }

    /**
     * The holder's country code is the value that onProvince compares against.
     */
    internal fun currentCountryCode(): String? {
        return addressViewModel.formState.getFieldValue(FormFieldKey.COUNTRY_CODE)
    }

    fun showProvinceSelectDialog() {
        // Toggling the keyboard before the dialog opens keeps it from staying over the dialog.
        KeyboardUtils.toggleKeyboard(this)
        // Copies the latest pick into the launcher, so the dialog opens on the current region
        // rather than the initial one.
        selectedAddress?.let { addressDialogLauncher?.selectedModel = it }
        val launcher = addressDialogLauncher ?: return
        val params = sceneStrategy.params
        var isGeneralScene = false
        // General scene means page type other than 4 and none of the five special mode
        // combinations. That is exactly when the strategy is CreateAddressSceneStrategy or an
        // EditAddressStrategy reached through the default branch.
        if (params.pageType != 4) {
            val scene = sceneType
            val mode = editMode
            if ((mode != 0 || scene != 1) && (mode != 0 || sourceType != 1) &&
                (mode != 1 || !autoRecognizeClipboard) && (mode != 1 || scene != 1) &&
                (mode != 1 || scene != 2)
            ) {
                isGeneralScene = true
            }
        }
        // The launcher supplies the selection, changeable flag and region type; its callbacks are
        // then attached to the new dialog.
        val dialog = ProvinceSelectDialogV2.Factory.newInstance(
            launcher.selectedModel, launcher.changeable, isGeneralScene, launcher.regionType
        )
        dialog.listener = launcher.selectCallback
        dialog.tabListener = launcher.pageCallback
        // The dialog is shown on the launcher's activity fragment manager with no tag.
        dialog.show(launcher.activity.supportFragmentManager, null)
    }

    // ==================== 地址数据填充 ====================

    fun fillAddressFields(
        province: String?, provinceCode: String?, city: String?, cityCode: String?,
        district: String?, districtCode: String?, street: String?, streetCode: String?,
        checkConflict: Boolean, countryName: String?, countryCode: String?
    ) {
        // 检测选区冲突
        if (checkConflict &&
            (isConflictingRegion(selectedAddress?.province, province) ||
                    isConflictingRegion(selectedAddress?.city, city) ||
                    isConflictingRegion(selectedAddress?.district, district) ||
                    isConflictingRegion(selectedAddress?.street, street))
        ) {
            // Only a warning; the new region still replaces the old one below.
            ToastUtils.showToast(getStringRes(2131756144))
        }

        // 更新收货人提示文本
        val config = addressViewModel.configModel
        // A null province is treated as empty, so it never matches the three marker strings.
        val safeProvince = province ?: ""
        val detailHint = if (!safeProvince.contains(getStringRes(2131756154)) &&
            !safeProvince.contains(getStringRes(2131756155)) &&
            !safeProvince.contains(getStringRes(2131756032))
        ) {
            // Uses the config hint for the name field when the province contains none of the three
            // resource strings. If it contains any of them, a fixed resource hint is used instead.
            hintTextFromConfig(FormFieldKey.RECIPIENT_NAME, config) ?: ""
        } else {
            getStringRes(2131756163)
        }
        nameItemView?.setInputHint(detailHint)

        // 更新省市区组件文本
        val formattedAddress = formatAddress(province, city, district, street)
        // The hint comes from the typed key first, then from the modularId lookup, and is empty
        // otherwise.
        val regionKey = FormFieldKey.fromModularId("region")
        val addrHint = regionKey?.let { hintTextFromConfig(it, config) }
            ?: hintTextFromConfigForModularId("region", config) ?: ""
        regionItemView?.let { itemView ->
            itemView.hintText = addrHint
            // The hint is set on both the item and its value view, and a blank formatted address
            // shows as empty text.
            itemView.binding.itvValue.hint = addrHint
            itemView.binding.itvValue.text = formattedAddress.takeIf { it.isNotBlank() } ?: ""
        }

        // 保存地址选择结果
        selectedAddress = AddressSelectedModel(
            province, provinceCode, city, cityCode,
            district, districtCode, street, streetCode,
            countryName, countryCode
        )

        // 同步到 FormHolder
        val formHolder = addressViewModel.formState
        // The holder gets null codes and names exactly as passed. Map picks therefore clear the
        // codes.
        formHolder.setFieldValue(FormFieldKey.PROVINCE, province)
        formHolder.setFieldValue(FormFieldKey.PROVINCE_CODE, provinceCode)
        formHolder.setFieldValue(FormFieldKey.CITY, city)
        formHolder.setFieldValue(FormFieldKey.CITY_CODE, cityCode)
        formHolder.setFieldValue(FormFieldKey.DISTRICT, district)
        formHolder.setFieldValue(FormFieldKey.DISTRICT_CODE, districtCode)
        formHolder.setFieldValue(FormFieldKey.COUNTRY_CODE, countryCode)
        formHolder.setFieldValue(FormFieldKey.COUNTRY_NAME, countryName)
        // A null street or the placeholder becomes "".
        val finalStreet = if ((street ?: "") == emptyStreetPlaceholder || street == null) "" else street
        // The code is cleared only for the placeholder. A null street keeps whatever streetCode
        // was passed in.
        val finalStreetCode = if ((street ?: "") == emptyStreetPlaceholder) "" else streetCode
        formHolder.setFieldValue(FormFieldKey.STREET, finalStreet)
        formHolder.setFieldValue(FormFieldKey.STREET_CODE, finalStreetCode)
    }

    /**
     * A conflict needs both values to be non-blank and neither to contain the other. "Xi" against
     * "Xian" is not a conflict, "Xian" against "Lhasa" is, and a blank value never is.
     */
    private fun isConflictingRegion(old: String?, new: String?) =
        old != null && !old.isBlank() && new != null && !new.isBlank() && !old.contains(new) && !new.contains(old)

    // ==================== 表单收集与校验 ====================

    override fun getSellerId(): String = phoneItemView?.phone.toSafeString()

    /**
     * Wires the save and delete buttons, then the form, then the listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Save runs two layers of checks. The config-driven pass shows inline errors; if it finds
        // nothing, validateForm shows a toast for the first failure.
        binding.btSave.setDefaultClickListener {
            // Tracked before any check, so every tap counts.
            trackButtonClick("保存", "")

            // 根据模块化配置逐个校验
            val modularItems = addressViewModel.configModel?.items
            // Every check reads the holder, so it sees values synced by text listeners and fills
            // rather than the view text.
            val formHolder = addressViewModel.formState
            val formErrors = ArrayList<FormFieldError>()

            // Only modularIds present in the loaded config are checked, and unknown ids are
            // ignored. Without a config the pass finds nothing and moves on to validateForm.
            modularItems?.forEach { item ->
                when (item.modularId) {
                    "mobile" -> {
                        val phoneStr = formHolder.getFieldValue(FormFieldKey.PHONE)
                        val countryCode = formHolder.getFieldValue(FormFieldKey.COUNTRY_TEL_CODE)
                        if (phoneStr.isNullOrBlank()) {
                            // The hint text is the message when present, and the label-based text
                            // is used otherwise.
                            formErrors.add(FormFieldError(FormFieldKey.PHONE, item.hintText ?: "请输入${item.labelName}"))
                        } else if ((countryCode == "86" || countryCode.isNullOrBlank()) && !(phoneStr.startsWith("1") && phoneStr.length >= 11)) {
                            // A blank code is treated like 86. "1234" fails with code 86 or none,
                            // while with "852" any non-blank phone passes.
                            formErrors.add(FormFieldError(FormFieldKey.PHONE, "请输入正确手机号"))
                        }
                    }
                    "region" -> {
                        val provinceStr = formHolder.getFieldValue(FormFieldKey.PROVINCE)
                        if (provinceStr.isNullOrBlank()) {
                            // The region item checks only the province.
                            formErrors.add(FormFieldError(FormFieldKey.PROVINCE, "请选择${item.labelName ?: "所在地区"}"))
                        }
                    }
                    "recipient_name" -> {
                        val nameStr = formHolder.getFieldValue(FormFieldKey.RECIPIENT_NAME)
                        if (nameStr.isNullOrBlank()) {
                            formErrors.add(FormFieldError(FormFieldKey.RECIPIENT_NAME, item.hintText ?: "请输入${item.labelName}"))
                        }
                    }
                    "zip_code" -> {
                        val zipStr = formHolder.getFieldValue(FormFieldKey.ZIP_CODE)
                        if (zipStr.isNullOrBlank()) {
                            formErrors.add(FormFieldError(FormFieldKey.ZIP_CODE, "请选择${item.labelName ?: "邮编"}"))
                        }
                    }
                    "email" -> {
                        val emailStr = formHolder.getFieldValue(FormFieldKey.EMAIL)
                        // A blank value and a value rejected by Patterns.EMAIL_ADDRESS get the
                        // same message.
                        if (emailStr.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
                            formErrors.add(FormFieldError(FormFieldKey.EMAIL, "请输入正确的邮箱"))
                        }
                    }
                    "detail_address" -> {
                        val addressStr = formHolder.getFieldValue(FormFieldKey.DETAIL_ADDRESS)
                        if (addressStr.isNullOrBlank()) {
                            formErrors.add(FormFieldError(FormFieldKey.DETAIL_ADDRESS, item.hintText ?: "请填写${item.labelName}"))
                        }
                    }
                }
            }

            // Each error goes to its item view; the keyboard is then toggled so the errors can be
            // seen.
            if (formErrors.isNotEmpty()) {
                formErrors.forEach { error ->
                    if (error.fieldKey == FormFieldKey.RECIPIENT_NAME) {
                        nameItemView?.setErrorText(error.errorMsg)
                    } else if (error.fieldKey == FormFieldKey.PHONE) {
                        phoneItemView?.setErrorText(error.errorMsg)
                    } else if (error.fieldKey == FormFieldKey.DETAIL_ADDRESS) {
                        detailItemView?.setErrorText(error.errorMsg)
                    } else if (error.fieldKey == FormFieldKey.EMAIL) {
                        emailItemView?.setErrorText(error.errorMsg)
                    } else if (error.fieldKey == FormFieldKey.ZIP_CODE) {
                        zipCodeItemView?.setErrorText(error.errorMsg)
                    }
                }
                // Runs once after all errors have been set.
                KeyboardUtils.toggleKeyboard(this)
            } else {
                // Reached only when the config pass found nothing.
                if (validateForm()) {
                    // A placeholder street asks the server for a suggested street first. The
                    // callback receives the activity and the current street values; updateStreet
                    // is the entry that stores a chosen street and submits.
                    if ((selectedAddress?.street ?: "") == emptyStreetPlaceholder) {
                        val streetStr = if (selectedAddress?.street != emptyStreetPlaceholder) selectedAddress?.street ?: "" else ""
                        val streetCodeStr = if (selectedAddress?.street != emptyStreetPlaceholder) selectedAddress?.streetCode ?: "" else ""
                        AddressFacade.checkSuggestionStreet(
                            selectedAddress?.province,
                            selectedAddress?.city,
                            selectedAddress?.district,
                            streetStr,
                            addressViewModel.formState.getFieldValue(FormFieldKey.DETAIL_ADDRESS) ?: "",
                            CheckSuggestionStreetCallback(this@AddressEditActivityV2, streetStr, streetCodeStr)
                        )
                    } else {
                        // Saving goes through submit, which validates once more.
                        submit()
                    }
                }
            }
        }

        // Deletion is left to the strategy, which can call back into showDeleteConfirmDialog.
        binding.tvRight.setDefaultClickListener {
            sceneStrategy.deleteAddress()
        }

        // Item views are registered before initListener starts feeding items to the adapter.
        setupFormAdapter()
        initListener()
    }

    private fun setupFormAdapter() {
        // All item views share this holder, which the form checks read.
        val fh: AddressFormHolder = addressViewModel.formState
        // 表单项通用布局参数
        val cfg: (View) -> Unit = { itemView ->
            itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Items are keyed by modularId, and each registerView call below names one modularId.
        formAdapter.delegate.registerModelKeyGetter(AddressFormItemModel::class.java) { m: AddressFormItemModel ->
            m.modularId
        }
        // 省市区
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "region",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormSelectItemView(parent.context).also { itemView ->
                cfg(itemView)
                // The reference is replaced each time the list creates this view, and it is null
                // until then.
                regionItemView = itemView
                // Tapping the region row always opens the region dialog.
                itemView.setOnClickListener { showProvinceSelectDialog() }
            }
        }

        // 详细地址
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "detail_address",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormInputItemView(parent.context).also { itemView ->
                cfg(itemView)
                detailItemView = itemView
                // Every edit is copied into the holder, and null text is stored as null.
                itemView.editText?.doAfterTextChanged { fh.setFieldValue(FormFieldKey.DETAIL_ADDRESS, it?.toString()) }
                // the focus callbacks that DetailInputFactory sets: the map-pick popup and the address check
                itemView.onFocusGain = DetailFocusGainListener(this)
                itemView.onFocusLoss = DetailFocusLossListener(this)
            }
        }

        // 收货人
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "recipient_name",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormInputItemView(parent.context).also { itemView ->
                cfg(itemView)
                // Read by contact, recognition and validation code for the name.
                nameItemView = itemView
                // Keeps the holder's name in step with typing.
                itemView.editText?.doAfterTextChanged { fh.setFieldValue(FormFieldKey.RECIPIENT_NAME, it?.toString()) }
                // the focus callbacks that NameInputFactory sets: the saved-contacts popup and the name check
                itemView.onFocusGain = NameFocusGainListener(this, itemView)
                itemView.onFocusLoss = NameFocusLossListener(this)
            }
        }

        // 手机号
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "mobile",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormPhoneItemView(parent.context).also { itemView ->
                cfg(itemView)
                // Used by contact picks, recognition and the country-code checks.
                phoneItemView = itemView
                // The holder's code is preferred, with countryTelCode as the fallback before any
                // config arrives.
                itemView.countryCode = fh.getFieldValue(FormFieldKey.COUNTRY_TEL_CODE) ?: countryTelCode.toString()
                // the callbacks that PhoneInputFactory sets
                itemView.onCountryCodeClick = CountryCodeClickListener(this)
                // Focus and text-change listeners receive the activity; the gain listener also
                // gets the view.
                itemView.onFocusGain = PhoneFocusGainListener(this, itemView)
                itemView.onFocusLoss = PhoneFocusLossListener(this)
                itemView.onPhoneTextChanged = PhoneTextChangedListener(this)
            }
        }

        // 邮箱
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "email",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormInputItemView(parent.context).also { itemView ->
                cfg(itemView)
                // Used only to show the email error.
                emailItemView = itemView
                itemView.editText?.doAfterTextChanged { fh.setFieldValue(FormFieldKey.EMAIL, it?.toString()) }
                // Listens only for focus loss; email is checked again on save.
                itemView.onFocusLoss = EmailFocusLossListener(this)
            }
        }

        // 邮编
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "zip_code",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormInputItemView(parent.context).also { itemView ->
                cfg(itemView)
                // Used only to show the zip error; its text goes straight into the holder.
                zipCodeItemView = itemView
                itemView.editText?.doAfterTextChanged { fh.setFieldValue(FormFieldKey.ZIP_CODE, it?.toString()) }
            }
        }

        // 智能识别
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "recommend",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormRecognizeItemView(parent.context).also { itemView ->
                cfg(itemView)
                // Its presence lets onResume recheck the clipboard, and it is where checkClipboard
                // pastes text.
                recognizeItemView = itemView
                // Blank input is ignored. A result goes into recognizeInfoFlow, which initListener
                // passes to fillRecognizedAddress, and as a manual call it tracks failures.
                itemView.onRecognizeClick = {
                    val text = itemView.binding.etPaste.text?.toString()?.trim().orEmpty()
                    if (text.isNotEmpty()) {
                        lifecycleScope.launch {
                            recognizeAddress(text, true)?.baiduAddressInfo?.let { addressViewModel.recognizeInfoFlow.emit(it) }
                        }
                    }
                }
            }
        }

        // 收货偏好
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "receiving_preferences",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormSelectItemView(parent.context).also { itemView ->
                cfg(itemView)
                // Used by updatePreferenceHint; while it is null, the summary has nowhere to show.
                preferenceItemView = itemView
                // Each tap queries the preferences; the answer goes to addressViewModel.preference.
                itemView.onSelectClick = {
                    AddressFacade.queryAddressPreference(AddressPreferenceCallback(this@AddressEditActivityV2, addressViewModel))
                }
                // Shows any summary built before this view existed.
                updatePreferenceHint()
            }
        }

        // 标签
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "tags",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormTagItemView(parent.context, viewModel = fh)
        }

        // 默认地址
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "default_address",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormSwitchItemView(parent.context, viewModel = fh)
        }

        // 默认输入项
        formAdapter.delegate.registerView(AddressFormItemModel::class.java, 1, null, -1, true,
            "default_input",
            null, null, null
        ) { parent: ViewGroup ->
            AddressFormInputItemView(parent.context).also(cfg)
        }

        // A vertical LinearLayoutManager lays out the form items.
        binding.rvAddressForm.layoutManager = LinearLayoutManager(this)
        binding.rvAddressForm.adapter = formAdapter
    }

    private fun initListener() {
        // 监听 ViewModel 中的表单项数据变化
        addressViewModel.formItems.asLiveData().observe(this) { items ->
            formAdapter.setItems(items)
        }

        // Scroll and keyboard-height events go to helper callbacks that hold this activity.
        binding.scrollContainer.setOnScrollChangeListener(AddressScrollChangeListener(this))

        KeyboardHeightHelper(this).listener = AddressFocusCallback(this)

        // Every config event is applied without forcing a reset, so a phone-code change can clear
        // the phone.
        lifecycleScope.launch {
            addressViewModel.event.collect { config -> applyAddressConfig(config, false) }
        }
        // Preference results from queryAddressPreference arrive here through LiveData and are
        // handled by PreferenceSelected.
        lifecycleScope.launch {
            addressViewModel.preference.asFlow().collect { preferenceModel -> PreferenceSelected(this@AddressEditActivityV2)(preferenceModel) }
        }
        // Closes the manual-recognition loop begun in the recognize item's click handler.
        lifecycleScope.launch {
            addressViewModel.recognizeInfoFlow.collect { info -> fillRecognizedAddress(info) }
        }
    }

    /**
     * forceReset tells a restore apart from a config update, and only updates may clear the phone.
     */
    fun applyAddressConfig(config: UserAddressConfigModel, forceReset: Boolean) {
        // A non-empty tip is rendered with its link styles; otherwise the description view is
        // hidden.
        val tipText = config.tipInfo?.text
        if (tipText != null && tipText.isNotEmpty()) {
            TextHyperlinkHelper.render(binding.tvAddressDesc, tipText, config.tipInfo?.styles)
        } else {
            binding.tvAddressDesc.visibility = View.GONE
        }
        // The leading '+' is stripped, so "+852" becomes "852".
        val phoneRule = config.findItem("mobile")
        val ruleCode = phoneRule?.countryCode?.trimStart('+')
        // A forced reset in edit mode keeps the address's own phone code.
        val restoringAddress = forceReset && editMode == 1
        // The phone is cleared only when the new code differs from a non-empty previous one. Going
        // from "86" to "852" clears it, while the first config, with no previous code, keeps it.
        if (!forceReset && ruleCode != null && ruleCode.isNotEmpty()) {
            previousCountryTelCode?.let {
                if (!it.isNullOrEmpty() && it != ruleCode) {
                    phoneItemView?.setPhone("", false)
                }
            }
        }
        // A code that is not numeric makes toInt throw. runCatching then skips the rest of the
        // block, leaving the old code in the view and holder.
        if (!restoringAddress && ruleCode != null && ruleCode.isNotEmpty()) {
            runCatching {
                countryTelCode = ruleCode.toInt()
                phoneItemView?.countryCode = ruleCode
                editingAddress?.apply {
                    countryTelCode = ruleCode
                }
                addressViewModel.formState.setFieldValue(FormFieldKey.COUNTRY_TEL_CODE, ruleCode)
            }
        }
        // Updated even when the config has no code, so the next comparison starts from this
        // config.
        previousCountryTelCode = ruleCode
        addressViewModel.applyConfig(config)
        // Without a preferences item, the selection is dropped and the summary is rebuilt from the
        // edited address's saved list.
        if (!config.hasItem("receiving_preferences")) {
            selectedPreferences.clear()
            buildReceivingPreferences()
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getItems(): ArrayList<UserAddressPreferenceInfoModel> = selectedPreferences

    // ==================== 收货偏好 ====================

    fun applySelectedPreferences(preferenceModel: AddressPreferenceModel, dispatch: Boolean) {
        // Main option names are joined with no separator; sub-option names are joined with "，".
        val summary = StringBuilder()
        val subPreferencesSummary = StringBuilder()
        val selectedInfoList = ArrayList<UserAddressPreferenceInfoModel>()
        // Walks every type and option and sets each selected flag on the model in place from
        // selectedPreferences.
        preferenceModel.preferences?.forEach { exType ->
            exType.preferenceOptions?.forEach { exItem ->
                if (hasPreference(exType.preferenceTypeCode, exItem.preferenceOptionCode)) {
                    val name = exItem.preferenceOptionName ?: ""
                    // Duplicates are detected by containment. An option named "A" is skipped once
                    // "AB" is already in the summary, and then no info entry is added for it
                    // either.
                    if (!summary.contains(name)) {
                        summary.append(name)
                        selectedInfoList.add(
                            UserAddressPreferenceInfoModel(
                                exType.preferenceTypeCode, exItem.preferenceOptionCode, name
                            )
                        )
                    }
                    // The main option's flag is set even when its name was skipped as a duplicate.
                    exItem.selected = true
                    exItem.subPreferences?.forEach { subExType ->
                        subExType.preferenceOptions?.forEach { subExItem ->
                            if (hasPreference(subExType.preferenceTypeCode, subExItem.preferenceOptionCode)) {
                                subExItem.selected = true
                                // Sub options X and Y become "X，Y".
                                subPreferencesSummary.append(
                                    if (subPreferencesSummary.isEmpty()) subExItem.preferenceOptionName ?: ""
                                    else "，${subExItem.preferenceOptionName ?: ""}"
                                )
                                selectedInfoList.add(
                                    UserAddressPreferenceInfoModel(
                                        subExType.preferenceTypeCode, subExItem.preferenceOptionCode,
                                        subExItem.preferenceOptionName
                                    )
                                )
                            } else {
                                subExItem.selected = false
                            }
                        }
                    }
                } else {
                    exItem.selected = false
                }
            }
        }
        // Without dispatch only the selected flags change; the summary and the holder stay as they
        // were.
        if (dispatch) {
            updatePreferenceSummary(summary, subPreferencesSummary)
            addressViewModel.formState.receivingPreferences = selectedInfoList
        }
    }

    /**
     * Builds the text shown in the preference item.
     */
    private fun updatePreferenceSummary(summary: StringBuilder, subPreferencesSummary: StringBuilder) {
        preferenceSummary = SpannableStringBuilder().apply {
            append(summary)

            // When there are sub options, a 1dp by 12dp bar in #AAAABB is placed between the main
            // and sub text, with two 8dp values passed to the span. The result is frozen as a
            // SpannedString.
            if (subPreferencesSummary.isNotEmpty()) {
                // 主偏好与子偏好之间插入竖线分隔
                appendDrawableSpan(
                    ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(8f),
                    GradientDrawable().apply { setBounds(0, 0, ScreenUtils.dpToPx(1f), ScreenUtils.dpToPx(12f)); setColor(Color.parseColor("#AAAABB")) }
                )
                append(subPreferencesSummary)
            }
        }.let { SpannedString(it) }
    }

    /**
     * 构建已选收货偏好并更新组件。
     */
    fun buildReceivingPreferences() {
        // Builds the same two summaries as applySelectedPreferences, but from the saved address
        // instead of a fetched model.
        val summary = StringBuilder()
        val subPreferencesSummary = StringBuilder()

        // Type code "1" goes into the main summary, deduplicated by containment. Every other type
        // is appended to the sub list.
        editingAddress?.receivingPreferences?.forEach { info ->
            val optionName = info.preferenceOptionName ?: ""
            if (info.preferenceTypeCode == "1") {
                if (!summary.contains(optionName)) {
                    summary.append(optionName)
                }
            } else {
                subPreferencesSummary.append(if (subPreferencesSummary.isEmpty()) optionName else "，$optionName")
            }
        }

        // Stores the summary and then pushes it into the view.
        updatePreferenceSummary(summary, subPreferencesSummary)
        updatePreferenceHint()
    }

    /**
     * Uses the same hint lookup as the region item.
     */
    fun updatePreferenceHint() {
        val preferenceConfig = addressViewModel.configModel
        val preferenceKey = FormFieldKey.fromModularId("receiving_preferences")
        val hintText = preferenceKey?.let { hintTextFromConfig(it, preferenceConfig) }
            ?: hintTextFromConfigForModularId("receiving_preferences", preferenceConfig) ?: ""
        // A blank summary counts as none, so only the hint is shown.
        val summaryText = preferenceSummary?.takeIf { it.isNotBlank() }
        preferenceItemView?.let { itemView ->
            itemView.hintText = hintText
            itemView.binding.itvValue.hint = hintText
            itemView.binding.itvValue.text = if (summaryText != null && summaryText.isNotBlank()) summaryText else ""
        }
    }

    /**
     * An option counts as selected only when both its type and option codes match.
     */
    private fun hasPreference(typeCode: String?, optionCode: String?): Boolean {
        return selectedPreferences.any { it.preferenceTypeCode == typeCode && it.preferenceOptionCode == optionCode }
    }

    override fun getSelectItemView(): AddressFormSelectItemView? {
        return regionItemView
    }

    override fun getDetailText(): String? {
        return selectedAddress?.city
    }

    /**
     * Empties the address cache that initData restores from.
     */
    override fun clearCache() { saveAddressCache("") }

    /**
     * onConfirm runs from the dialog's negative button callback.
     */
    override fun showDeleteConfirmDialog(onConfirm: () -> Unit) {
        MallDialogFactory.createDialogWithTag(
            this,
            MallDialogBasicModel(
                content = getStringRes(2131756118),
                negativeContent = getStringRes(2131756110),
                positiveContent = getStringRes(2131756101),
                negativeCallback = { onConfirm() }
            )
        )
    }

    /**
     * A null selection is ignored.
     */
    override fun onCountryCodeSelected(countryCode: CountryCodeModel?) {
        if (countryCode != null) {
            // A non-numeric code keeps the previous number in countryTelCode.
            countryTelCode = countryCode.code?.toIntOrNull() ?: countryTelCode
            phoneItemView?.countryCode = countryTelCode.toString()
            // The holder stores the code text as given, so the checks read it next.
            addressViewModel.formState.setFieldValue(FormFieldKey.COUNTRY_TEL_CODE, countryCode.code.toString())
            // Rechecks an already typed phone against the new code.
            lifecycleScope.launch {
                checkInputPhone()
            }
        }
    }

    /**
     * Codes 73027 and 20401385 are shown in a dialog. All other errors are logged as an event and
     * shown as a toast.
     */
    override fun showApiError(msg: SimpleErrorMsg<*>?) {
        val code = msg?.code
        if (code != 73027 && code != 20401385) {
            val errorCode = msg?.code?.toString()
            val errorMsg = msg?.msg
            BM.mall().logEvent(
                "mall_order_common_error_log",
                mapOf(
                    "name" to "添加/编辑地址",
                    "errorCode" to (errorCode ?: ""),
                    "errorMsg" to (errorMsg ?: "")
                )
            )
            ToastUtils.showToast(msg?.msg)
        } else {
            // 通过弹窗来提示用户
            val builder = MaterialDialog.Builder(this@AddressEditActivityV2)
            // The message falls back to a resource text when the error has none.
            builder.content(msg?.msg ?: getStringRes(2131756035))
            builder.positiveText(getStringRes(2131756113))
            builder.show()
        }
    }

    /**
     * The toast is shown before finishing so it appears as the page closes.
     */
    override fun finishWithToast(resId: Int) {
        ToastUtils.showToastResource(resId)
        finish()
    }

    override fun finishWithToast(message: String) {
        ToastUtils.showToast(message)
        finish()
    }

    override fun showFailure(message: String) { ToastUtils.showToast(message) }

    /**
     * Loading is shown only as a toast.
     */
    override fun showLoading() { ToastUtils.showToastResource(2131756142) }

    override fun showToastRes(resId: Int) { ToastUtils.showToastResource(resId) }

    /**
     * 校验表单并提交地址
     */
    private fun submit() {
        // A failed validation has already shown its toast.
        if (!validateForm()) return

        val model = addressViewModel.formState.toAddressModel()
        // Editable scenes ask for confirmation before applying the model.
        if (sceneStrategy.isEditable()) {
            sceneStrategy.runWithConfirm { sceneStrategy.applyAddress(model) }
        } else {
            sceneStrategy.applyAddress(model)
        }
    }

    override fun saveAddressCache(value: String) {
        addressCache = value
    }

    /**
     * Used as the page title in the page-view event.
     */
    override fun getAddressText(): String {
        return when (editMode) {
            0 -> "添加新地址"
            1 -> "修改地址"
            else -> ""
        }
    }

    /** 隐藏的详细地址 EditText 降级方案 */
    private val fallbackDetailEditText: EditText by lazy {
        // Created on first use and never added to the layout.
        EditText(this)
    }

    // ==================== Lifecycle ====================

    override fun onResume() {
        super.onResume()
        // Custom tag titles are joined with "/" for the page-view event.
        val tagTitles = AddressTagType.getCustomTagList().joinToString("/")
        val pageTitle = getAddressText()
        val pageType = pageTypeViewModel.getPageType()
        val pageMap = ViewHelper.createArrayMap(8, "block_content_title", tagTitles, "page_title", pageTitle)
        pageMap["page_type"] = pageType
        SensorTracker.track("trade_address_pageview", "1682", "", pageMap)
        // A recheck needs the recognize view to exist, and passes isResume as true.
        if (recognizeItemView != null) {
            logDebug("onResume: checkClipboard()")
            checkClipboard(true)
        }
    }

    override fun onBackPressed() {
        // 页面加载失败时直接返回
        val errorStateVisible = addressViewModel.uiState.value is AddressEditViewModel.UiState.Error
        // In the error state, back skips tracking and the retention check.
        if (errorStateVisible) {
            super.onBackPressed()
            return
        }

        trackButtonClick("返回", "")
        // The current form is given to the strategy to decide on retention.
        val requestDto = addressViewModel.formState.toAddressModel()
        // 通过 SceneStrategy 检查挽留策略
        if (sceneStrategy.checkRetentionNeeded(requestDto)) {
            // The strategy takes over the back action, so the page stays open.
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Popups are dismissed so they do not outlive the activity.
        poiPopupHelper?.dismissPopup()
        contactPopupHelper?.dismissPopups()
        KeyboardHeightHelper(this).listener = null
    }

    override fun finish() {
        super.finish()
        // The soft keyboard is hidden after finishing.
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
    }

    /**
     * 校验表单完整性
     * @return true 表示校验通过
     */
    private fun validateForm(): Boolean {
        // Checks run in a fixed order and stop at the first failure, which shows one toast.
        val requestDto = addressViewModel.formState
        // 校验收货人姓名
        val recipientName = requestDto.getFieldValue(FormFieldKey.RECIPIENT_NAME)
        if (recipientName.isNullOrBlank()) {
            ToastUtils.showToast(getStringRes(2131756146))
            return false
        }
        // 校验手机号（根据国家码动态区分）
        var phoneNumber = requestDto.getFieldValue(FormFieldKey.PHONE).orEmpty().trim()
        val countryCodeStr = requestDto.getFieldValue(FormFieldKey.COUNTRY_TEL_CODE)
        // A holder code that is not numeric falls back to countryTelCode.
        val effectiveCountryCode = countryCodeStr?.toIntOrNull() ?: countryTelCode
        if (phoneNumber.isEmpty()) {
            ToastUtils.showToast(getStringRes(2131756147))
            return false
        }
        // Example: with code 86, "1234567890" fails because it is only ten characters long.
        if (effectiveCountryCode == 86 && phoneNumber.isNotEmpty()) {
            if (!phoneNumber.startsWith("1") || phoneNumber.length < 11) {
                ToastUtils.showToast(getStringRes(2131756041))
                return false
            }
        }
        // 校验地址
        if (TextUtils.isEmpty(selectedAddress?.province) || "Unknown" == selectedAddress?.province
            || TextUtils.isEmpty(selectedAddress?.city) || "Unknown" == selectedAddress?.city
        ) {
            // A province or city that is empty or the literal "Unknown" reopens the region dialog,
            // then shows a toast.
            showProvinceSelectDialog()
            ToastUtils.showToast(getStringRes(2131756148))
            return false
        }
        // 校验详细地址
        val detailAddress = requestDto.getFieldValue(FormFieldKey.DETAIL_ADDRESS)
        if (detailAddress.isNullOrBlank()) {
            ToastUtils.showToast(getStringRes(2131756131))
            return false
        }
        // 处理加密手机号
        if (!editingAddress?.encryptMobile.isNullOrEmpty() && phoneNumber.contains("*")) {
            phoneNumber = AesCipherUtils.decryptString(editingAddress?.encryptMobile).replace("\u0005", "")
        }
        val currentPhone = if (!editingAddress?.encryptMobile.isNullOrEmpty()) {
            AesCipherUtils.decryptString(editingAddress?.encryptMobile).replace("\u0005", "")
        } else {
            editingAddress?.mobile ?: ""
        }
        phoneNumber == currentPhone
        // Reaching this point means every check above passed.
        return true
    }

    // ==================== 事件监听 ====================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 52, with RESULT_OK and a contact URI, is handled.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 52 && data?.data != null) {
            val uri = data.data ?: return
            // Reads the display name and number from the first row. A query error is printed and
            // treated as no contact.
            val contactDescription: Array<String?>? = try {
                contentResolver.query(
                    uri,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    ), null, null, null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        arrayOf<String?>(cursor.getString(0), cursor.getString(1))
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Both values are applied separately, so a contact without a number still fills the
            // name.
            if (contactDescription != null && contactDescription.size == 2) {
                val name = contactDescription[0]
                if (!TextUtils.isEmpty(name)) {
                    // The name goes to the view and the holder, and any old error is cleared.
                    nameItemView?.text = name!!
                    nameItemView?.setErrorText(null)
                    addressViewModel.formState.setFieldValue(FormFieldKey.RECIPIENT_NAME, name)
                }
                var phone = contactDescription[1]
                if (!TextUtils.isEmpty(phone)) {
                    // Spaces are removed from the number before it is set.
                    phone = phone!!.replace(" ", "")
                    phoneItemView?.setPhone(phone, false)
                }
            }
        }
    }

    /**
     * Goes through the base back handling and skips the retention check in onBackPressed.
     */
    override fun hideKeyboard() { super.onBackPressed() }

    /**
     * Every position except 2 is accepted, and only when the contact entry is enabled.
     */
    override fun isHandled(position: Int) = contactEntryEnabled && position != 2

    /**
     * Returns the cached JSON that initData parses in non-update modes.
     */
    override fun getSource(): String {
        return addressCache
    }

    /**
     * Example: "P", "C", "" and "S" with regionHasDivider give "P C S", and "PCS" without it.
     * Parts hidden by config are dropped, and so are blank parts and the street placeholder.
     */
    override fun formatAddress(
        province: String?, city: String?, district: String?, street: String?
    ): String {
        val displayStreet = if ((street ?: "") == emptyStreetPlaceholder || street == null) "" else street
        val modularConfig = addressViewModel.configModel
        val parts = listOfNotNull(
            province?.takeIf { modularConfig?.hideProvince != true && it.isNotBlank() },
            city?.takeIf { modularConfig?.hideCity != true && it.isNotBlank() },
            district?.takeIf { modularConfig?.hideDistrict != true && it.isNotBlank() },
            displayStreet.takeIf { it.isNotBlank() }
        )
        return if (modularConfig != null && modularConfig.regionHasDivider()) {
            parts.joinToString(" ")
        } else {
            parts.joinToString("")
        }
    }

    /**
     * All debug output here uses the "EditAddressPageV2" tag.
     */
    fun logDebug(message: String) {
        AppLogger.tag("EditAddressPageV2").info(message)
    }

    /**
     * 埋点：按钮点击（页面类型 + 按钮标题 + 内容）
     */
    fun trackButtonClick(buttonTitle: String?, content: String?) {
        // Every click event carries the page type alongside the button title and content.
        val titleRes = pageTypeViewModel.getPageType()
        val itemMap1 = ViewHelper.createArrayMap(
            8,
            "block_content_title", content,
            "button_title", buttonTitle
        )
        itemMap1["page_type"] = titleRes
        SensorTracker.track("trade_address_click", "1682", "3340", itemMap1)
    }

    /**
     * Finishes only for "MSG_ADDRESS_EDIT_PAGE_CAN_CLOSE". Events arrive on the main thread, and
     * only while this activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEditPageCanClose(event: MessageEvent) {
        if (event.message == "MSG_ADDRESS_EDIT_PAGE_CAN_CLOSE") {
            finish()
        }
    }

    // 手动绑定布局中的视图，缺少必需视图时抛出异常
    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflates without attaching; the caller adds the view.
        val view = inflater.inflate(2131492895, group, false)
        // missingId always holds the id being looked up. When a view is missing, control leaves
        // the run block and the exception below names that id.
        var missingId = R.id.btSave
        run bind@{
            val btSave = ViewBindings.findChildViewById<ShapeTextView>(view, missingId) ?: return@bind
            missingId = R.id.llAddressContent
            ViewBindings.findChildViewById<ShapeLinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llRight
            val llRight = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.placeholderLayout
            ViewBindings.findChildViewById<PlaceholderLayout>(view, missingId) ?: return@bind
            missingId = R.id.rvAddressForm
            val rvAddressForm = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.saveContainer
            val saveContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.scrollContainer
            val scrollContainer = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@bind
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@bind
            missingId = R.id.tvAddressDesc
            val tvAddressDesc = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvAddressErrorTip
            val tvAddressErrorTip = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvInsureEditHint
            val tvInsureEditHint = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvRight
            val tvRight = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            // Returns from createViewBinding from inside the inline run block and assigns binding.
            // llAddressContent, placeholderLayout and toolbar are only checked for presence.
            return ActivityAddrEditV2Binding(
                view as LinearLayout, btSave, llRight, rvAddressForm, saveContainer,
                scrollContainer, tvAddressDesc, tvAddressErrorTip, tvInsureEditHint, tvRight
            ).also { binding = it }
        }
        // Only reached when some required view was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Super calls for the timing weave (AddressEditActivityV2BoostWeave), which cannot call super itself
    private fun weaveSuperOnCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)
    /**
     * Calls the base implementation directly.
     */
    private fun weaveSuperOnResume() = super.onResume()
    private fun weaveSuperOnStart() = super.onStart()

    companion object {
        @JvmStatic
        fun onCreateWeave(owner: AddressEditActivityV2, savedInstanceState: Bundle?) = owner.weaveSuperOnCreate(savedInstanceState)
        @JvmStatic
        fun onResumeWeave(owner: AddressEditActivityV2) = owner.weaveSuperOnResume()
        @JvmStatic
        fun onStartWeave(owner: AddressEditActivityV2) = owner.weaveSuperOnStart()
    }
}
