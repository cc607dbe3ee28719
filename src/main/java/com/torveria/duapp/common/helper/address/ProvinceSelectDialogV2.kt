/*
 * Shows a bottom dialog for picking an address, split into tabs. onCreate reads the arguments: the
 * preselected address, the street default, the overseas flag and the max level. initView then
 * shows a loading state and asks AddressApi for the tab titles, using a filter built from those
 * arguments. On success it builds a ViewPager2 with one page per tab, and adds a TabLayout when
 * there are two or more tabs. A failed request shows an error state that retries the same request;
 * a CloseAddressDialogEvent on the event bus dismisses the dialog.
 */
package com.torveria.duapp.common.helper.address

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import api.model.SimpleErrorMsg
import app.address.AddressApi
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AddressSelectListener
import com.torveria.duapp.common.helper.address.adapter.AddressTabPagerAdapterV3
import com.torveria.duapp.common.helper.address.model.AddressFilter
import com.torveria.duapp.common.helper.address.model.AddressLibraryTabResponseModel
import com.torveria.duapp.common.helper.address.model.AddressRequestModel
import com.torveria.duapp.common.helper.address.model.AddressSelectedModel
import com.torveria.duapp.common.helper.address.model.AddressTabTitleModel
import com.torveria.duapp.common.helper.address.model.CloseAddressDialogEvent
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.databinding.DialogProvinceSelectV2Binding
import androidx.lifecycle.Observer
import com.torveria.duapp.common.utils.livebus.LiveEventBus

class ProvinceSelectDialogV2 : BaseDialogFragment() {

    private lateinit var binding: DialogProvinceSelectV2Binding

    /**
     * 默认已选地址
     */
    private var selectedModel: AddressSelectedModel? = null

    /**
     * 是否默认选中到街道
     */
    private var defaultStreet = false

    private var hideDesc = false

    //是否显示海外和港澳地区
    private var showCountry = false

    /**
     * Read only when setupPager builds the adapter. Set it before the tab request succeeds,
     * because later changes do not reach pages that already exist.
     */
    var listener: AddressSelectCallback? = null
    var tabListener: AddressSelectListener? = null

    /**
     * Used when the argument is absent, and passed unchanged to the pager adapter.
     */
    private var maxLevel = "street"

    override fun getThemeStyle(): Int {
        // A missing or zero style falls back to the module theme. The factory stores no style, so
        // dialogs built through it use that default.
        val style = arguments?.getInt("DIALOG_STYLE") ?: 0
        return if (style == 0) {
            R.style.CommonModuleDetailDialogTheme
        } else {
            style
        }
    }

    override fun initView(view: View?) {
        binding.tvCancel.setDefaultClickListener { dismissAllowingStateLoss() }
        queryAddressLibraryTab()
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed. Any event
        // of this type dismisses the dialog, whatever its contents.
        LiveEventBus.LiveEventBusHolder.instance.of(CloseAddressDialogEvent::class.java)
            .observe(viewLifecycleOwner, Observer<Any?> { closeDialogHandle(it as? CloseAddressDialogEvent) })
    }

