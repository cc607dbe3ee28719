/*
 * Hosts the supplementary-information form: an ID-card upload fragment, pickers for education,
 * career and monthly income, two emergency contacts typed by hand or taken from the phone's
 * contacts, and an agreement checkbox that gates submit. createViewBinding builds and stores
 * binding first. initData then wires the upload fragment, the shared options picker, contact
 * picking and the listeners. initView starts the page-data and DSL requests. The single picker
 * serves every choice field: supplyType picks the dictionary from detailModel and selectedIndexes
 * remembers each field's index, while updateSubmitEnabled recomputes the submit state from scratch
 * each time it runs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.video.internal.audio.SupplyInfoPickerCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.ui.CashAccountCallback
import com.torveria.duapp.modules.du_mall_account.ui.AccountActionClickListener
import com.torveria.duapp.modules.du_mall_account.ui.ActionClickListener
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidClickListener
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSupplyInfoBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsBottomSafeTipBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsSupplyInfoContactsInfoBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsSupplyInfoIdCardInfoBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsSupplyInfoPersonalInfoBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.model.Dictionary
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoDetailModel
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment
import com.torveria.duapp.modules.financialstagesdk.utils.ContactUtils
import com.torveria.duapp.modules.financialstagesdk.utils.KeyboardUtils
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.keyboard.SoftKeyboardUtil
import app.log2.AppLogger

/**
 * 补充信息
 */
class SupplyInfoActivity : BaseCoreActivity() {

    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJson: String? = null

    /**
     * Assigned only inside createViewBinding; initData and every other reader need that method to
     * have run first, or lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsSupplyInfoBinding
    var commonDialog: FsCommonDialog? = null
    /**
     * Either a new fragment added by initData or the one the FragmentManager restored under the
     * tag SupplyInfoFragmentTag; initData configures it the same way in both cases.
     */
    lateinit var uploadIdFragment: FsUploadIdFragment
    /**
     * name, idNumber and certInfo.ocrId are required by updateSubmitEnabled, but nothing in this
     * file assigns them, so whoever sets them has to call updateSubmitEnabled afterwards for the
     * button to follow.
     */
    var name: String? = null
    var idNumber: String? = null
    @JvmField var certInfo: CertInfo? = null
    /**
     * Describes which sections are required and holds the dictionary behind each picker. While it
     * is null, updateSubmitEnabled treats every optional section as required and getDictionaryList
     * returns null.
     */
    @JvmField var detailModel: SupplyInfoDetailModel? = null
    /**
     * One instance shared by all choice rows; the list it shows depends on supplyType at the
     * moment showOptionsPicker runs.
     */
    lateinit var optionsPickerView: FsOptionsPickerView<Any>   // 选择框
    /**
     * Registered in initData with ContactPickCallback and launched from either contact icon with a
     * phone-number pick intent.
     */
    lateinit var contactPickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Set just before each contact pick, together with pendingInputView, to the mobile and name
     * inputs of the tapped row. One launcher serves both rows, so this pair is the only record of
     * which row a pick belongs to, and a tap on the other icon overwrites both.
     */
    @JvmField var selectedInputView: FsDuInputView? = null // 选中联系人的电话输入框
    @JvmField var pendingInputView: FsDuInputView? = null // 联系人姓名输入框
    /**
     * Maps a SupplyInfoType key to the picker index stored for it, in insertion order.
     * getDictionaryCode falls back to index 0 when a key is absent; showOptionsPicker restores the
     * stored index only when one exists.
     */
    @JvmField val selectedIndexes = LinkedHashMap<String, Int>()
    /**
     * Key of the field the picker is currently serving; it must be set before showOptionsPicker,
     * and an unknown key makes getDictionaryList return an empty list.
     */
    @JvmField var supplyType: String = ""


