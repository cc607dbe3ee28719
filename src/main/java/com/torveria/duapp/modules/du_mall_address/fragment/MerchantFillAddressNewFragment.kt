/*
 * Collects a merchant's receiving address (name, phone with country code, region and detail text)
 * and hands it to the AddressCallback set through setStatusCallback. The region reaches
 * selectedAddress from four sources, all through setSelectedAddress: the region dialog
 * (onAddressChanged), a saved-address result, the map picker result and the location popup. Text
 * watchers and focus listeners show or hide the name and phone error labels and call
 * updateSubmitState, which enables the submit view only when the form looks complete. binding is
 * lateinit, so any method here that runs before createViewBinding assigns it throws. The submit
 * click checks everything again and stops at the first failure with a toast.
 */
package com.torveria.duapp.modules.du_mall_address.fragment

import addressform.AddressCallback
import addressform.MerchantFillAddressCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.CountryCodeSelector
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.address.AddressDialogLauncher
import com.torveria.duapp.common.helper.address.AddressSelectCallback
import com.torveria.duapp.common.helper.address.model.AddressSelectedModel
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.CharFilterUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditContactPopupAdapter
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditLocationPopupAdapter
import com.torveria.duapp.modules.du_mall_address.databinding.FragmentMerchantFillAddressNewBinding
import com.torveria.duapp.modules.du_mall_address.helper.AddressEditLocationPopup
import com.torveria.duapp.modules.du_mall_address.helper.ContactPopupHelper
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils
import com.torveria.model.UsersAddressModel
import com.torveria.model.location.AddressComponentModel
import com.torveria.model.location.MapAddressPickerResult
import com.torveria.model.location.PoiInfoModel
import com.torveria.model.user.CountryCodeModel
import app.host.HostConfig
import app.display.KeyboardUtils
import java.util.regex.Pattern

/**
 * 商家填写收货地址 Fragment
 */
