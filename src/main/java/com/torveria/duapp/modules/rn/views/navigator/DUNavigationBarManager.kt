/*
 * Exposes a React Native toolbar named DUNavigationBar whose look comes from a single config prop.
 * updateConfig reads the background, the title, one left navigation icon and a list of right
 * items, and builds text or image views for the right items inside a LinearLayout that it keeps on
 * the view and reuses. addEventEmitters turns taps on the navigation icon into a
 * topPressLeftBarButton event, and each right item gets a NavBarRightClickListener with its array
 * index. A React child added to the bar becomes the view's customTitleView rather than going
 * through the base manager.
 */
package com.torveria.duapp.modules.rn.views.navigator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.facebook.drawee.view.DraweeHolder
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.toolbar.ReactToolbar
import com.facebook.react.views.toolbar.ReactToolbarManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.modules.rn.R
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import app.rn.layout.NavBarRightClickListener

class DUNavigationBarManager : ReactToolbarManager() {

    /**
     * Maps the native top-level event names to the JS prop names, so onPressLeftBarButton and
     * onPressRightBarButton handlers receive these bubbling events.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        val bubbleMap = MapBuilder.builder<String, Any>()
                .put("topPressLeftBarButton", ReactUtils.bubbledEventMap("onPressLeftBarButton"))
                .put("topPressRightBarButton", ReactUtils.bubbledEventMap("onPressRightBarButton"))
                .build()
        return bubbleMap
    }

    override fun getName(): String {
        return "DUNavigationBar"
    }


    @ReactProp(name = "config")
    fun updateConfig(view: DUNavigationBarView, config: ReadableMap?) {
        // A null config leaves the bar exactly as it was and resets nothing.
        if (config == null) return
        // An explicit backgroundColor wins over isTranslucent, and with neither key the background
        // is left untouched.
        if (config.hasKey("backgroundColor")) {
            view.setBackgroundColor(config.getInt("backgroundColor"))
        } else if (ReactUtils.getBooleanOrDefault(config, "isTranslucent", false)) {
            view.setBackgroundColor(Color.TRANSPARENT)
        }

        // defaultColor is 0 when tintColor is absent, and 0 then acts as "no color" in the checks
        // below.
        val defaultColor = ReactUtils.getIntOrDefault(0, "tintColor", config)
        val hasAttrTintColor = config.hasKey("tintColor")
        // set title
        ReactUtils.getMapSafe(config, "title")?.let { titleMap ->
            view.title = ReactUtils.getStringSafe(titleMap, "title")
            // The title color is applied only when the config has tintColor and the title map also
            // has color, so a title color on its own is ignored.
            val color = if (hasAttrTintColor && titleMap.hasKey("color")) {
                ReactUtils.getIntOrDefault(defaultColor, "color", titleMap)
            } else null
            color?.let { view.setTitleTextColor(it) }
        }
        // set left
        val leftArr = ReactUtils.getArraySafe(config, "left")
        // Only the first element of the left array is used, and an empty or missing array gives
        // null.
        val leftItem: ReadableMap? =
            if ((leftArr?.size() ?: 0) > 0) {
                leftArr?.getMap(0)
            } else null
        val imageInfo = leftItem?.let { ReactUtils.getMapSafe(it, "image") }
        // Without an image on the left item, the theme's up indicator is put back, so a later
        // config that drops the image restores the default icon.
        if (imageInfo != null) {
            setNavIcon(view, imageInfo)
        } else {
            val drawable = getNavIcon(view.reactContext)
            view.navigationIcon = drawable
        }
        // Falls back to defaultColor both when there is no left item and when the item lacks
        // tintColor.
        val leftColor = leftItem?.let { ReactUtils.getIntOrDefault(defaultColor, "tintColor", it) } ?: defaultColor
        MiniLog.verbose(
            TAG,
            "updateConfig navTintColor: ${Integer.toHexString(leftColor)}, tintColor:${Integer.toHexString(defaultColor)}"
        )
        // With no tint anywhere, leftColor is 0, which equals Color.TRANSPARENT, so the icon keeps
        // its own colors instead of being tinted invisible.
        if (leftColor != Color.TRANSPARENT) {
            view.setNavIconTintColor(leftColor)
        }

        // set right
        val rightArray = ReactUtils.getArraySafe(config, "right") ?: Arguments.createArray()
        var customLayout = view.customLayout
        val ctx = view.reactContext
        // The container is created once per view and stored on it, and later config updates reuse
        // it.
        if (customLayout == null) {
            customLayout = LinearLayout(ctx)
            customLayout!!.orientation = LinearLayout.HORIZONTAL
            val lp = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL
            )
            customLayout!!.layoutParams = lp
            customLayout!!.gravity = Gravity.CENTER
            customLayout!!.setPadding(
                0, 0, PixelUtil.toPixelFromDIP(4f).toInt(), 0
            )
            val customTitleView = view.customTitleView
            // Inserting at the custom title view's index puts the container before it among the
            // toolbar's children, and -1 appends at the end.
            val index = if (customTitleView != null) {
                view.indexOfChild(customTitleView)
            } else -1
            view.addView(customLayout, index)
            view.customLayout = customLayout
        }
        // Clearing the views and drawee holders first makes each update rebuild the right side
        // from scratch, so repeated configs do not stack duplicate items.
        customLayout!!.removeAllViews()
        val multiDraweeHolder = view.draweeHolder
        multiDraweeHolder.clear()
        // Items are walked from last to first and each is appended, so the visual order is
        // reversed: for three items, container children 0, 1 and 2 are items 2, 1 and 0.
        var index = rightArray.size()
        val inflater = LayoutInflater.from(ctx)
        while (--index >= 0) {
            // A null entry is skipped and produces no view.
            val item = rightArray.getMap(index) ?: continue
            val title = ReactUtils.getStringSafe(item, "title")
            val imageInfo = ReactUtils.getMapSafe(item, "image")
            val itemColor = ReactUtils.getIntOrDefault(defaultColor, "color", item)
            val tintColor = ReactUtils.getIntOrDefault(defaultColor, "tintColor", item)
            // A fontSize of 0 (or absent) keeps the size set in the layout, and a positive value
            // is taken as sp.
            val fontSize = ReactUtils.getIntOrDefault(0, "fontSize", item)
            // A non-blank title makes a text item even if an image is also given, and a blank
            // title with no image yields no view at all.
            val itemView: View =
                //the right item is text
                if (!title.isNullOrBlank()) {
                    val textView = inflater.inflate(
                        R.layout.view_du_navigator_bar_right_item_text,
                        view,
                        false
                    ) as TextView
                    textView.text = title
                    // An itemColor of 0 keeps the text color from the inflated layout.
                    if (itemColor != 0) {
                        textView.setTextColor(itemColor)
                    }
                    if (fontSize > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
                    }
                    textView
                } else {
                    //the right item is image
                    if (imageInfo == null) continue
                    val imageView = inflater.inflate(
                        R.layout.view_du_navigator_bar_right_item_image,
                        view,
                        false
                    ) as ImageView
                    // Each image item gets its own DraweeHolder, registered in the view's
                    // MultiDraweeHolder, which the clear() above empties on the next update.
                    val draweeHolder =
                        DraweeHolder.create(view.createDraweeHierarchy(), view.context)
                    DUNavigationBarView.TintedIconListener(imageView, draweeHolder, tintColor)
                        .setIconImageInfo(view.getIconImageInfo(imageInfo))
                    multiDraweeHolder.add(draweeHolder)
                    imageView
                }
            customLayout.addView(itemView)
            // The listener receives the item's index in the right array, not its position in the
            // container, and the two differ because of the reversed order.
            itemView.setOnClickListener(NavBarRightClickListener(view, index))
        }
    }

    /**
     * Keeps the base toolbar emitters and adds a navigation-icon click that sends
     * topPressLeftBarButton with index 1, then reports the click to SensorsData auto-tracking.
     */
    override fun addEventEmitters(reactContext: ThemedReactContext, view: ReactToolbar) {
        super.addEventEmitters(reactContext, view)
        view.setNavigationOnClickListener { v: View? ->
            ReactUtils.receiveEvent(
                reactContext,
                view.id,
                "topPressLeftBarButton",
                ReactUtils.buildWritableMap("index" to 1)
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }


    /**
     * The child is not added through the base manager: assigning customTitleView makes the bar add
     * the child to itself, and the React index is only logged.
     */
    override fun addView(parent: ReactToolbar?, child: View?, index: Int) {
        if (parent is DUNavigationBarView && child != null) {
            MiniLog.verbose(TAG, "addView child: $child, lp:${child.layoutParams}, index:$index")
            parent.customTitleView = child
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): DUNavigationBarView {
        return DUNavigationBarView(reactContext)
    }

    /**
     * Only detaches the custom title view, and only when the toolbar's child at that index is that
     * view; every other index is ignored.
     */
    override fun removeViewAt(parent: ReactToolbar?, index: Int) {
        if (parent is DUNavigationBarView) {
            val view = parent
            if (view.getChildAt(index) == view.customTitleView) {
                view.customTitleView = null
            }
        }
    }

    /**
     * Reads the theme's homeAsUpIndicator drawable, which may be null, and recycles the TypedArray
     * after reading, as Android requires.
     */
    private fun getNavIcon(context: Context): Drawable? {
        val array = context.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.homeAsUpIndicator
            )
        )
        val drawable = array.getDrawable(0)
        array.recycle()
        return drawable
    }

    companion object {
        private const val TAG = "DUNavigationBarManager"
    }
}
