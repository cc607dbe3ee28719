/*
 * Runs a form that collects career, monthly income, education and two contacts (relationship,
 * name, phone), then submits them through FinancialStageFacade.transSave. initData reads the
 * intent extras, registers the contact-picker launcher and attaches the click listeners and text
 * watchers. initView fetches TransUpGradeInfo through FinancialStageFacade.transUpgrade and stores
 * it with the dictionary lists. It also builds the option pickers and decides which sections and
 * the agreement row are visible. The lists and the selected-index fields are the state shared by
 * the pickers, updateSubmitButton and submitTransUpgrade. updateSubmitButton runs after each text
 * change and contact pick, enabling the upgrade button only when every required field is filled.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.du_mall_account.ui.OptionPickerResultCallback
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.du_mall_common.photo.CallbackAdapter
import com.torveria.duapp.modules.du_mall_common.photo.PickerResultCallback
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransUpgradeBinding
import com.torveria.duapp.modules.financialstagesdk.helper.ShowForceReadAgreementHelper
import com.torveria.duapp.modules.financialstagesdk.model.ContactRequestInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.ContactRequestModel
import com.torveria.duapp.modules.financialstagesdk.model.Dictionary
import com.torveria.duapp.modules.financialstagesdk.model.PreSubmitSceneType
import com.torveria.duapp.modules.financialstagesdk.model.SceneSource
import com.torveria.duapp.modules.financialstagesdk.model.TransUpGradeInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import com.torveria.duapp.modules.financialstagesdk.utils.ContactUtils
import com.torveria.duapp.modules.financialstagesdk.utils.KeyboardUtils
import com.torveria.duapp.modules.financialstagesdk.utils.StatusBarUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.OvalOutlineProvider
import api.model.SimpleErrorMsg
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.log2.AppLogger
import com.torveria.duapp.common.utils.StatusBarUtil

/**
 * onCreate, onStart and onResume do not call super directly; they delegate to
 * TransUpgradeActivityBoostWeaver, which calls back into createWithSuper, startWithSuper and
 * resumeWithSensor to reach the superclass implementations.
 */
class TransUpgradeActivity : BaseCoreActivity() {

    /**
     * Registered in initData and launched by selectContact with a phone-data pick intent; its
     * result fills whichever inputs selectedPhoneInput and selectedNameInput point to at that
     * moment.
     */
    lateinit var contactLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until initView's success handler stores the response; while it is null, hasAgreement
     * returns false and updateSubmitButton treats every section as required.
     */
    private var transUpGradeInfo: TransUpGradeInfo? = null

    @JvmField
    var transSource: String? = null

    @JvmField
    var financeEntrance: String? = null

    @JvmField
    var extraInfoModelJsonStr: String? = null

    lateinit var binding: ActivityFsTransUpgradeBinding
    /**
     * binding is lateinit, so any read before this runs throws
     * UninitializedPropertyAccessException; the attachToRoot argument is ignored and false is
     * always passed to inflate.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = ActivityFsTransUpgradeBinding.inflate(inflater, container, false)
        return binding
    }

    // 职业
    @JvmField internal var occupationList: List<Dictionary>? = null

    // 月收入
    @JvmField internal var monthlyIncomeList: List<Dictionary>? = null

    // 教育程度
    var educationList: List<Dictionary>? = null

    // 直联人
    var directContactList: List<Dictionary>? = null

    // 非直联人
    var inDirectContactList: List<Dictionary>? = null

    // 选中的职业、月收入、教育程度、直联人、非直联人
    @JvmField internal var careerIndex: Int = 0
    /**
     * Like careerIndex above, each index starts at 0, is handed to its picker's setSelectedOption1
     * before show, and is read through getOrNull in submitTransUpgrade, so an index past the end
     * of its list yields a null code instead of an exception.
     */
    @JvmField internal var monthlyIncomeIndex: Int = 0
    var educationIndex: Int = 0
    var directContactIndex: Int = 0
    var inDirectContactIndex: Int = 0

    // 选择器
    private lateinit var careerPicker: FsOptionsPickerView<*>
    /**
     * These are lateinit: the three personal-info pickers are built in initView only when their
     * section is needed, and their rows are set to GONE otherwise; the two contact pickers are
     * always built there. Each click listener in initData calls its picker directly.
     */
    private lateinit var monthlyIncomePicker: FsOptionsPickerView<*>
    private lateinit var educationPicker: FsOptionsPickerView<*>
    private lateinit var directContactPicker: FsOptionsPickerView<*>
    private lateinit var inDirectContactPicker: FsOptionsPickerView<*>