class MerchantFillAddressNewFragment : BaseFragment(), AddressSelectCallback,
    View.OnFocusChangeListener,
    CountryCodeSelector.OnCountryCodeSelectedListener, MerchantFillAddressCallback {

    /**
     * Holds the last region chosen and stays null until setSelectedAddress runs. On submit its
     * verify() is checked only when it is non-null, and a null value sends empty strings for every
     * region field.
     */
    private var selectedAddress: AddressSelectedModel? = null
    /**
     * Set to true by setSelectedAddress and never set back to false here. updateSubmitState needs
     * it before it enables submit.
     */
    private var addressSelected: Boolean = false
    /** The RN bridge's callback, set through setStatusCallback; the focus and click listeners read it too. */
    @JvmField var addressCallback: AddressCallback? = null
    /**
     * A result for this code is handled only with resultCode 125 and an "addressModel" extra.
     */
    private val addressRequestCode = 52
    /**
     * Public so GpsSelectAction can start the map picker with it. Only RESULT_OK results for this
     * code are read.
     */
    val mapRequestCode = 53
    /**
     * Created in initData. It is preloaded with selectedAddress each time the area row opens it.
     */
    private var addressPicker: AddressDialogLauncher? = null
    /** Read by DialogClickListener, which opens its picker. */
    @JvmField var locationHelper: CountryCodeSelector? = null
    /**
     * The phone rules apply only while this is 86. onCountryCodeSelected and fillAddress change
     * it.
     */
    @JvmField var countryCode = 86

    /**
     * Stays null if context was null in initData. The ?. calls then do nothing.
     */
    private var popupHelper: ContactPopupHelper? = null
    @JvmField var locationPopup: AddressEditLocationPopup? = null
    lateinit var binding: FragmentMerchantFillAddressNewBinding

    /**
     * 528 商家地址优化开关（远程配置）: on, the GPS entry opens the map picker (GpsLocateClickListener)
     */
    @JvmField val useOptimizedLayout: Boolean = RemoteConfigHelper.getBoolean(
        "mall_module",
        "528_merchant_address_optimization",
        true
    )

    /**
     * Always inflates with attachToParent false, whatever attach says, and stores the result in
     * binding before anything else reads it.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        binding = FragmentMerchantFillAddressNewBinding.inflate(inflater, root, false)
        return binding
    }

    /**
     * A code that does not parse as an Int keeps the previous countryCode, but the label still
     * shows the raw text. For example, with "abc", countryCode stays 86 while tvCode shows "+abc".
     */
    override fun onCountryCodeSelected(code: CountryCodeModel?) {
        if (code != null) {
            countryCode = code.code?.toIntOrNull() ?: countryCode
            binding.tvCode.text = "+${code.code}"
        }
    }

    /**
     * 使用收货地址填充页面
     */
    fun fillAddress(model: UsersAddressModel) {
        // name
        binding.etName.setText(model.name)
        // phone
        binding.etPhone.setText(AesCipherUtils.decryptString(model.encryptMobile))
        // countryCode
        countryCode = model.countryTelCode?.toIntOrNull() ?: 0
        // The line above sets countryCode to 0 when the tel code does not parse, unlike
        // onCountryCodeSelected, and 0 turns off every 86-only phone check.
        binding.tvCode.text = "+${model.countryTelCode}"
        // area info
        setSelectedAddress(
            model.province,
            model.provinceCode,
            model.city,
            model.cityCode,
            model.district,
            model.districtCode,
            model.street,
            model.streetCode
        )
        // detail address
        binding.etDetail.setText(model.newAddress)

        // The setText calls above fire the watchers before setSelectedAddress has marked a region,
        // so this last call brings the submit state up to date with all fields.
        updateSubmitState()
    }

    /**
     * 如果“保存按钮”可点击，更新为高亮状态
     */
    fun updateSubmitState() {
        // The fields are tested untrimmed here. A name of only spaces counts as filled and enables
        // submit, but the submit click trims it and rejects it.
        val nameEditable = binding.etName.text
        val phoneEditable = binding.etPhone.text
        val detailEditable = binding.etDetail.text
        if (nameEditable != null
            && nameEditable.isNotEmpty()
            && phoneEditable != null
            && phoneEditable.isNotEmpty()
            && detailEditable != null
            && detailEditable.isNotEmpty()
            && addressSelected
            && binding.tvNameError.visibility != View.VISIBLE
            && binding.tvPhoneError.visibility != View.VISIBLE
        ) {
            binding.tvNext.isEnabled = true
        } else {
            binding.tvNext.isEnabled = false
        }
    }

    /**
     * Callback from the region dialog. It stores the full selection, codes included, then
     * refreshes submit.
     */
    override fun onAddressChanged(
        province: String?, provinceCode: String?,
        city: String?, cityCode: String?,
        district: String?, districtCode: String?,
        street: String?, streetCode: String?
    ) {
        setSelectedAddress(province, provinceCode, city, cityCode, district, districtCode, street, streetCode)
        updateSubmitState()
    }

    @SuppressLint("SetTextI18n")
    private fun setSelectedAddress(
        province: String?, provinceCode: String?,
        city: String?, cityCode: String?,
        district: String?, districtCode: String?,
        street: String?, streetCode: String?
    ) {
        // The parts are joined with no separator, and a null part is dropped. For example,
        // province "A", city null and district "C" give "AC".
        binding.tvArea.text =
            (province ?: "") + (city ?: "") + (district ?: "") + (street ?: "")

        // The codes are null when the region comes from the map picker or the location popup.
        selectedAddress = AddressSelectedModel(
            province, provinceCode, city, cityCode,
            district, districtCode, street, streetCode
        )
        addressSelected = true
    }

    /**
     * Two result paths: a saved address that fills the whole form, and a map pick that fills only
     * the region and the detail text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addressRequestCode && resultCode == 125) {
            if (data != null && data.hasExtra("addressModel")) {
                // A missing parcelable ends the handling silently.
                val model = data.getParcelableExtra<UsersAddressModel>("addressModel") ?: return
                // errorTag 1 shows a toast and leaves the form unchanged.
                if (model.errorTag == 1) {
                    ToastUtils.showToast(getStringRes(2131756040))
                } else {
                    fillAddress(model)
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == mapRequestCode) {
            // Nothing happens when data is null or has no "data" extra.
            val poiInfoResult = data?.getParcelableExtra<MapAddressPickerResult>("data") ?: return
            val poiInfo = poiInfoResult.poiInfoModel
            poiInfoResult.addressComponent?.apply {
                // Writes the city into the result's own district field, so both the area text and
                // the stripping below get a district when the picker gave none.
                if (district.isNullOrBlank()) {
                    district = city
                }
                // The town fills the street slot, and all four codes are null.
                setSelectedAddress(
                    province, null, city,
                    null, district, null, town, null
                )
                // Removes the town, district, city and province names from the POI address, in
                // that order, then appends the POI title. For example, address "PCDTroad 5" with
                // province "P", city "C", district "D", town "T" and title "Shop" gives "road
                // 5Shop".
                binding.etDetail.setText(
                    (poiInfo.address ?: "")
                        .replace(town ?: "", "")
                        .replace(district ?: "", "")
                        .replace(city ?: "", "")
                        .replace(province ?: "", "")
                        + poiInfo.title
                )
                // Moves the cursor to the end of the new detail text.
                binding.etDetail.setSelection(binding.etDetail.length())
            }
        }
    }

    /**
     * Both callbacks run the same check. beforeTextChanged sees the text before the edit and
     * afterTextChanged sees it after, and only afterTextChanged refreshes submit. The pattern
     * matches any listed half-width or full-width punctuation, a space, tab, CR or LF. Because the
     * text is trimmed first, only inner spaces count, so "ab c" shows the error but " abc " does
     * not.
     */
    private val nameWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val text = binding.etName.getText().toString().trim()
            if (!TextUtils.isEmpty(text)
                && Pattern
                    .compile("[ _`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t")
                    .matcher(text)
                    .find()
            ) {
                binding.tvNameError.visibility = View.VISIBLE
            } else {
                binding.tvNameError.visibility = View.GONE
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val text = binding.etName.getText().toString().trim()
            if (!TextUtils.isEmpty(text)
                && Pattern
                    .compile("[ _`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t")
                    .matcher(text)
                    .find()
            ) {
                binding.tvNameError.visibility = View.VISIBLE
            } else {
                binding.tvNameError.visibility = View.GONE
            }
            updateSubmitState()
        }
    }

    /**
     * With countryCode 86, a non-empty phone that does not start with "1" shows the error. Length
     * is not checked here, so "1" passes while "2" fails. Length is checked on focus loss and on
     * submit.
     */
    private val phoneWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val phone = binding.etPhone.getText().toString().trim()
            if (countryCode == 86 && !TextUtils.isEmpty(phone) && !phone.startsWith("1")) {
                binding.tvPhoneError.visibility = View.VISIBLE
            } else {
                binding.tvPhoneError.visibility = View.GONE
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val phone = binding.etPhone.getText().toString().trim()
            if (countryCode == 86 && !TextUtils.isEmpty(phone) && !phone.startsWith("1")) {
                binding.tvPhoneError.visibility = View.VISIBLE
            } else {
                binding.tvPhoneError.visibility = View.GONE
            }
            updateSubmitState()
        }
    }

    // 详细地址输入变化时刷新提交按钮状态
    private val detailWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // The name and phone watchers refresh in afterTextChanged, but this one refreshes in
        // onTextChanged.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateSubmitState()
        }
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Marks the clear and recognize views as selected only while the paste field holds non-blank
     * text.
     */
    private val contactWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            val text = binding.etAddressPaste.getText().toString().trim()
            val selected = !TextUtils.isEmpty(text)
            binding.tvClear.setSelected(selected)
            binding.tvRecognize.setSelected(selected)
        }

        override fun afterTextChanged(s: Editable) {
            val text = binding.etAddressPaste.getText().toString().trim()
            val selected = !TextUtils.isEmpty(text)
            binding.tvClear.setSelected(selected)
            binding.tvRecognize.setSelected(selected)
        }
    }

    /**
     * pos 1 (the name popup) fills both name and phone, and any other pos fills only the phone.
     * The popups close before the liveness check, so they close even when the fragment is gone.
     */
    private val contactPopupListener: AddressEditContactPopupAdapter.ContactSelectListener = object : AddressEditContactPopupAdapter.ContactSelectListener {
        override fun onContactSelected(pos: Int, model: UsersAddressModel) {
            popupHelper?.dismissPopups()
            if (!isFragmentAlive(this@MerchantFillAddressNewFragment)) return
            if (pos == 1) {
                binding.etName.setText(model.name ?: "")
                binding.etPhone.setText(model.realMobile ?: "")
            } else {
                binding.etPhone.setText(model.realMobile ?: "")
            }
            updateSubmitState()
        }
    }

    /**
     * Fills province, city and district with no street and no codes. Unlike the map result, no
     * town is removed from the detail text. A null address only closes the popup.
     */
    private val locationPopupListener: AddressEditLocationPopupAdapter.LocationSelectListener = object: AddressEditLocationPopupAdapter.LocationSelectListener {
        @SuppressLint("SetTextI18n")
        override fun onPoiSelected(poiInfoModel: PoiInfoModel, address: AddressComponentModel?) {
            // Dismiss popup first
            locationPopup?.popup?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            address?.apply {
                setSelectedAddress(
                    province, null,
                    city, null,
                    district, null,
                    null, null
                )
                // 在 EditText 中显示从 POI 拿到的详细的地址信息(string)
                binding.etDetail?.setText(
                    (poiInfoModel.address ?: "")
                        .replace(address.district ?: "", "")
                        .replace(address.city ?: "", "")
                        .replace(address.province ?: "", "")
                        + poiInfoModel.title
                )
            }
        }
    }

    /**
     * Wires the region dialog and the country picker back to this fragment, then builds both
     * popups when a context exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        addressPicker = AddressDialogLauncher(requireActivity()).apply {
            selectCallback = this@MerchantFillAddressNewFragment
        }
        locationHelper = CountryCodeSelector(context).apply {
            listener = this@MerchantFillAddressNewFragment
        }
        context?.let {
            popupHelper = ContactPopupHelper(it, contactPopupListener, false)
            locationPopup = AddressEditLocationPopup(it, locationPopupListener)
        }

        // Checks run in this order: empty name, disallowed characters in the name, empty phone,
        // the 86 phone rule, region verify, then empty detail. Only the first failure shows its
        // toast. Name, phone and detail are trimmed for the checks but sent untrimmed.
        binding.tvNext.setClickListener {
            if (binding.etName.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast(getStringRes(2131756146))
                return@setClickListener
            } else if (binding.etName.text.toString().any { !CharFilterUtils.isAllowedChar(it) }) {
                ToastUtils.showToast(
                    "${getStringRes(2131756061)}emoji${
                        getStringRes(
                            2131756062
                        )
                    }"
                )
                return@setClickListener
            } else if (binding.etPhone.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast(getStringRes(2131756039))
                return@setClickListener
            } else {
                val phone =
                    binding.etPhone.getText().toString().trim()
                // With 86 the phone must start with "1" and be at least 11 characters. For
                // example, "1234" fails on length and "23456789012" fails on its prefix.
                if (countryCode == 86 && !TextUtils.isEmpty(phone)
                    && (!phone.startsWith("1") || phone.length < 11)
                ) {
                    ToastUtils.showToast(getStringRes(2131756041))
                    return@setClickListener
                } else if (selectedAddress != null && !(selectedAddress?.verify() ?: false)) {
                    ToastUtils.showToast(getStringRes(2131756148))
                    return@setClickListener
                } else if (binding.etDetail.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(getStringRes(2131756131))
                    return@setClickListener
                } else {
                    val name = binding.etName.getText().toString()
                    val phoneNumber =
                        binding.etPhone.getText().toString()
                    val detailedAddress = binding.etDetail.getText().toString()
                    // The country code is sent as a decimal string, for example 86 as "86".
                    // Without an address callback, the click does nothing.
                    addressCallback?.onSubmit(
                        name, countryCode.toString(), phoneNumber, detailedAddress,
                        selectedAddress?.province ?: "",
                        selectedAddress?.provinceCode ?: "",
                        selectedAddress?.city ?: "",
                        selectedAddress?.cityCode ?: "",
                        selectedAddress?.district ?: "",
                        selectedAddress?.districtCode ?: "",
                        selectedAddress?.street ?: "",
                        selectedAddress?.streetCode ?: ""
                    )
                }
            }
        }
        // Requests region data with an empty argument. The result goes to a DefaultAddressCallback
        // that holds this fragment.
        AddressFacade.getAddressByProvinces(
            "",
            DefaultAddressCallback(this)
        )
    }

    /**
     * Only wires views and listeners here. The helpers these listeners call are created in
     * initData.
     */
    override fun initView() {
        binding.tvContacts.loadUrl(
            HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/image_online/auto_upload/du_mall_address/icon_address_edit_contact.png"
        ).start()

        binding.etDetail.setOnFocusChangeListener(FillAddressFocusListener(this))

        // The contacts entry lists the saved contacts under the name field; a pick fills name and
        // phone (contactPopupListener, pos 1).
        binding.llContact.setDefaultClickListener { popupHelper?.show(binding.etName, 1) }
        // Reports focus to the callback, toggles the keyboard and preloads the dialog with the
        // current region, so it opens on that region.
        binding.llAreaSelect.setDefaultClickListener {
            addressCallback?.onInputFocused(true)
            KeyboardUtils.toggleKeyboard(activity)
            selectedAddress?.let {
                addressPicker?.selectedModel = it
            }
            addressPicker?.showDialog()
        }

        // Both the code text and its arrow open the country code picker through the same listener
        // type.
        binding.tvCode.setOnClickListener(DialogClickListener(this, 0))

        binding.tvCodeArrow.setOnClickListener(DialogClickListener(this, 0))

        binding.llUseGps.setOnClickListener(GpsLocateClickListener(this))

        binding.tvClear.setOnClickListener(ClearOrBackClickListener(this, 0))
        binding.tvRecognize.setOnClickListener(AddressRecognizeClickListener(this, 0))

        binding.etName.addTextChangedListener(nameWatcher)
        binding.etPhone.addTextChangedListener(phoneWatcher)
        binding.etDetail.addTextChangedListener(detailWatcher)
        binding.etAddressPaste.addTextChangedListener(contactWatcher)
        // onFocusChange treats any view that is not etName as the phone field, so only these two
        // fields use it.
        binding.etName.setFocusChangeListener(this)
        binding.etPhone.setFocusChangeListener(this)
        binding.etAddressPaste.setOnFocusChangeListener(AddressInputFocusListener(this))
    }

    /**
     * Stored for the submit click, the focus events and the area row. Passing null makes those
     * calls do nothing.
     */
    override fun setStatusCallback(callback: AddressCallback?) {
        addressCallback = callback
    }

    /**
     * On focus gain it reports to the callback, darkens the field's underline and opens the
     * contact popup in mode 1 for name or mode 2 for phone. On focus loss it only restores the
     * underline, and for phone it applies the full 86 rule with length, so "138" shows the error.
     * Focus loss is never reported to the callback.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            addressCallback?.onInputFocused(hasFocus)
            if (view == binding.etName) {
                binding.vNameLine.setBackgroundColor(Color.parseColor("#000000"))
                popupHelper?.show(binding.etName, 1)
            } else {
                binding.vPhoneLine.setBackgroundColor(Color.parseColor("#000000"))
                popupHelper?.show(binding.etPhone, 2)
            }
        } else if (view == binding.etName) {
            binding.vNameLine.setBackgroundColor(Color.parseColor("#f1f1f5"))
        } else {
            binding.vPhoneLine.setBackgroundColor(Color.parseColor("#f1f1f5"))
            val phone = binding.etPhone.getText().toString().trim()
            if (countryCode == 86 && !TextUtils.isEmpty(phone)) {
                if (!phone.startsWith("1") || phone.length < 11) {
                    binding.tvPhoneError.visibility = View.VISIBLE
                } else {
                    binding.tvPhoneError.visibility = View.GONE
                }
            } else {
                binding.tvPhoneError.visibility = View.GONE
            }
        }
    }

}
