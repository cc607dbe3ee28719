/*
 * A search bar that sends trimmed, debounced keystrokes into the activity-scoped
 * MapAddressViewModel as searchKeyword. It mirrors that view model's searchActive and
 * keyboardRequested states onto the cancel text, the edit field and the soft keyboard. Focusing
 * the field turns searchActive on, and the cancel text turns it off, which resets the field. A
 * touch-down check on city name and location permission can call one of two host-set callbacks
 * instead of letting input begin. The observers and the debouncer are set up only when a lifecycle
 * owner is found during construction.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.location.DuLocationPermissionHelper
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressPoiSearchViewBinding
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.utils.LengthLimitFilter
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.Debouncer
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.InputFilterWatcher
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.ShowKeyboardRunnable
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.SearchViewHelper
import kotlin.jvm.JvmOverloads

/**
 * POI搜索View
 */
@SuppressLint("ClickableViewAccessibility")
class PoiSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val binding =
        LayoutAddressPoiSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Scoped to the host activity, so this view shares state with any other code that uses the
     * same activity's MapAddressViewModel.
     */
    private val viewModel: MapAddressViewModel by requireActivity().viewModels()
    private val searchInputHelper = SearchViewHelper(binding.root)
    /**
     * Stays null if no lifecycle owner is found in init, and then typing never reaches
     * searchKeyword.
     */
    private var searchDebouncer: Debouncer? = null

    /**
     * Read once on first use and cached for this view's life; only "1" enables it, and the default
     * "0" leaves it off.
     */
    private val manualSelectCityEnabled: Lazy<Boolean> = lazy {
        AbTestManager.getStringValue(
            "address_manual_select_city_enabled", "0"
        ) == "1"
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pausing withdraws the keyboard request, so the keyboardRequested observer hides the
        // keyboard.
        viewModel.keyboardRequested.value = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    init {
        ViewLifecycleHelper.register(this)

        val lifecycleOwner = ViewLifecycleHelper.getLifecycleOwner(this)
        // Without an owner, none of the three subscriptions below exist.
        if (lifecycleOwner != null) {
            viewModel.searchActive.observeSafely(lifecycleOwner) { isActive ->
                if (isActive == false) {
                    binding.searchEdit.setText("")
                    binding.searchEdit.clearFocus()
                    viewModel.keyboardRequested.value = false
                    binding.cancelText.isVisible = false
                } else {
                    binding.cancelText.isVisible = true
                }
            }

            viewModel.keyboardRequested.observeSafely(lifecycleOwner) { value ->
                if (value == true) {
                    // 延迟弹出键盘
                    val inputView = searchInputHelper.inputView()
                    // If the helper has no input view, a keyboard request is ignored.
                    if (inputView != null) {
                        inputView.postDelayed(ShowKeyboardRunnable(0, searchInputHelper, inputView), 50L)
                    }
                } else {
                    searchInputHelper.hideKeyboard()
                }
            }

            // Only the last text after a 200 ms pause is used, so typing " cafe " quickly writes
            // "cafe" once.
            searchDebouncer = Debouncer(
                coroutineScope = lifecycleOwner.lifecycleScope,
                debounceTime = 200
            ) { searchContent ->
                viewModel.searchKeyword.value = searchContent.trim()
            }
        }

        val watcher: (String) -> Unit = { textString ->
            searchDebouncer?.debounce(textString)
        }
        searchInputHelper.inputView()?.let {
            // Dropping any earlier watcher first keeps a single InputFilterWatcher feeding the
            // debouncer, so one keystroke is never debounced twice.
            searchInputHelper.textWatcher?.let { tw -> it.removeTextChangedListener(tw) }
            searchInputHelper.textWatcher = InputFilterWatcher(it, watcher)
            searchInputHelper.textWatcher?.let { tw -> it.addTextChangedListener(tw) }
        }

        // 拦截点击，避免穿透
        setClickListener {

        }
        binding.cancelText.setDefaultClickListener {
            // This triggers the searchActive observer, which clears the text and focus, hides the
            // keyboard and hides this cancel text.
            viewModel.searchActive.value = false
        }

        binding.searchEdit.apply {
            filters = arrayOf(LengthLimitFilter(getStringRes(2131756105)))
            // Losing focus does not end the search; only a false written to searchActive, such as
            // from cancel, does.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.searchActive.value = true
                }
            }
            // 按下时根据城市信息和定位权限决定是否拦截输入
            setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) {
                    // Non-down events pass through to the EditText's normal handling.
                    return@setOnTouchListener false
                }
                val cityName = viewModel.getSearchCityName(manualSelectCityEnabled.value)
                val hasPermission = DuLocationPermissionHelper.isLocationGranted(
                    this@PoiSearchView.requireActivity(), true
                )
                // City known and permission granted: the touch passes through and typing proceeds.
                // City known without permission: the city selector opens when the flag is on,
                // otherwise the permission callback runs. If the chosen callback is unset, the
                // touch passes through.
                if (cityName != null) {
                    if (hasPermission) {
                        return@setOnTouchListener false
                    }
                    if (manualSelectCityEnabled.value) {
                        val callback = showCitySelectorCallback ?: return@setOnTouchListener false
                        callback.invoke()
                    } else {
                        val callback = locationPermissionCallback ?: return@setOnTouchListener false
                        callback.invoke()
                    }
                } else if (manualSelectCityEnabled.value && showCitySelectorCallback != null) {
                    ToastUtils.showToast("设置省市区信息之后可进行搜索")
                    showCitySelectorCallback?.invoke()
                } else {
                    val callback = locationPermissionCallback
                    if (callback != null && !hasPermission) {
                        callback.invoke()
                    } else {
                        ToastUtils.showToast(getStringRes(2131756106))
                    }
                }
                // Consuming the down event keeps the field from gaining focus, so searchActive is
                // not turned on.
                true
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    // ****** Listener callback **** //

    var showCitySelectorCallback: (() -> Unit)? = null
    /**
     * Both callbacks are read at touch time, so the host may assign them after construction.
     */
    var locationPermissionCallback: (() -> Unit)? = null

}
