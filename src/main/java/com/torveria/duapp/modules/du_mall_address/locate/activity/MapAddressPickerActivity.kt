/*
 * Runs a map-based address picker page. The activity inflates and checks its layout, then hands
 * the bound views to MapAddressPickerDelegate through the PickerView interface, and that delegate
 * works with MapAddressViewModel. When an address is picked or confirmed, it goes back to the
 * caller under the "data" extra with RESULT_OK, and the page finishes. createViewBinding stores
 * the binding in a field, and the view getters and the loading callback in initView read it with
 * !!, so they work only after that method has returned.
 */
package com.torveria.duapp.modules.du_mall_address.locate.activity

import app.address.picker.AddressConfirmListener
import app.address.picker.AddressPickedListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityMapAddressPickerBinding
import com.torveria.duapp.modules.du_mall_address.locate.MapAddressPickerDelegate
import com.torveria.duapp.modules.du_mall_address.locate.view.MapContainerView
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchResultView
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchView
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.model.location.GeoAddressResult
import com.torveria.model.location.MapAddressPickerResult
import app.host.HostConfig

@Route(path = "/order/MapAddressPickerPage")
class MapAddressPickerActivity : BaseLeftBackActivity(), AddressConfirmListener,
    AddressPickedListener, MapAddressPickerDelegate.PickerView {

    /**
     * The delegate is created on first access. It captures viewModel, and viewModels is also
     * resolved lazily, so the order in which these members are declared does not matter.
     */
    private val delegate by lazy {
        MapAddressPickerDelegate(this, viewModel)
    }

    /**
     * While searchVisible is true, a back press only sets it to false and the page stays. A false
     * or null value falls through to the normal back handling.
     */
    override fun onBackPressed() {
        if (viewModel.searchVisible.value == true) {
            viewModel.searchVisible.value = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Confirming and picking share one exit path, so both return the same extra and result code.
     */
    override fun onAddressConfirmed(result: MapAddressPickerResult) {
        onAddressPicked(result)
    }

    /**
     * The caller reads the picked address from the "data" key of the returned Intent.
     */
    override fun onAddressPicked(result: MapAddressPickerResult) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("data", result)
        })
        // This hook runs before finish(), and it is passed this class's full name and the label
        // "finishResult".
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.du_mall_address.locate.activity.MapAddressPickerActivity",
            "finishResult"
        )
        finish()
    }

    /**
     * Reloads nearby places with the flag set to true. The network-error retry in onRefresh also
     * comes through here.
     */
    override fun onLeaveForeground() {
        delegate.loadNearbyPois(true)
    }

    /**
     * The page view is tracked on every resume, including each return to this page, and not only
     * on first creation.
     */
    override fun onResume() {
        super.onResume()
        delegate.trackPageView()
    }

    /**
     * This stays null until createViewBinding finds every required view.
     */
    private var binding: ActivityMapAddressPickerBinding? = null

    private val viewModel by viewModels<MapAddressViewModel>()

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The delegate passes a URL back to this callback, and the callback loads it into the
        // placeholder image with centre cropping. This throws if the binding has not been created
        // yet.
        delegate.initView(PLACEHOLDER_IMAGE_URL) {
            binding!!.loadingView.loadUrl(it).apply {
                scaleType = DuScaleType.CENTER_CROP
            }.bindView()
        }
    }

    /**
     * Parse results are not handled by this activity.
     */
    override fun onMapAddressParsed(success: Boolean, result: GeoAddressResult?) {
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Each required child view is looked up in turn; the first missing one is reported by its resource name
        val view = inflater.inflate(R.layout.activity_map_address_picker, parent, false)
        // id is reassigned before each lookup, so when the chain stops it still holds the view
        // that was not found. For example, if ivMyLocation is absent, the chain stops at that
        // check with id equal to R.id.ivMyLocation, and the exception names it.
        var id = R.id.bgMapPlaceHolder
        val loadingView = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
        if (loadingView != null) {
            id = R.id.ivCenterPoint
            val centerMarker = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
            if (centerMarker != null) {
                id = R.id.ivMyLocation
                val locationButton = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
                if (locationButton != null) {
                    id = R.id.llTopView
                    // llTopView and toolbar are only checked for presence, and neither is passed
                    // into the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.mapContainer
                        val mapContainer = ViewBindings.findChildViewById<MapContainerView>(view, id)
                        if (mapContainer != null) {
                            id = R.id.placeholderLayout
                            val placeholder = ViewBindings.findChildViewById<PlaceholderLayout>(view, id)
                            if (placeholder != null) {
                                id = R.id.resultView
                                val searchResultView =
                                    ViewBindings.findChildViewById<PoiSearchResultView>(view, id)
                                if (searchResultView != null) {
                                    id = R.id.rvPoi
                                    val poiRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (poiRecycler != null) {
                                        id = R.id.searchView
                                        val searchView = ViewBindings.findChildViewById<PoiSearchView>(view, id)
                                        if (searchView != null) {
                                            id = R.id.toolbar
                                            if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                                                // The root is cast to ConstraintLayout, and the
                                                // binding keeps only the eight child views listed
                                                // here.
                                                return ActivityMapAddressPickerBinding(
                                                    view as ConstraintLayout,
                                                    loadingView,
                                                    centerMarker,
                                                    locationButton,
                                                    mapContainer,
                                                    placeholder,
                                                    searchResultView,
                                                    poiRecycler,
                                                    searchView
                                                ).also {
                                                    // Storing the binding is what makes the view getters
                                                    // below non-null.
                                                    binding = it
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/entry" name of the missing id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {

    }

    override val context: AppCompatActivity
        get() = this

    override fun isAttached(): Boolean = isActivityAlive(this)

    /**
     * Each getter throws NullPointerException if it is read before the binding exists.
     */
    override val loadingView: DuImageLoaderView
        get() = binding?.loadingView!!
    override val centerMarker: DuImageLoaderView
        get() = binding?.centerMarker!!
    override val locationButton: DuImageLoaderView
        get() = binding?.locationButton!!
    override val mapContainer: MapContainerView
        get() = binding?.mapContainer!!
    override val poiRecycler: RecyclerView
        get() = binding?.poiRecycler!!
    override val searchResultView: PoiSearchResultView
        get() = binding?.searchResultView!!
    override val searchView: PoiSearchView
        get() = binding?.searchView!!
    override val placeholder: PlaceholderLayout
        get() = binding?.placeholder!!

    override fun showEmpty() {
        // Shows the empty state with the search_empty_result text.
        placeholder.showEmpty(content = getString(R.string.search_empty_result))
    }

    override fun onRetry() {
        // Switches the placeholder to its loading state.
        placeholder.showLoading(null)
    }

    override fun onLoadMore() {
        // Hides the placeholder state and shows the target content.
        placeholder.showTargetView()
    }

    override fun onRefresh() {
        // Shows the network-error state. Its action reloads nearby places through
        // onLeaveForeground and then returns true.
        placeholder.showNetworkError {
            onLeaveForeground()
            true
        }
    }

    companion object {
        @JvmField
        val PLACEHOLDER_IMAGE_URL =
            HostConfig.getHttpsUrl("cdn") + "/node-common/c7e46a72-c054-5eb3-4e5d-92b9dae1e82a-1125-846.png"
    }
}