    /**
     * 初始化方法
     */
    override fun initData(savedInstanceState: Bundle?) {
        // registerForActivityResult must run before the activity reaches STARTED, so it is done
        // here at setup rather than inside the click handlers.
        contactPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ContactPickCallback(this)
        )
        // After recreation the FragmentManager restores the fragment under this tag; reusing it
        // avoids adding a second upload fragment into fl_upload_id_card.
        val fragment = supportFragmentManager.findFragmentByTag("SupplyInfoFragmentTag")
        if (fragment == null) {
            // The scene type travels as the financeSource string argument, and fragment arguments
            // survive recreation together with the fragment.
            val financeSource = LivenessSceneType.SCENE_TYPE_SUPPLY_INFO.sceneType.toString()
            val uploadFragment = FsUploadIdFragment()
            val arguments = Bundle()
            arguments.putString("financeSource", financeSource)
            uploadFragment.arguments = arguments
            uploadIdFragment = uploadFragment
            supportFragmentManager.beginTransaction().add(R.id.fl_upload_id_card, uploadIdFragment, "SupplyInfoFragmentTag").commit()
        } else {
            uploadIdFragment = fragment as FsUploadIdFragment
        }
        // 设置参数
        uploadIdFragment.apply {
            // Set after the branch so that a restored fragment and a newly created one both get
            // the flag and a callback bound to this activity instance.
            isAduApiGetIdCard = false
            callback = SupplyInfoUploadListener(this@SupplyInfoActivity)
        }
        // 初始化底部选择框
        val builder = FsOptionsPickerView.OptionsPickerBuilder(this, SupplyInfoPickerCallback(this))
        builder.apply {
            submitColor = ContextCompat.getColor(this@SupplyInfoActivity, 2131100270)
            cancelColor = ContextCompat.getColor(this@SupplyInfoActivity, 2131100270)
            submitTextSize = 16
            titleTextSize = 14
            typeface = Typeface.DEFAULT_BOLD
            dividerColor = ContextCompat.getColor(this@SupplyInfoActivity, 2131100435)
            textColorCenter = Color.BLACK
            wheelTextSize = 16
            textColorOut = ContextCompat.getColor(this@SupplyInfoActivity, 2131100336)
            topBarColor = ContextCompat.getColor(this@SupplyInfoActivity, 2131100482)
            lineSpacing = 5.0F
            cancelable = false
        }
        // Built once here; each showOptionsPicker call only replaces its data and selected index.
        optionsPickerView = builder.build()
        binding.personalInfo.divEducation.setOnClickListener(MultiActionClickListener(this, 0))
        binding.personalInfo.divCareer.setOnClickListener(BatchBidClickListener(this, 1))
        binding.personalInfo.divMonthIncome.setOnClickListener(MonthlyIncomeClickListener(this))
        // Captured by the click lambda below, so the value persists between clicks and acts as
        // this icon's debounce timestamp; the indirect icon keeps its own separate copy.
        var lastDirectClickTime: Long = 0
        // 直系亲属电话本获取
        binding.contactsInfo.ivDirectContact.loadUrl(ImageUrls.ICON_72_URL).start()
        binding.contactsInfo.ivDirectContact.setOnClickListener { view ->
            // 500ms 内的重复点击忽略
            if (SystemClock.elapsedRealtime() - lastDirectClickTime < 500) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // Only accepted clicks move the timestamp. Example: a click at 10000 ms is accepted
            // and stored; one at 10300 is dropped (300 < 500); one at 10600 passes (600 ≥ 500).
            // Dropped clicks are still tracked.
            lastDirectClickTime = SystemClock.elapsedRealtime()
            // Records the target row before launching, because the pick result arrives later in
            // ContactPickCallback through the shared launcher.
            selectedInputView = binding.contactsInfo.divDirectRelationshipMobile
            pendingInputView = binding.contactsInfo.divDirectRelationshipName
            // The pick intent is built only inside the lambda handed to
            // ContactUtils.requestContactDialog, so nothing launches unless that helper runs it.
            ContactUtils.requestContactDialog(this@SupplyInfoActivity) {
                try {
                    val intent = Intent()
                    val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    // ACTION_PICK on the phone content URI, with the phone item type, asks a
                    // contacts app for a single phone-number entry rather than for a whole
                    // contact.
                    intent.action = Intent.ACTION_PICK
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
                    contactPickerLauncher.launch(intent)
                } catch (e: Exception) {
                    // launch throws ActivityNotFoundException when no app handles the pick intent;
                    // the error is logged and the form stays unchanged.
                    AppLogger.errorWithThrowable(e.message, e)
                }
            }
            // Every accepted click is tracked here, whether or not the picker actually opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Restricts the mobile field's keyboard to digits; picking a contact is the other way to
        // fill it.
        binding.contactsInfo.divDirectRelationshipMobile.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.contactsInfo.divDirectRelationship.setOnClickListener(ActionClickListener(this, 1))
        // 间系亲属电话本获取
        var lastIndirectClickTime: Long = 0
        binding.contactsInfo.ivIndirectContact.loadUrl(ImageUrls.ICON_72_URL).start()
        // Same debounce and pick flow as the direct-contact icon, but aimed at the indirect row's
        // mobile and name inputs and using lastIndirectClickTime.
        binding.contactsInfo.ivIndirectContact.setOnClickListener { view ->
            // 500ms 内的重复点击忽略
            if (SystemClock.elapsedRealtime() - lastIndirectClickTime < 500) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            lastIndirectClickTime = SystemClock.elapsedRealtime()
            selectedInputView = binding.contactsInfo.divIndirectRelationshipMobile
            pendingInputView = binding.contactsInfo.divIndirectRelationshipName
            ContactUtils.requestContactDialog(this@SupplyInfoActivity) {
                try {
                    val intent = Intent()
                    val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    intent.action = Intent.ACTION_PICK
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
                    contactPickerLauncher.launch(intent)
                } catch (e: Exception) {
                    AppLogger.errorWithThrowable(e.message, e)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.contactsInfo.divIndirectRelationshipMobile.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.contactsInfo.divIndirectRelationship.setOnClickListener(AccountActionClickListener(this, 1))

        // 同意协议
        binding.agreementCheckBox.setOnCheckedChangeListener { _, _ -> updateSubmitEnabled() }
        // 注册软键盘
        SoftKeyboardUtil.attachKeyboardListener(this, CashAccountCallback(this))
        // 联系人1姓名
        binding.contactsInfo.divDirectRelationshipName.etContent.addTextChangedListener(SupplyInfoChangeWatcher(this))
        // 联系人1手机号
        binding.contactsInfo.divDirectRelationshipMobile.etContent.addTextChangedListener(SupplyInfoChangeWatcher(this))
        // 联系人2姓名
        binding.contactsInfo.divIndirectRelationshipName.etContent.addTextChangedListener(SupplyInfoTextWatcher(this))
        // 联系人2手机号
        binding.contactsInfo.divIndirectRelationshipMobile.etContent.addTextChangedListener(SupplyInfoTextWatcherCopy(this))
        // 提交
        binding.submitText.setOnClickListener(SupplyInfoOrShareClickListener(this, 0))
    }

    /**
     * 创建视图
     * 逐个查找必需的子视图，缺少时抛出异常
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The layout is inflated without attaching it to the parent; this view becomes the
        // binding's root.
        val view = inflater.inflate(2131492991, parent, false)
        // missingId always holds the id of the lookup about to run. When a lookup returns null and
        // the block is left, the exception at the end names exactly that view.
        var missingId = R.id.bottomSafeTip
        // return@bind leaves only this block and falls through to the throw below; the sole normal
        // exit is the return of binding inside it.
        run bind@{
            val bottomSafeTipView = ViewBindings.findChildViewById<View>(view, R.id.bottomSafeTip) ?: return@bind
            val bottomSafeTip = LayoutFsBottomSafeTipBinding.bind(bottomSafeTipView)
            missingId = R.id.check
            val check = ViewBindings.findChildViewById<CheckBox>(view, R.id.check) ?: return@bind
            missingId = R.id.include
            val include = ViewBindings.findChildViewById<View>(view, R.id.include) ?: return@bind
            missingId = R.id.layoutFsSupplyInfoContactsInfo
            val contactsView = ViewBindings.findChildViewById<View>(view, R.id.layoutFsSupplyInfoContactsInfo) ?: return@bind
            // The contacts include is checked the same way with its own tracker. A null from the
            // nested block becomes an exception that names the missing view inside the include,
            // not the include itself.
            var contactsMissingId = R.id.divDirectRelationship
            val contactsInfo = run contacts@{
                val divDirectRelationship = ViewBindings.findChildViewById<FsDuInputView>(contactsView, R.id.divDirectRelationship)
                    ?: return@contacts null
                contactsMissingId = R.id.divDirectRelationshipMobile
                val divDirectRelationshipMobile = ViewBindings.findChildViewById<FsDuInputView>(contactsView, R.id.divDirectRelationshipMobile)
                    ?: return@contacts null
                contactsMissingId = R.id.divDirectRelationshipName
                val divDirectRelationshipName = ViewBindings.findChildViewById<FsDuInputView>(contactsView, R.id.divDirectRelationshipName)
                    ?: return@contacts null
                contactsMissingId = R.id.divIndirectRelationship
                val divIndirectRelationship = ViewBindings.findChildViewById<FsDuInputView>(contactsView, R.id.divIndirectRelationship)
                    ?: return@contacts null
                contactsMissingId = R.id.divIndirectRelationshipMobile
                val divIndirectRelationshipMobile = ViewBindings.findChildViewById<FsDuInputView>(contactsView, R.id.divIndirectRelationshipMobile)
                    ?: return@contacts null
                contactsMissingId = R.id.divIndirectRelationshipName
                val divIndirectRelationshipName = ViewBindings.findChildViewById<FsDuInputView>(contactsView, R.id.divIndirectRelationshipName)
                    ?: return@contacts null
                contactsMissingId = R.id.ivDirectContact
                val ivDirectContact = ViewBindings.findChildViewById<DuImageLoaderView>(contactsView, R.id.ivDirectContact)
                    ?: return@contacts null
                contactsMissingId = R.id.ivIndirectContact
                val ivIndirectContact = ViewBindings.findChildViewById<DuImageLoaderView>(contactsView, R.id.ivIndirectContact)
                    ?: return@contacts null
                // Throws ClassCastException if the include's root is not a LinearLayout.
                val contactsRoot = contactsView as LinearLayout
                contactsMissingId = R.id.tv_title_emergency_contact
                val tvTitleEmergencyContact = ViewBindings.findChildViewById<TextView>(contactsView, R.id.tv_title_emergency_contact)
                    ?: return@contacts null
                // The nested lookups only decide which id gets reported; the returned object comes
                // from LayoutFsSupplyInfoContactsInfoBinding.bind on the include's root.
                LayoutFsSupplyInfoContactsInfoBinding.bind(contactsView)
            } ?: throw NullPointerException("Missing required view with ID: ".plus(contactsView.resources.getResourceName(contactsMissingId)))
            missingId = R.id.layoutFsSupplyInfoIdCardInfo
            val idCardView = ViewBindings.findChildViewById<View>(view, R.id.layoutFsSupplyInfoIdCardInfo) ?: return@bind
            // Same pattern for the ID-card include, whose root must be a ConstraintLayout. The
            // fl_upload_id_card checked here is the container that initData adds the upload
            // fragment to.
            var idCardMissingId = R.id.du_input_view_id_card
            val idCardInfo = run idCard@{
                val idCardRoot = idCardView as ConstraintLayout
                val duInputViewIdCard = ViewBindings.findChildViewById<FsDuInputView>(idCardView, R.id.du_input_view_id_card)
                    ?: return@idCard null
                idCardMissingId = R.id.du_input_view_name
                val duInputViewName = ViewBindings.findChildViewById<FsDuInputView>(idCardView, R.id.du_input_view_name)
                    ?: return@idCard null
                idCardMissingId = R.id.du_input_view_valid_period
                val duInputViewValidPeriod = ViewBindings.findChildViewById<FsDuInputView>(idCardView, R.id.du_input_view_valid_period)
                    ?: return@idCard null
                idCardMissingId = R.id.fl_upload_id_card
                val flUploadIdCard = ViewBindings.findChildViewById<FrameLayout>(idCardView, R.id.fl_upload_id_card)
                    ?: return@idCard null
                idCardMissingId = R.id.group_id_info
                val groupIdInfo = ViewBindings.findChildViewById<Group>(idCardView, R.id.group_id_info)
                    ?: return@idCard null
                idCardMissingId = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<TextView>(idCardView, R.id.tv_title)
                    ?: return@idCard null
                idCardMissingId = R.id.view_divider_first
                val viewDividerFirst = ViewBindings.findChildViewById<View>(idCardView, R.id.view_divider_first)
                    ?: return@idCard null
                LayoutFsSupplyInfoIdCardInfoBinding.bind(idCardView)
            } ?: throw NullPointerException("Missing required view with ID: ".plus(idCardView.resources.getResourceName(idCardMissingId)))
            missingId = R.id.layoutFsSupplyInfoPersonalInfo
            val personalView = ViewBindings.findChildViewById<View>(view, R.id.layoutFsSupplyInfoPersonalInfo) ?: return@bind
            // Personal-info include, holding the career, education and income rows plus the title;
            // its root must be a LinearLayout.
            var personalMissingId = R.id.divCareer
            val personalInfo = run personal@{
                val divCareer = ViewBindings.findChildViewById<FsDuInputView>(personalView, R.id.divCareer)
                    ?: return@personal null
                personalMissingId = R.id.divEducation
                val divEducation = ViewBindings.findChildViewById<FsDuInputView>(personalView, R.id.divEducation)
                    ?: return@personal null
                personalMissingId = R.id.divMonthIncome
                val divMonthIncome = ViewBindings.findChildViewById<FsDuInputView>(personalView, R.id.divMonthIncome)
                    ?: return@personal null
                val personalRoot = personalView as LinearLayout
                personalMissingId = R.id.tv_title_personal
                val tvTitlePersonal = ViewBindings.findChildViewById<TextView>(personalView, R.id.tv_title_personal)
                    ?: return@personal null
                LayoutFsSupplyInfoPersonalInfoBinding.bind(personalView)
            } ?: throw NullPointerException("Missing required view with ID: ".plus(personalView.resources.getResourceName(personalMissingId)))
            missingId = R.id.llAgreement
            val llAgreement = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llAgreement) ?: return@bind
            missingId = R.id.llTop
            // llTop is only checked for presence and is not passed to the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTop) == null) return@bind
            missingId = R.id.looperCouponView
            val looperCouponView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.looperCouponView) ?: return@bind
            missingId = R.id.placeholderLayout
            val placeholderLayout = ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout) ?: return@bind
            missingId = R.id.tvAgreementName
            val tvAgreementName = ViewBindings.findChildViewById<TextView>(view, R.id.tvAgreementName) ?: return@bind
            missingId = R.id.tvAgreementPre
            val tvAgreementPre = ViewBindings.findChildViewById<TextView>(view, R.id.tvAgreementPre) ?: return@bind
            missingId = R.id.tv_submit
            val tvSubmit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_submit) ?: return@bind
            // Stored in the field before being returned so that initData can use it; the cast
            // requires the inflated layout's root to be a LinearLayout.
            binding = ActivityFsSupplyInfoBinding(
                view as LinearLayout, bottomSafeTip, check, include, contactsInfo, idCardInfo,
                personalInfo, llAgreement, looperCouponView, placeholderLayout,
                tvAgreementName, tvAgreementPre, tvSubmit
            )
            return binding
        }
        // Reached only through return@bind, with missingId naming the first top-level view that
        // was not found.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * 重试
     */
    override fun onRetry() {
        // Retry simply repeats initView, which issues both data requests again.
        initView()
    }

    /**
     * 拉取页面数据
     */
    override fun initView() {
        // Two independent requests: the must-field query reports to SupplyInfoLoadCallback, and
        // the DSL fetch for SUPPLY_PAGE reports to SupplyInfoDslCallback. Nothing here orders
        // their results.
        val facade = FinancialStageFacade
        facade.supplyPageMustField(SupplyInfoLoadCallback(this))
        facade.fetchDslData(FinancialDSLPageType.SUPPLY_PAGE.type, viewHandler = SupplyInfoDslCallback(this).withoutToast())
    }

    /**
     * 隐藏联系人输入框的软键盘
     */
    fun clearEditTexts() {
        // Hides the keyboard for all four contact inputs, so it works whichever one has focus.
        KeyboardUtils.hideKeyboard(binding.contactsInfo.divIndirectRelationshipName.etContent, this)
        KeyboardUtils.hideKeyboard(binding.contactsInfo.divIndirectRelationshipMobile.etContent, this)
        KeyboardUtils.hideKeyboard(binding.contactsInfo.divDirectRelationshipName.etContent, this)
        KeyboardUtils.hideKeyboard(binding.contactsInfo.divDirectRelationshipMobile.etContent, this)
    }

    /**
     * 选择框数据
     */
    fun getDictionaryList(): List<Dictionary>? {
        // Returns null while detailModel is null, the model's list for a known supplyType, and an
        // empty list for any other key; showOptionsPicker turns null into an empty list.
        return when (supplyType) {
            SupplyInfoType.EDUCATION.key -> detailModel?.educationDictionary
            SupplyInfoType.CAREER.key -> detailModel?.careerDictionary
            SupplyInfoType.MONTHLY_INCOME.key -> detailModel?.monthlyIncomeDictionary
            SupplyInfoType.DIRECT_CONTACT.key -> detailModel?.directContactDictionary
            SupplyInfoType.IN_DIRECT_CONTACT.key -> detailModel?.inDirectContactDictionary
            else -> emptyList()
        }
    }

    /**
     * 获取选择框编码
     */
    fun getDictionaryCode(type: String): String? {
        // Same key-to-dictionary mapping as getDictionaryList, but keyed by the argument instead
        // of supplyType, so a code can be read for any field whatever the picker last showed.
        val data = when (type) {
            SupplyInfoType.EDUCATION.key -> detailModel?.educationDictionary
            SupplyInfoType.CAREER.key -> detailModel?.careerDictionary
            SupplyInfoType.MONTHLY_INCOME.key -> detailModel?.monthlyIncomeDictionary
            SupplyInfoType.DIRECT_CONTACT.key -> detailModel?.directContactDictionary
            SupplyInfoType.IN_DIRECT_CONTACT.key -> detailModel?.inDirectContactDictionary
            else -> emptyList()
        }
        // The index defaults to 0 when none is stored for type, which returns the first entry's
        // code. getOrNull gives null for a missing, empty or too-short list. Example: a stored 2
        // with three career entries returns the third entry's code; with two entries it returns
        // null.
        return data?.getOrNull(selectedIndexes[type] ?: 0)?.code
    }

    /**
     * 判断提交按钮是否可用
     * 1：姓名 证件号 证件姓名 证件照片不为空
     * 2：补充信息不为空（如果存在）
     * 3：同意协议（如果存在）
     */
    fun updateSubmitEnabled() {
        // Conditions are checked in order and the first one that fails disables submit; true is
        // reached only when every applicable condition holds.
        binding.submitText.isEnabled = run {
            if (name.isNullOrEmpty()) return@run false
            if (idNumber.isNullOrEmpty()) return@run false
            if (binding.idCardInfo.duInputViewName.contentWithoutSpace.isEmpty()) return@run false
            // A null certInfo makes ocrId null as well, so submit stays disabled until certInfo
            // carries a non-empty ocrId.
            if (certInfo?.ocrId.isNullOrEmpty()) return@run false
            // With no detailModel, every optional section counts as required; once it is loaded,
            // each need method decides. Example: needCareerInfo() returning false lets an empty
            // career row pass.
            if (detailModel == null || detailModel?.needCareerInfo() == true) {
                if (binding.personalInfo.divCareer.content.isEmpty()) return@run false
            }
            if (detailModel == null || detailModel?.needEducationInfo() == true) {
                if (binding.personalInfo.divEducation.content.isEmpty()) return@run false
            }
            if (detailModel == null || detailModel?.needMonthlyIncomeInfo() == true) {
                if (binding.personalInfo.divMonthIncome.content.isEmpty()) return@run false
            }
            // When contacts are needed, all six contact fields must be non-empty: relationship,
            // name and mobile for both rows.
            if (detailModel == null || detailModel?.needContacts() == true) {
                if (binding.contactsInfo.divDirectRelationship.content.isEmpty()) return@run false
                if (binding.contactsInfo.divIndirectRelationship.content.isEmpty()) return@run false
                if (binding.contactsInfo.divDirectRelationshipName.content.isEmpty()) return@run false
                if (binding.contactsInfo.divIndirectRelationshipName.content.isEmpty()) return@run false
                if (binding.contactsInfo.divDirectRelationshipMobile.content.isEmpty()) return@run false
                if (binding.contactsInfo.divIndirectRelationshipMobile.content.isEmpty()) return@run false
            }
            // The checkbox matters only when permitAgreement is true or the model is missing.
            if (detailModel == null || detailModel?.permitAgreement == true) {
                if (!binding.agreementCheckBox.isChecked) return@run false
            }
            return@run true
        }
    }

    /**
     * 显示选择框
     */
    fun showOptionsPicker() {
        // supplyType must already name the field being edited, because getDictionaryList reads it
        // here.
        optionsPickerView.apply {
            setPickerData(null, getDictionaryList() ?: emptyList<Any>())
            // With no stored index for this type, selectedOption1 keeps whatever the previous show
            // left, since the picker is shared across fields.
            selectedIndexes[supplyType]?.let { selectedOption1 = it }
            show()
        }
    }

    companion object {

        @JvmField
        val ZERO_VALUE = 0

        /**
         * Runs the superclass onResume first, then reports the page view with the finance info
         * JSON built from extraInfoModelJson; a null result is sent as an empty string.
         */
        @JvmStatic
        fun onResumeAndTrack(activity: SupplyInfoActivity) {
            activity.superOnResume()
            val extraInfo = FinanceExtraInfoHelper.getFinanceInfoJson(activity.extraInfoModelJson)
            FinanceSensorPointMethod.trackSupplyInfoPage(extraInfo ?: "")
        }

        /**
         * Called by the onCreate wrapper. The companion can call the private superOnCreate because
         * a companion object may access private members of its class.
         */
        @JvmStatic
        fun onCreateBody(activity: SupplyInfoActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun onStartBody(activity: SupplyInfoActivity) {
            activity.superOnStart()
        }
    }

    /**
     * onCreate, onResume and onStart do not call super directly. They go through
     * SupplyInfoActivityBoostWeave, which times the call and returns through the companion bodies
     * to the private superOn helpers; without that chain the superclass lifecycle would not run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SupplyInfoActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        SupplyInfoActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        SupplyInfoActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private bridges to super: super calls are allowed only from the class's own members, so the
     * companion object calls these instead.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }
}