    // 选择的联系人电话号码和姓名输入框
    private var selectedPhoneInput: FsDuInputView? = null
    /**
     * Set by the contact-icon click listeners just before selectContact, so the contact result
     * lands in the direct or the indirect pair; both stay null until an icon is tapped, and the
     * launcher callback ignores results while either is null.
     */
    private var selectedNameInput: FsDuInputView? = null

    /**
     * initData overwrites this with the "sourceScene" extra when present; when the extra is
     * absent, this default survives into initView.
     */
    var sourceScene: String? = SceneSource.SUMMARY_BANNER.source


    /**
     * Requests the upgrade info again; a successful response rebuilds every picker and replaces
     * the stored lists and transUpGradeInfo.
     */
    override fun onRetry() {
        initView()
    }

    /**
     * All visibility, picker and agreement setup waits for the network response in onSuccess;
     * nothing here changes the layout synchronously.
     */
    override fun initView() {
        FinancialStageFacade.transUpgrade(sourceScene, object : BaseCoreListenerCallback<TransUpGradeInfo>(this, true) {
            override fun onBzError(error: SimpleErrorMsg<TransUpGradeInfo>?) {
                super.onBzError(error)
                val placeholder: View = binding.placeholderLayout
                val message = error?.msg ?: ""
                val hintView = placeholder.findViewById<TextView>(R.id.networkErrorHint)
                val buttonView = placeholder.findViewById<TextView>(R.id.networkErrorBt)
                // When isNetError is true, both the hint and the button text come from resources;
                // otherwise the hint shows the server message, which is empty when error or its
                // msg is null.
                if (isNetError) {
                    DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView)
                } else {
                    DismissDialogListener.setErrorText(hintView, message, 2131755583, buttonView)
                }
            }

            override fun onSuccess(data: TransUpGradeInfo?) {
                super.onSuccess(data)
                // A null body leaves the page and every stored field unchanged.
                if (data == null) {
                    return
                }
                transUpGradeInfo = data
                // A null supplementInfo or contacts leaves these lists null; the pickers then
                // receive an empty list, and submitTransUpgrade sends null codes for them.
                occupationList = data.supplementInfo?.occupation
                monthlyIncomeList = data.supplementInfo?.monthlyIncome
                educationList = data.supplementInfo?.education
                directContactList = data.supplementInfo?.contacts?.directContact
                inDirectContactList = data.supplementInfo?.contacts?.inDirectContact

                if (!data.upgradeRightsImgUrl.isNullOrEmpty()) {
                    val options = binding.imgUpgradeRights.loadUrl(data.upgradeRightsImgUrl)
                    options.forceStaticImage = true
                    options.bindView()
                    binding.imgUpgradeRights.visibility = View.VISIBLE
                } else {
                    binding.imgUpgradeRights.visibility = View.GONE
                }

                // The title and the personal-info block are hidden only when none of education,
                // career and monthly income is needed; if any one of them is needed, both are
                // shown.
                binding.tvInfoTitle.visibility =
                    if (!data.needCareerInfo() && !data.needMonthlyIncomeInfo() && !data.needEducationInfo()) View.GONE else View.VISIBLE
                binding.tvInfoTitle.text = data.supplementTitle.orEmpty()
                binding.bottomSafeTip.root.visibility =
                    if (!data.supplementBottomTxt.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.bottomSafeTip.tvSafeTip.text = data.supplementBottomTxt.orEmpty()
                binding.llPersonalInfo.visibility =
                    if (!data.needCareerInfo() && !data.needMonthlyIncomeInfo() && !data.needEducationInfo()) View.GONE else View.VISIBLE

                // 教育程度
                if (data.needEducationInfo()) {
                    val builder = FsOptionsPickerView.OptionsPickerBuilder(
                        this@TransUpgradeActivity, ResultCallback(this@TransUpgradeActivity)
                    )
                    configurePicker(builder)
                    val picker: FsOptionsPickerView<Dictionary> = builder.build()
                    educationPicker = picker
                    // The emptyList fallback means setPickerData never receives null when the
                    // dictionary is missing.
                    picker.setPickerData(null, educationList ?: emptyList<Any>())
                    binding.divEducation.visibility = View.VISIBLE
                } else {
                    binding.divEducation.visibility = View.GONE
                }

                // 职业，已有职业时回显并定位选中项
                if (data.needCareerInfo()) {
                    val builder = FsOptionsPickerView.OptionsPickerBuilder(
                        this@TransUpgradeActivity, OptionPickerResultCallback(this@TransUpgradeActivity)
                    )
                    configurePicker(builder)
                    val picker: FsOptionsPickerView<Dictionary> = builder.build()
                    careerPicker = picker
                    picker.setPickerData(null, occupationList ?: emptyList<Any>())
                    binding.divOccupation.visibility = View.VISIBLE
                    val career = data.userAdditionalInfo?.career
                    if (career != null) {
                        // indexOfFirst returns -1 when no dictionary code matches; the career is
                        // only shown and selected when it matches an entry in the list.
                        val index = occupationList?.indexOfFirst { it.code == career.code }
                        if (index != null && index >= 0) {
                            // Only career is pre-filled from userAdditionalInfo; education and
                            // monthly income start empty with index 0.
                            binding.divOccupation.setContent(career.desc ?: "")
                            careerIndex = index
                        }
                    }
                } else {
                    binding.divOccupation.visibility = View.GONE
                }

                // 月收入
                if (data.needMonthlyIncomeInfo()) {
                    val builder = FsOptionsPickerView.OptionsPickerBuilder(
                        this@TransUpgradeActivity, PickerResultCallback(this@TransUpgradeActivity)
                    )
                    configurePicker(builder)
                    val picker: FsOptionsPickerView<Dictionary> = builder.build()
                    monthlyIncomePicker = picker
                    picker.setPickerData(null, monthlyIncomeList ?: emptyList<Any>())
                    binding.divMonthlyIncome.visibility = View.VISIBLE
                } else {
                    binding.divMonthlyIncome.visibility = View.GONE
                }

                // 联系人
                binding.llContactsInfo.visibility = if (data.needContactsInfo()) View.VISIBLE else View.GONE
                // Unlike the three sections above, the contact pickers are built whether or not
                // needContactsInfo is true, so both contact picker fields are always initialised
                // after a successful response.
                val directBuilder = FsOptionsPickerView.OptionsPickerBuilder(
                    this@TransUpgradeActivity, CallbackAdapter(this@TransUpgradeActivity, 1)
                )
                configurePicker(directBuilder)
                val directPicker: FsOptionsPickerView<Dictionary> = directBuilder.build()
                directContactPicker = directPicker
                directPicker.setPickerData(null, directContactList ?: emptyList<Any>())
                val inDirectBuilder = FsOptionsPickerView.OptionsPickerBuilder(
                    this@TransUpgradeActivity, TransUpgradeCallback(this@TransUpgradeActivity)
                )
                configurePicker(inDirectBuilder)
                val inDirectPicker: FsOptionsPickerView<Dictionary> = inDirectBuilder.build()
                inDirectContactPicker = inDirectPicker
                inDirectPicker.setPickerData(null, inDirectContactList ?: emptyList<Any>())

                binding.divDirectRelationshipMobile.setInputType(InputType.TYPE_CLASS_NUMBER)
                val contactIconUrl = ImageUrls.ICON_72_URL
                binding.ivDirectContact.loadUrl(contactIconUrl).bindView()
                binding.ivDirectContact.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        // Taps within 500 ms of the last accepted tap are dropped. If a tap is
                        // accepted at 10,000 ms, one at 10,300 ms returns here and one at 10,600
                        // ms passes. lastClickTime starts at 0, so the first tap passes once the
                        // device has been up 500 ms. Every listener below uses the same guard.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        // Points the contact result at the direct pair before launching; the
                        // indirect icon does the same for its pair, so the last icon tapped
                        // decides where the result goes.
                        selectedPhoneInput = binding.divDirectRelationshipMobile
                        selectedNameInput = binding.divDirectRelationshipName
                        selectContact()
                    }
                })
                binding.divIndirectRelationshipMobile.setInputType(InputType.TYPE_CLASS_NUMBER)
                binding.ivIndirectContact.loadUrl(contactIconUrl).bindView()
                binding.ivIndirectContact.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        selectedPhoneInput = binding.divIndirectRelationshipMobile
                        selectedNameInput = binding.divIndirectRelationshipName
                        selectContact()
                    }
                })

                // Re-evaluated now that transUpGradeInfo is set, so sections that are not needed
                // stop blocking the button.
                updateSubmitButton()

                // 协议
                if (!hasAgreement()) {
                    binding.llAgreement.visibility = View.GONE
                } else {
                    binding.llAgreement.visibility = View.VISIBLE
                    // The prefix and title replace the layout's texts only when non-empty; the
                    // title is always non-empty in this branch, because hasAgreement checks it.
                    val prefixAgreement = data.prefixAgreement
                    val agreementTitle = data.agreementTitle
                    if (!prefixAgreement.isNullOrEmpty()) {
                        binding.tvAgreementPre.text = data.prefixAgreement
                    }
                    if (!agreementTitle.isNullOrEmpty()) {
                        binding.tvAgreementName.text = data.agreementTitle
                    }
                }
            }
        })
    }

    /**
     * Called from the weaver's onResume hook: runs the superclass onResume, then records a page
     * view with the trans scene type and financeEntrance, or an empty string when financeEntrance
     * is absent.
     */
    internal fun resumeWithSensor(){
        super.onResume()
        FinanceSensorPointMethod.trackAppPageview_941(LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString(), financeEntrance.orEmpty())
    }

    /**
     * Gives TransUpgradeActivityBoostWeaver a way to run the superclass onStart from outside the
     * class; createWithSuper does the same for onCreate.
     */
    internal fun startWithSuper(){
        super.onStart()
    }

    internal fun createWithSuper(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
    }

    /**
     * Only delegates; the weaver calls createWithSuper, so BaseCoreActivity's onCreate still runs,
     * with timing taken around it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TransUpgradeActivityBoostWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        TransUpgradeActivityBoostWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        TransUpgradeActivityBoostWeaver.ActivityMethodWeaver_onStart(this)
    }

    override fun setupStatusBar() {
        StatusBarUtil.setStatusBarPaddingView(this, binding.toolbar)
        StatusBarUtils.setStatusBarDarkMode(window, true)
        StatusBarUtil.setHeightToStatusBar(binding.proxyStatusBar)
    }

    /**
     * None of these listeners needs transUpGradeInfo, but the five picker click listeners use
     * pickers that only exist after initView succeeds.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.outlineProvider = OvalOutlineProvider()
        // A missing extra keeps the current sourceScene instead of setting it to null, whereas the
        // three extras below become null when absent.
        sourceScene = intent?.getStringExtra("sourceScene") ?: sourceScene
        transSource = intent?.getStringExtra("transSource")
        financeEntrance = intent?.getStringExtra("financeEntrance")
        extraInfoModelJsonStr = intent?.getStringExtra("extraInfoModelJsonStr")

        // 注册联系人选择回调
        contactLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            // When the picker returns no Intent or no data URI, uri is null and nothing is filled.
            val uri = data?.data
            uri?.let {
                val contactInfo = ContactUtils.readContacts(this, it)

                // 根据当前选择的类型填充到对应的输入框
                if (selectedPhoneInput != null && selectedNameInput != null) {
                    // A missing key or a null contactInfo writes an empty string, which
                    // updateSubmitButton then counts as unfilled.
                    selectedPhoneInput?.setContent(contactInfo?.get("phoneNumber")?.toString() ?: "")
                    selectedNameInput?.setContent(contactInfo?.get("name")?.toString() ?: "")

                    // 更新提交按钮状态
                    updateSubmitButton()
                }
            }
        }

        // 500ms 内的重复点击忽略
        binding.divOccupation.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                hideKeyboard()
                // The last chosen index is restored before showing the picker.
                careerPicker.setSelectedOption1(careerIndex)
                careerPicker.show()
            }
        })

        binding.divMonthlyIncome.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                hideKeyboard()
                monthlyIncomePicker.setSelectedOption1(monthlyIncomeIndex)
                monthlyIncomePicker.show()
            }
        })

        binding.divEducation.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                hideKeyboard()
                educationPicker.setSelectedOption1(educationIndex)
                educationPicker.show()
            }
        })

        binding.divDirectContact.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                hideKeyboard()
                directContactPicker.setSelectedOption1(directContactIndex)
                directContactPicker.show()
            }
        })

        binding.divInDirectContact.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                hideKeyboard()
                inDirectContactPicker.setSelectedOption1(inDirectContactIndex)
                inDirectContactPicker.show()
            }
        })

        // transUpGradeInfo is still null here, so hasAgreement() is false and the row starts
        // hidden; initView's success handler shows it later.
        binding.llAgreement.visibility = if (hasAgreement()) View.VISIBLE else View.GONE

        // The checkbox state is read by updateSubmitButton only when an agreement exists.
        binding.check.setOnCheckedChangeListener(TransUpgradeCheckListener(this))

        binding.tvAgreementName.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FenQiAgreementsDialog.Factory.newInstance(AgreementType.TYPE_TRANS.type)
                    .show(supportFragmentManager, null)
            }
        })

        binding.tvUpgrade.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The click is tracked on every accepted tap, whichever branch follows.
                FinanceSensorPointMethod.trackAppClick_941(
                    LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString(), financeEntrance.orEmpty()
                )

                // 检查是否需要同意协议
                if (hasAgreement()) {
                    // With an agreement, submission is handed to ShowForceReadAgreementHelper
                    // together with a TransUpgradeResultHandler for this activity;
                    // submitTransUpgrade is not called here in that case.
                    ShowForceReadAgreementHelper(
                        PreSubmitSceneType.SCENE_TRANSFER_FUND.scene,
                        this@TransUpgradeActivity,
                        TransUpgradeResultHandler(this@TransUpgradeActivity)
                    )
                } else {
                    submitTransUpgrade()
                }
            }
        })

        val loadUrl = binding.imgBgTrans.loadUrl(ImageUrls.TRANS_UPGRADE_BG_URL)
        loadUrl.forceStaticImage = true
        loadUrl.bindView()

        // The four text watchers keep the button state current while the user types; a contact
        // pick also calls updateSubmitButton explicitly after setting both fields.
        binding.divDirectRelationshipName.etContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
              updateSubmitButton()
            }
        })

        binding.divDirectRelationshipMobile.etContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
              updateSubmitButton()
            }
        })

        binding.divIndirectRelationshipName.etContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
              updateSubmitButton()
            }
        })

        binding.divIndirectRelationshipMobile.etContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
              updateSubmitButton()
            }
        })
    }

    // 收起联系人输入框的键盘
    private fun hideKeyboard() {
        // Hides the keyboard for each of the four contact text fields, since any of them may have
        // focus when a picker row is tapped.
        KeyboardUtils.hideKeyboard(binding.divIndirectRelationshipName.etContent, this)
        KeyboardUtils.hideKeyboard(binding.divIndirectRelationshipMobile.etContent, this)
        KeyboardUtils.hideKeyboard(binding.divDirectRelationshipName.etContent, this)
        KeyboardUtils.hideKeyboard(binding.divDirectRelationshipMobile.etContent, this)
    }

    // 打开系统联系人选择页
    private fun selectContact() {
        // The system picker opens only through ContactUtils' dialog. Any exception thrown while
        // launching, such as no app handling ACTION_PICK, is logged and the tap does nothing.
        ContactUtils.requestContactDialog(this) {
            try {
                val intent = Intent()
                val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                // ACTION_PICK on the Phone content URI with the phone_v2 MIME type makes the user
                // pick a single phone-number row, not a whole contact.
                intent.action = "android.intent.action.PICK"
                intent.setDataAndType(uri, "vnd.android.cursor.dir/phone_v2")
                contactLauncher.launch(intent)
            } catch (e: Exception) {
                AppLogger.e(e.message, e)
            }
        }
    }

    /**
     * True only after a response has arrived with a non-empty agreementTitle.
     */
    private fun hasAgreement(): Boolean {
        return !transUpGradeInfo?.agreementTitle.isNullOrEmpty()
    }

    // 更新提交按钮状态
    fun updateSubmitButton() {
        // Starts at true, and each required field that is still empty clears it; while
        // transUpGradeInfo is null, every block counts as required. Example: only career is
        // needed, occupation shows a value and there is no agreement title, so every other block
        // is skipped and the button is enabled. With a title added, it stays disabled until the
        // checkbox is ticked.
        var isCheckPass = true

        // 检查教育程度
        if (transUpGradeInfo?.needEducationInfo() == true || transUpGradeInfo == null) {
            if (binding.divEducation.content.isEmpty()) {
                isCheckPass = false
            }
        }

        // 检查职业信息
        if (transUpGradeInfo?.needCareerInfo() == true || transUpGradeInfo == null) {
            if (binding.divOccupation.content.isEmpty()) {
                isCheckPass = false
            }
        }

        // 检查月收入信息
        if (transUpGradeInfo?.needMonthlyIncomeInfo() == true || transUpGradeInfo == null) {
            if (binding.divMonthlyIncome.content.isEmpty()) {
                isCheckPass = false
            }
        }

        // 检查直联人信息
        if (transUpGradeInfo?.needContactsInfo() == true || transUpGradeInfo == null) {
            // Both contacts need a relationship choice plus a name and a mobile number; any one
            // empty field disables the button.
            if (binding.divDirectContact.content.isEmpty()) {
                isCheckPass = false
            }
            if (binding.divDirectRelationshipName.content.isEmpty()) {
                isCheckPass = false
            }
            if (binding.divDirectRelationshipMobile.content.isEmpty()) {
                isCheckPass = false
            }
        }

        // 检查非直联人信息
        if (transUpGradeInfo?.needContactsInfo() == true || transUpGradeInfo == null) {
            if (binding.divInDirectContact.content.isEmpty()) {
                isCheckPass = false
            }
            if (binding.divIndirectRelationshipName.content.isEmpty()) {
                isCheckPass = false
            }
            if (binding.divIndirectRelationshipMobile.content.isEmpty()) {
                isCheckPass = false
            }
        }

        // 检查协议
        if (hasAgreement()) {
            if (!binding.check.isChecked) {
                isCheckPass = false
            }
        }

        // 更新提交按钮状态
        binding.tvUpgrade.isEnabled = isCheckPass
    }

    // 选择器统一样式
    private fun configurePicker(builder: FsOptionsPickerView.OptionsPickerBuilder) {
        // All five pickers get their colours, sizes and typeface from this helper, and each is
        // built with cancelable set to false.
        builder.submitColor = ContextCompat.getColor(this, 2131100285)
        builder.cancelColor = ContextCompat.getColor(this, 2131100328)
        builder.titleTextSize = 14
        builder.typeface = Typeface.DEFAULT_BOLD
        builder.dividerColor = ContextCompat.getColor(this, 2131100435)
        builder.textColorCenter = Color.BLACK
        builder.wheelTextSize = 16
        builder.textColorOut = ContextCompat.getColor(this, 2131100336)
        builder.topBarColor = ContextCompat.getColor(this, 2131100482)
        builder.lineSpacing = 5.0f
        builder.cancelable = false
    }

    /**
     * Builds the save request from the stored indices; a section that is not needed, or any
     * section while transUpGradeInfo is null, sends a null code. Example: occupationList has 2
     * entries and careerIndex is 3, so a null occupationCode goes to transSave.
     */
    fun submitTransUpgrade() {
        // 职业编码
        val occupationCode = if (transUpGradeInfo?.needCareerInfo() == true) {
            // getOrNull turns an out-of-range index into a null code instead of throwing.
            occupationList?.getOrNull(careerIndex)?.code
        } else {
            null
        }

        // 月收入编码
        val monthlyIncomeCode = if (transUpGradeInfo?.needMonthlyIncomeInfo() == true) {
            monthlyIncomeList?.getOrNull(monthlyIncomeIndex)?.code
        } else {
            null
        }

        // 教育程度编码
        val educationInfoCode = if (transUpGradeInfo?.needEducationInfo() == true) {
            educationList?.getOrNull(educationIndex)?.code
        } else {
            null
        }

        // 联系人信息
        val contacts = if (transUpGradeInfo?.needContactsInfo() == true) {
            // Mobile and name are taken from the inputs as displayed; only the relationship code
            // comes from a picker index.
            val directContact = ContactRequestInfoModel(
                binding.divDirectRelationshipMobile.content,
                binding.divDirectRelationshipName.content,
                directContactList?.getOrNull(directContactIndex)?.code
            )
            val indirectContact = ContactRequestInfoModel(
                binding.divIndirectRelationshipMobile.content,
                binding.divIndirectRelationshipName.content,
                inDirectContactList?.getOrNull(inDirectContactIndex)?.code
            )
            ContactRequestModel(directContact, indirectContact)
        } else {
            null
        }

        // 提交升级信息
        FinancialStageFacade.transSave(
            occupationCode,
            monthlyIncomeCode,
            educationInfoCode,
            contacts,
            TransUpgradeResultCallback(this@TransUpgradeActivity)
        )
    }

}
