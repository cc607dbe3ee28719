/*
 * Runs a map-based address picker that hands its result back to the calling screen.
 * MapAddressPickerDelegate drives location, search and the map, and calls back into this activity
 * through the PickerView members. onMapAddressParsed fills the center card and stores
 * pickedResult, and the card's button returns that result through onAddressPicked. The view
 * model's searchScene flag switches between search and map layouts and also changes how back
 * behaves. Every view access goes through binding!!, so createViewBinding must run before any
 * getter, callback or initView.
 */
package com.torveria.duapp.modules.du_mall_address.locate.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.common.widget.bubble.BubbleFrameLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityMapAddressPickerV2Binding
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditV2CenterPoiCardBinding
import com.torveria.duapp.modules.du_mall_address.locate.MapAddressPickerDelegate
import com.torveria.duapp.modules.du_mall_address.locate.view.MapContainerView
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchResultView
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchView
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.model.location.GeoAddressResult
import com.torveria.model.location.MapAddressPickerResult
import app.display.ScreenUtils
import app.host.HostConfig
import app.address.picker.AddressConfirmListener
import app.address.picker.AddressPickedListener
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Registered under this route path so the page can be opened by path through the ARouter
 * navigator; callers read the picked address from the activity result.
 */
@Route(path = "/order/MapAddressPickerPageV2")
class MapAddressPickerActivityV2 : BaseLeftBackActivity(),
    AddressPickedListener,
    MapAddressPickerDelegate.PickerView,
    AddressConfirmListener {

    companion object {
        /**
         * Built once, when the companion is first used, from the host's HTTPS base for the "cdn"
         * key plus a fixed image path; initView passes it to the delegate.
         */
        val placeholderImageUrl: String = HostConfig.getHttpsUrl("cdn") +
            "/node-common/c7e46a72-c054-5eb3-4e5d-92b9dae1e82a-1125-846.png"
    }

    /**
     * Null until createViewBinding runs; every binding!! below throws NullPointerException if used
     * earlier.
     */
    private var binding: ActivityMapAddressPickerV2Binding? = null

    /**
     * Scoped to this activity's view model store, so one MapAddressViewModel instance survives
     * configuration changes and is the same one handed to the delegate.
     */
    private val viewModelLazy = ViewModelLazy(
        MapAddressViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val viewModel: MapAddressViewModel
        get() = viewModelLazy.value

    /**
     * Created on first use, from initView, onLeaveForeground or onResume; the delegate gets this
     * activity as its PickerView together with the shared view model.
     */
    private val delegateLazy = lazy {
        MapAddressPickerDelegate(this, viewModel)
    }
    /**
     * Holds the address the confirm button returns; set only when the last parse had a first POI,
     * and cleared whenever the card is hidden or the parse found none.
     */
    private var pickedResult: MapAddressPickerResult? = null

    /**
     * These overrides give the delegate the bound views it drives; each reads binding!! on every
     * call rather than caching the view.
     */
    override val placeholder: PlaceholderLayout
        get() = binding!!.placeholderLayout

    override val searchView: PoiSearchView
        get() = binding!!.poiSearchView

    override val searchResultView: PoiSearchResultView
        get() = binding!!.poiSearchResultView

    override val poiRecycler: RecyclerView
        get() = binding!!.poiRecyclerView

    override val mapContainer: MapContainerView
        get() = binding!!.mapContainer

    override val centerMarker: DuImageLoaderView
        get() = binding!!.mapPinImage

    override val context: AppCompatActivity
        get() = this

    override fun isAttached(): Boolean {
        // Lets the delegate skip view work once the activity is finishing or destroyed.
        return isActivityAlive(this)
    }

    override val loadingView: DuImageLoaderView
        get() = binding!!.mapShotImage

    override fun onRetry() {
        binding!!.placeholderLayout.showLoading()
    }

    override fun onRefresh() {
        // The callback handed to the error view requests location again through the delegate and
        // returns true.
        binding!!.placeholderLayout.showNetworkError {
            onLeaveForeground()
            true
        }
    }

    override fun onLoadMore() {
        binding!!.placeholderLayout.showTargetView()
    }

    override fun showEmpty() {
        binding!!.placeholderLayout.showEmpty(content = getString(R.string.du_mall_address_empty_location_tip))
    }

    override fun onMapAddressParsed(show: Boolean, result: GeoAddressResult?) {
        // While the search scene is active, parsed map-center results are ignored, so the card and
        // pickedResult keep whatever state they had before.
        if (viewModel.searchScene.value == true) {
            return
        }

        if (!show) {
            if (!isActivityAlive(this)) {
                return
            }
            binding!!.centerPoiCard.root.isVisible = false
            // Clearing here means a later tap on the button finds no result and returns nothing.
            pickedResult = null
            return
        }

        // The alive check guards both branches, so a result delivered to a finishing activity
        // touches no views.
        if (!isActivityAlive(this)) {
            return
        }

        binding!!.centerPoiCard.root.isVisible = true

        // Stored even when there is no POI, so the view model always holds the component of the
        // latest shown parse.
        viewModel.addressComponent = result?.addressComponent
        val poi = result?.pois?.firstOrNull()
        // Without a first POI the card still shows, with fixed messages and a button dimmed to
        // alpha 0.5; the click handler in initView treats any alpha other than 1f as disabled.
        if (poi == null) {
            binding!!.centerPoiCard.titleText.text = "\u672a\u627e\u5230\u4f4d\u7f6e\u4fe1\u606f"
            binding!!.centerPoiCard.addressText.text = "\u5f53\u524d\u5b9a\u4f4d\u65e0\u4fe1\u606f"
            binding!!.centerPoiCard.shapeText.alpha = 0.5f
            pickedResult = null
            return
        }
        pickedResult = MapAddressPickerResult(poi, result?.addressComponent)

        binding!!.centerPoiCard.titleText.text = poi.title.orEmpty()
        binding!!.centerPoiCard.addressText.text = poi.address.orEmpty()
        // Below 1000 the distance is rounded to whole meters, e.g. 850.4 gives "850m" and 999.6
        // gives "1000m"; from 1000 up it is shown in km with at most one decimal, rounded half up,
        // e.g. 1260 → 1.26 → "1.3km" and 2000 → "2km". The prefix string always comes first.
        binding!!.centerPoiCard.distanceText.text = buildString {
            val meters = poi.distance
            append(getStringRes(R.string.du_mall_address_distance_prefix))
            if (meters < 1000.0) {
                append(meters.roundToInt())
                append("m")
            } else {
                val df = DecimalFormat("#.#")
                df.roundingMode = RoundingMode.HALF_UP
                append(df.format(meters / 1000f))
                append("km")
            }
        }
        // Full alpha re-enables the button, since the click handler compares against exactly 1f.
        binding!!.centerPoiCard.shapeText.alpha = 1f
        binding!!.centerPoiCard.shapeText.text = getString(R.string.du_mall_address_confirm)
    }

    override val locationButton: DuImageLoaderView
        get() = binding!!.myLocationImage

    override fun onLeaveForeground() {
        // Asks the delegate for a new location request; also the action of the network error
        // view's callback.
        delegateLazy.value.requestLocation()
    }

    override fun onBackPressed() {
        // Back first leaves the search scene; only a back press outside search runs the normal
        // close.
        if (viewModel.searchScene.value == true) {
            viewModel.searchScene.value = false
            return
        }
        super.onBackPressed()
    }

    override fun onAddressConfirmed(result: MapAddressPickerResult) {
        // Confirming and picking share one path, so both end with the same result intent and
        // finish.
        onAddressPicked(result)
    }

    override fun onAddressPicked(result: MapAddressPickerResult) {
        val intent = Intent()
        // The result travels under the "data" extra with RESULT_OK; the ActivityAop hook runs just
        // before finish with this class name and a "finishResult" tag.
        intent.putExtra("data", result)
        setResult(Activity.RESULT_OK, intent)
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.du_mall_address.locate.activity.MapAddressPickerActivityV2",
            "finishResult"
        )
        finish()
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The extra only forces mapPinImage visible; when it is false the pin keeps the visibility
        // from the layout.
        val useScaleAnim = intent.getBooleanExtra("EXTRA_USE_SCALE_CLOSE_ANIMATION", false)
        if (useScaleAnim) {
            binding!!.mapPinImage.isVisible = true
        }
        // The map logo's bottom offset is 12 dp, converted to pixels.
        binding!!.mapContainer.logoBottomPosition = ScreenUtils.dp2px(12)
        // The lambda receives a URL from the delegate and loads it into mapShotImage with
        // center-crop scaling.
        delegateLazy.value.initView(placeholderImageUrl) {
            val options = binding!!.mapShotImage.loadUrl(it)
            options.setScaleType(DuScaleType.CENTER_CROP)
            options.bindView()
        }

        // Search raises the bottom sheet to a 24 dp top margin and hides bottomContainer; leaving
        // search restores 260 dp and shows it again.
        viewModel.searchScene.observeSafely(this) { searchScene ->
            val topMargin = ScreenUtils.dp2px(if (searchScene) 24 else 260)
            val params = binding!!.bottomSheetLayout.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = topMargin
                binding!!.bottomSheetLayout.layoutParams = params
            }
            // Runs even when the params are not margin params, in which case the margin stays as
            // it was.
            binding!!.bottomSheetLayout.requestLayout()
            binding!!.bottomContainer.isVisible = !searchScene
            // Only a stored result brings the card back. Otherwise it stays as onMapAddressParsed last
            // left it.
            if (!searchScene && pickedResult != null) {
                binding!!.centerPoiCard.root.isVisible = true
            }
        }

        binding!!.centerPoiCard.shapeText.setDefaultClickListener {
            // A dimmed button means there is no usable location yet
            if (binding!!.centerPoiCard.shapeText.alpha == 1f) {
                pickedResult?.let { onAddressPicked(it) }
            }
        }
        binding!!.poiSearchView.locationPermissionCallback = {
        }
    }

    /**
     * Builds the binding by hand: inflates the layout without attaching it, looks up each required
     * child, and throws NullPointerException naming the resource of the first one missing.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.activity_map_address_picker_v2, parent, false)

        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val bgMapPlaceHolder = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.bgMapPlaceHolder)
            ?: throw missingView(view, R.id.bgMapPlaceHolder)
        // The card's own children are looked up under the included card root, not the page root.
        val cardView = ViewBindings.findChildViewById<View>(view, R.id.includeCenterPoiCard)
            ?: throw missingView(view, R.id.includeCenterPoiCard)
        val btnUse = ViewBindings.findChildViewById<ShapeTextView>(cardView, R.id.btnUse)
            ?: throw missingView(cardView, R.id.btnUse)
        val tvPoiDistance = ViewBindings.findChildViewById<TextView>(cardView, R.id.tvPoiDistance)
            ?: throw missingView(cardView, R.id.tvPoiDistance)
        val tvPoiSubtitle = ViewBindings.findChildViewById<TextView>(cardView, R.id.tvPoiSubtitle)
            ?: throw missingView(cardView, R.id.tvPoiSubtitle)
        val tvPoiTitle = ViewBindings.findChildViewById<TextView>(cardView, R.id.tvPoiTitle)
            ?: throw missingView(cardView, R.id.tvPoiTitle)
        // The card root must be a BubbleFrameLayout; any other type makes this cast throw
        // ClassCastException.
        val cardBinding = LayoutAddressEditV2CenterPoiCardBinding(
            cardView as BubbleFrameLayout,
            btnUse,
            tvPoiTitle,
            tvPoiSubtitle,
            tvPoiDistance
        )
        val ivCenterPoint = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivCenterPoint)
            ?: throw missingView(view, R.id.ivCenterPoint)
        val ivMyLocation = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivMyLocation)
            ?: throw missingView(view, R.id.ivMyLocation)
        val llMapCenterContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llMapCenterContent)
            ?: throw missingView(view, R.id.llMapCenterContent)
        val mapContainer = ViewBindings.findChildViewById<MapContainerView>(view, R.id.mapContainer)
            ?: throw missingView(view, R.id.mapContainer)
        val placeholderLayout = ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout)
            ?: throw missingView(view, R.id.placeholderLayout)
        val resultView = ViewBindings.findChildViewById<PoiSearchResultView>(view, R.id.resultView)
            ?: throw missingView(view, R.id.resultView)
        val rvPoi = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvPoi)
            ?: throw missingView(view, R.id.rvPoi)
        val searchBarContainer = ViewBindings.findChildViewById<ShapeFrameLayout>(view, R.id.searchBarContainer)
            ?: throw missingView(view, R.id.searchBarContainer)
        val searchView = ViewBindings.findChildViewById<PoiSearchView>(view, R.id.searchView)
            ?: throw missingView(view, R.id.searchView)
        // The toolbar is only checked for presence, so a layout without it fails here like any
        // other missing view.
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)

        // The page root must be a ConstraintLayout for this cast to succeed.
        val viewBinding = ActivityMapAddressPickerV2Binding(
            view as ConstraintLayout,
            ivCenterPoint,
            cardBinding,
            bgMapPlaceHolder,
            ivMyLocation,
            llMapCenterContent,
            mapContainer,
            placeholderLayout,
            resultView,
            rvPoi,
            searchBarContainer,
            searchView
        )
        // Stored so the property getters and callbacks above can reach the views.
        binding = viewBinding
        return viewBinding
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, including each return to this screen.
        delegateLazy.value.trackPageView()
    }

}
