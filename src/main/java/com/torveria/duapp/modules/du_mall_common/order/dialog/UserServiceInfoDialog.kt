/*
 * Shows a bottom-sheet dialog that lists key/value rows from a parcelled model in the fragment
 * arguments, and sends tracking events when it is resumed and when it is closed. Arguments are
 * read lazily once and then cached. Whether an order id is present decides which event name, page
 * codes and properties each tracking path uses. Each lifecycle override hands off to a weaver hook
 * in the companion file, which calls back into this class's companion perform/report methods.
 * Those reach the private super wrappers, so the base lifecycle still runs while being timed from
 * outside.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.databinding.DialogCoUserServiceInfoViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.CoUserServiceFloatInfoModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.display.ScreenUtils

class UserServiceInfoDialog : AsBaseBottomDialog() {

    /**
     * Reports maxHeight, 240dp converted to pixels, as the minimum height the base dialog asks
     * for.
     */
    override fun getMinHeight(): Int = maxHeight
    override fun getContentTopPadding(): Int = R.layout.dialog_co_user_service_info_view
    override fun isCancelable(): Boolean = true

    override fun createCustomContent(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding? {
        // The layout is inflated with attachToRoot false and then added to parent by hand, so the
        // binding is bound to the inflated root; parent!! throws if the base passes null.
        val layout = inflater.inflate(R.layout.dialog_co_user_service_info_view, parent, false)
        parent!!.addView(layout)
        binding = DialogCoUserServiceInfoViewBinding.bind(layout)
        return binding
    }

    override fun setupContent() {
        // With no model in the arguments, the method returns before it touches the title or the
        // rows.
        val model = userServiceInfoModelLazy.value ?: return
        setTitleText(model.title.orEmpty())
        // The container is cleared first, so running setup again replaces the rows instead of
        // appending a second copy.
        binding.userServiceInfoContainer.removeAllViews()
        // A null list renders no rows and leaves the container empty.
        val list = model.floatDetailList ?: emptyList()
        list.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_user_service_info_view, binding.userServiceInfoContainer, false)
            // Each row layout must hold both text views; a missing one throws instead of leaving a
            // blank row.
            val tvUserServiceTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvUserServiceTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvUserServiceTitle)
                )
            val tvUserServiceValue = ViewBindings.findChildViewById<TextView>(view, R.id.tvUserServiceValue)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvUserServiceValue)
                )
            // The row root is cast to ConstraintLayout, so a row layout with another root type
            // fails here with ClassCastException.
            val layout = view as ConstraintLayout
            // A null key or value shows as empty text.
            tvUserServiceTitle.text = item.key.orEmpty()
            tvUserServiceValue.text = item.value.orEmpty()
            // Every row after the first is spaced 12dp from the previous one
            binding.userServiceInfoContainer.addChildView(
                layout,
                true,
                topMargin = if (index != 0) ScreenUtils.dpToPx(12) else 0
            )
        }
    }

    override fun onCloseClick() {
        val orderId = orderIdLazy.value
        // With no order id, the product-step click event is sent with empty sku and spu ids.
        // Otherwise the order event carries the order id and status.
        if (orderId.isNullOrEmpty()) {
            val map = ViewHelper.createArrayMap(
                8,
                "block_content_title",
                userServiceInfoModelLazy.value?.title.toSafeString(),
                "sku_id",
                ""
            )
            map.put("spu_id", "")
            map.put("button_title", "关闭")
            // page_type falls back to 1 when the argument is missing; see pageTypeLazy.
            map.put("page_type", pageTypeLazy.value)
            SensorTracker.track(
                "trade_product_step_block_click",
                "1624",
                "802",
                map
            )
        } else {
            val map = ViewHelper.createArrayMap(
                8,
                "order_id",
                orderId,
                "order_status",
                orderStatusLazy.value.orEmpty()
            )
            map.put("button_title", "关闭")
            SensorTracker.track(
                "trade_order_block_click",
                "2203",
                "1003",
                map
            )
        }
        // The dialog is dismissed after tracking in both branches, so the event is sent before it
        // goes away.
        dismiss()
    }

    // Lifecycle calls are routed through the weaver hooks, which time them
    override fun onCreate(savedInstanceState: Bundle?) {
        // This goes through the weaver hook, which calls performOnCreate and so super.onCreate. A
        // direct super call here would drop the timing report.
        FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        // Resume goes through reportOnResume, so a pageview event is sent on every resume, not
        // only the first.
        FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * These private wrappers let the companion's perform methods reach the superclass
     * implementations, which the top-level hooks in the other file cannot call directly.
     */
    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, group, bundle)
    }

    private fun superOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    /**
     * 240dp in pixels, computed when the dialog object is constructed.
     */
    private val maxHeight = ScreenUtils.dpToPx(240)

    /**
     * The value is read on first access and then cached; a missing key and null arguments both
     * give 1.
     */
    private val pageTypeLazy = lazy {
        arguments?.getInt("pageType", 1) ?: 1
    }
    /**
     * This is null when absent, and both tracking paths treat null or empty as having no order.
     */
    private val orderIdLazy = lazy {
        arguments?.getString("orderId")
    }
    private val orderStatusLazy = lazy {
        arguments?.getString("orderStatus")
    }
    /**
     * Read under the key KEY_DATA; a null value makes setupContent skip all content.
     */
    private val userServiceInfoModelLazy = lazy {
        arguments?.getParcelable<CoUserServiceFloatInfoModel>("KEY_DATA")
    }

    /**
     * Assigned in createCustomContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCoUserServiceInfoViewBinding

    companion object {

        @JvmStatic
        fun reportOnResume(dialog: UserServiceInfoDialog) {
            dialog.superOnResume()
            val orderId = dialog.orderIdLazy.value
            if (orderId.isNullOrEmpty()) {
                SensorTracker.track(
                    "trade_product_step_pageview",
                    "1624",
                    "",
                    ArrayMap<String, Any?>(8).apply {
                        put("block_content_title", dialog.userServiceInfoModelLazy.value?.title.toSafeString())
                        put("page_type", dialog.pageTypeLazy.value)
                    }
                )
            } else {
                SensorTracker.track(
                    "trade_product_step_pageview",
                    "2203",
                    "",
                    ViewHelper.createArrayMap(
                        8,
                        "order_id",
                        orderId,
                        "order_status",
                        dialog.orderStatusLazy.value.orEmpty()
                    )
                )
            }
        }

        @JvmStatic
        fun performOnCreate(dialog: UserServiceInfoDialog, bundle: Bundle?) {
            // Called from the weaver hook between its two timestamps, so the measured span covers
            // only the base onCreate.
            dialog.superOnCreate(bundle)
        }

        @JvmStatic
        fun performOnStart(dialog: UserServiceInfoDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun performOnCreateView(
            dialog: UserServiceInfoDialog,
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, group, bundle)
        }

        @JvmStatic
        fun performOnViewCreated(dialog: UserServiceInfoDialog, view: View, bundle: Bundle?) {
            dialog.superOnViewCreated(view, bundle)
        }
    }
}