    private fun closeDialogHandle(event: CloseAddressDialogEvent?) {
        dismiss()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Kept in a field because initView and the network callbacks reach views through it, so
        // this must run before initView.
        binding = DialogProvinceSelectV2Binding.inflate(inflater, container, false)
        return binding
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.apply {
            setWindowAnimations(R.style.AddAddressDialogAnim)
            attributes = attributes.apply {
                // The height is 76% of the screen height; for example, a 2000px screen gives
                // 1520px.
                height = (ScreenUtils.screenHeight * 0.76).toInt()
                width = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }


    private fun queryAddressLibraryTab() {
        val filter = createFilter()
        val req = AddressRequestModel().also {
            it.addressFilter = filter
        }
        // The loading placeholder stays until the success or error callback replaces it.
        binding.placeholderLayout.showLoading()
        AddressApi.queryAddressLibraryTab(req,
            object : ToastErrorCallback<AddressLibraryTabResponseModel>(this) {
                override fun onSuccess(data: AddressLibraryTabResponseModel?) {
                    super.onSuccess(data)
                    // The callback can arrive after the dialog is gone, and this check keeps the
                    // code from touching a destroyed view's binding.
                    if (isFragmentAlive() && isAdded && view != null) {
                        binding.placeholderLayout.showTargetView()
                        data?.apply {
                            var titles: List<AddressTabTitleModel> = tabTitles ?: emptyList()
                            // The tab bar shows only with two or more titles. Exactly two are
                            // fixed and fill the width, while three or more scroll.
                            binding.tlAddressTab.isVisible = titles.size > 1
                            if (binding.tlAddressTab.isVisible) {
                                if (titles.size == 2) {
                                    binding.tlAddressTab.apply {
                                        tabMode = TabLayout.MODE_FIXED
                                        tabGravity = TabLayout.GRAVITY_FILL
                                    }
                                } else {
                                    binding.tlAddressTab.apply {
                                        tabMode = TabLayout.MODE_SCROLLABLE
                                    }
                                }
                            }
                            // With titles, the first one flagged isSelected opens; if none is
                            // flagged, indexOfFirst gives -1, which becomes 0 below. With no
                            // titles, a single fallback tab carrying the current filter is used at
                            // index 0.
                            val index = if (titles.isNotEmpty()) {
                                titles.indexOfFirst { tabTitle -> tabTitle.isSelected }
                            } else {
                                titles = listOf(
                                    AddressTabTitleModel(
                                        "\u4e2d\u56fd\u5185\u5730\uff08\u5927\u9646\uff09",
                                        0,
                                        createFilter(),
                                        true
                                    )
                                )
                                0
                            }
                            setupPager(
                                if (index >= 0) {
                                    index
                                } else {
                                    0
                                },
                                titles
                            )
                        }
                    }
                }

                override fun onBzError(error: SimpleErrorMsg<AddressLibraryTabResponseModel>?) {
                    super.onBzError(error)
                    if (isFragmentAlive() && isAdded && view != null) {
                        // Shows an empty string when the error has no message.
                        ToastUtils.showToast(error?.message ?: "")
                        // The retry reruns the whole request, which shows the loading state again.
                        binding.placeholderLayout.showNetworkError {
                            queryAddressLibraryTab()
                            true
                        }
                    }
                }
            }
        )
    }

    /**
     * Built fresh on each call. When there is no preselected address, only the overseas flag is
     * set and every address field keeps its default.
     */
    private fun createFilter(): AddressFilter {
        val filter = AddressFilter()
        filter.needOverseasAddress = showCountry
        selectedModel?.apply {
            filter.country = country
            filter.countryCode = countryCode
            filter.province = province
            filter.provinceCode = provinceCode
            filter.city = city
            filter.cityCode = cityCode
            filter.district = district
            filter.districtCode = districtCode
            filter.street = street
            filter.streetCode = streetCode
        }
        return filter
    }

    private fun setupPager(index: Int, tabTitles: List<AddressTabTitleModel>) {
        val addressTabPagerAdapter =
            AddressTabPagerAdapterV3(
                this, tabTitles, defaultStreet, hideDesc = hideDesc,
                maxLevel = maxLevel, selectCallback = listener, selectListener = tabListener
            )
        binding.apply {
            // Turning off state saving keeps the view system from restoring a page, so the open
            // page comes only from index.
            vpAddressContent.isSaveEnabled = false
            vpAddressContent.adapter = addressTabPagerAdapter
            vpAddressContent.offscreenPageLimit = 1
            // Jumps to the tab without animation. Swiping is then turned off, so pages change only
            // through tab clicks or code.
            vpAddressContent.setCurrentItem(index, false)
            vpAddressContent.isUserInputEnabled = false
            // The mediator is attached only when the tab bar is visible, that is, when there are
            // two or more titles.
            if (tlAddressTab.isVisible) {
                TabLayoutMediator(
                    tlAddressTab,
                    vpAddressContent,
                    TabTitleConfigurator(tabTitles)
                ).attach()
            }
        }

    }

    object Factory {

        /**
         * model may be null when nothing is preselected. HIDE_DESC is always false here, and
         * DIALOG_STYLE is left empty so the default theme applies.
         */
        @JvmStatic
        fun newInstance(
            model: AddressSelectedModel?,
            defaultStreet: Boolean,
            showCountry: Boolean = false,
            maxLevel: String
        ) = ProvinceSelectDialogV2().apply {
            arguments = bundleOf(
                "DEFAULT_MODEL" to model,
                "DIALOG_STYLE" to null,
                "DEFAULT_STREET" to defaultStreet,
                "HIDE_DESC" to false,
                "key_show_country" to showCountry,
                "key_max_level" to maxLevel
            )
        }
    }

    /**
     * Arguments are read here, before initView, so createFilter and setupPager see them. Missing
     * values fall back to false and "street".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedModel = it.getParcelable("DEFAULT_MODEL")
        }
        defaultStreet = arguments?.getBoolean("DEFAULT_STREET") ?: false
        hideDesc = arguments?.getBoolean("HIDE_DESC") ?: false
        showCountry = arguments?.getBoolean("key_show_country") ?: false
        maxLevel = arguments?.getString("key_max_level")
            ?: "street"
    }
}
