/*
 * Hosts a native address-entry Fragment inside a React Native view and relays what the user does
 * in it to JavaScript as events. The manager creates an AddressContainer, whose inner FrameLayout
 * gets its own id from a shared counter. The container is tried for mounting after it is posted,
 * attached, laid out or given new props, but it mounts only once it is attached, has a positive
 * size and is not yet mounted. The fragment comes from a routed service through reflection. It
 * gets a callback that turns submit and focus calls into onAddressResult and onFocusChange events,
 * and two of its layouts are hidden after the commit. Dropping the view clears the mount hook,
 * detaches the callback and removes the fragment by its tag.
 */
package com.torveria.duapp.libs.seller_rn.views

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import app.log2.AppLogger
import addressform.AddressCallback
import addressform.MerchantFillAddressCallback
import java.util.concurrent.atomic.AtomicInteger

class MerchantApplyAddressBridgeViewManager : SimpleViewManager<MerchantApplyAddressBridgeViewManager.AddressContainer>() {

    companion object {
        /**
         * Shared by all containers. Each container takes the next value with getAndIncrement, so
         * containers created in this process get distinct container ids and fragment tags.
         */
        private val nextFragmentContainerId = AtomicInteger(0x00E00000)
    }

    override fun getName(): String = "MerchantApplyAddressBridgeView"

    @ReactProp(name = "returnAddressTips")
    fun setReturnAddressTips(view: AddressContainer, value: String?) {
        view.returnAddressTips = value
    }

    @ReactProp(name = "isUnconditionalReturn", defaultInt = AddressContainer.DEFAULT_VALUE)
    fun setIsUnconditionalReturn(view: AddressContainer, value: Int) {
        view.setUnconditionalReturn(value)
    }

    @ReactProp(name = "isInvoice", defaultInt = 1)
    fun setIsInvoice(view: AddressContainer, value: Int) {
        view.setInvoice(value)
    }

    @ReactProp(name = "buttonType", defaultInt = -1)
    fun setButtonType(view: AddressContainer, value: Int) {
        view.buttonType = value
    }

    /**
     * Each registration name equals its key, so emitEvent must pass exactly these strings for JS
     * to receive the matching props.
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any> {
        return MapBuilder.builder<String, Any>()
            .put("onAddressResult", MapBuilder.of("registrationName", "onAddressResult"))
            .put("onFocusChange", MapBuilder.of("registrationName", "onFocusChange"))
            .build()
    }

    override fun createViewInstance(reactContext: ThemedReactContext): AddressContainer {
        AppLogger.tag("MerchantApplyAddressBridge")
            .info("createViewInstance activity=${reactContext.currentActivity?.javaClass?.name}")
        return AddressContainer(reactContext).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The hook is assigned before the post below, so the posted call finds it. Repeated
            // calls are harmless because the guards in mountAddressFragment return early until
            // every condition holds, and again once mounted is true.
            onReadyToMount = {
                mountAddressFragment(this)
            }
            post {
                onReadyToMount?.invoke()
            }
        }
    }

    override fun onAfterUpdateTransaction(view: AddressContainer) {
        super.onAfterUpdateTransaction(view)
        // A prop update retries the mount on the next frame, which covers a view whose size
        // arrived after it was created.
        view.post {
            view.onReadyToMount?.invoke()
        }
    }

    override fun onDropViewInstance(view: AddressContainer) {
        // Clearing the hook first stops a pending post or a later layout pass from mounting the
        // fragment again after it is removed.
        view.onReadyToMount = null
        removeAddressFragment(view)
        super.onDropViewInstance(view)
    }

    private fun mountAddressFragment(view: AddressContainer) {
        // A fragment needs a real container with a positive size. The mounted flag makes every
        // later call a no-op.
        if (view.mounted || !view.isAttachedToWindow || view.width <= 0 || view.height <= 0 || view.fragmentContainerId == View.NO_ID) {
            return
        }

        val fragmentManager = resolveFragmentManager(view)
        if (fragmentManager == null) {
            AppLogger.tag("MerchantApplyAddressBridge")
                .info("mountAddressFragment abort: fragmentManager null activity=${view.reactContext.currentActivity?.javaClass?.name}")
            return
        }

        val addressFragment = createAddressFragment()
        if (addressFragment == null) {
            AppLogger.tag("MerchantApplyAddressBridge")
                .info("mountAddressFragment abort: address fragment null")
            return
        }
        // If the fragment does not implement this interface it still mounts, but no events reach
        // JS.
        if (addressFragment is MerchantFillAddressCallback) {
            addressFragment.setStatusCallback(createAddressCallback(view))
        } else {
            AppLogger.tag("MerchantApplyAddressBridge")
                .info("mountAddressFragment fragment does not implement MerchantFillAddressCallback fragment=${addressFragment.javaClass.name}")
        }

        // commitNowAllowingStateLoss runs the transaction synchronously and tolerates a saved
        // state, and replace swaps out whatever fragment this container already holds. If the
        // commit fails, the method returns without setting mounted, so the next invoke retries.
        runCatching {
            fragmentManager
                .beginTransaction()
                .replace(view.fragmentContainerId, addressFragment, view.fragmentTag)
                .commitNowAllowingStateLoss()
        }.onFailure {
            AppLogger.tag("MerchantApplyAddressBridge")
                .errorWithThrowable("mountAddressFragment commit failed containerId=${view.fragmentContainerId}", it)
            return
        }

        view.mounted = true
        AppLogger.tag("MerchantApplyAddressBridge")
            .info("mountAddressFragment commit success containerId=${view.fragmentContainerId} tag=${view.fragmentTag}")
        // Deferred one frame so the fragment's view is in place. The container then sizes the new
        // children by hand.
        view.post {
            hideAddressLayouts(addressFragment)
            view.layoutFragmentContainer()
        }
    }

    private fun removeAddressFragment(view: AddressContainer) {
        // The fragment is found only by its tag, so nothing is removed if the mount never
        // committed. In that case the method returns before mounted is reset.
        val fragmentManager = resolveFragmentManager(view) ?: return
        val addressFragment = fragmentManager.findFragmentByTag(view.fragmentTag) ?: return
        if (addressFragment is MerchantFillAddressCallback) {
            addressFragment.setStatusCallback(null)
        }
        runCatching {
            fragmentManager
                .beginTransaction()
                .remove(addressFragment)
                .commitNowAllowingStateLoss()
        }.onFailure {
            AppLogger.tag("MerchantApplyAddressBridge")
                .errorWithThrowable("removeAddressFragment failed tag=${view.fragmentTag}", it)
        }
        // Reset even when the remove transaction failed.
        view.mounted = false
    }

    /**
     * The child fragment manager of an enclosing fragment is tried first. findFragment throws when
     * there is none, and runCatching turns that into null, which falls back to the activity's
     * manager. The result is null when the activity is not a FragmentActivity.
     */
    private fun resolveFragmentManager(view: AddressContainer): FragmentManager? {
        return runCatching {
            view.findFragment<Fragment>().childFragmentManager
        }.getOrNull() ?: (view.reactContext.currentActivity as? FragmentActivity)?.supportFragmentManager
    }

    private fun createAddressFragment(): Fragment? {
        val service = ARouter.getInstance()
            .build("/mall_address/mall_address_service")
            .navigation()
        if (service == null) {
            AppLogger.tag("MerchantApplyAddressBridge")
                .info("createAddressFragment service null path=/mall_address/mall_address_service")
            return null
        }
        // The service hands out the fragment through a no-arg method declared on one of its interfaces.
        return runCatching {
            service.javaClass.interfaces
                .flatMap { it.methods.toList() }
                .firstOrNull { method ->
                    method.parameterTypes.isEmpty() &&
                        Fragment::class.java.isAssignableFrom(method.returnType)
                }
                ?.invoke(service) as? Fragment
        }.onFailure {
            AppLogger.tag("MerchantApplyAddressBridge")
                .errorWithThrowable("createAddressFragment invoke failed service=${service.javaClass.name}", it)
        }.getOrNull()
    }

    private fun createAddressCallback(view: AddressContainer): AddressCallback {
        return object : AddressCallback {
            override fun onSubmit(
                name: String?,
                code: String?,
                phone: String?,
                detail: String?,
                provinceName: String?,
                provinceCode: String?,
                cityName: String?,
                cityCode: String?,
                districtName: String?,
                districtCode: String?,
                streetName: String?,
                streetCode: String?
            ) {
                emitEvent(
                    view = view,
                    eventName = "onAddressResult",
                    payload = Arguments.createMap().apply {
                        // Null arguments are stored as null entries, so JS sees every key even
                        // when a field is absent.
                        putString("name", name)
                        putString("code", code)
                        putString("phone", phone)
                        putString("detail", detail)
                        putString("provinceName", provinceName)
                        putString("provinceCode", provinceCode)
                        putString("cityName", cityName)
                        putString("cityCode", cityCode)
                        putString("districtName", districtName)
                        putString("districtCode", districtCode)
                        putString("streetName", streetName)
                        putString("streetCode", streetCode)
                    },
                )
            }

            /**
             * Editing is reported as the same focus event, so JS cannot tell the two calls apart.
             */
            override fun onEdit(editing: Boolean) = onInputFocused(editing)

            override fun onInputFocused(hasFocus: Boolean) {
                emitEvent(
                    view = view,
                    eventName = "onFocusChange",
                    payload = Arguments.createMap().apply {
                        putBoolean("hasFocus", hasFocus)
                    },
                )
            }
        }
    }

    private fun emitEvent(view: AddressContainer, eventName: String, payload: WritableMap) {
        // view.id is the React tag, which targets the event at this component instance on the JS
        // side.
        view.reactContext
            .getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(view.id, eventName, payload)
    }

    private fun hideAddressLayouts(fragment: Fragment) {
        hideLayoutByIdName(fragment, "ll_useGps")
        hideLayoutByIdName(fragment, "ll_contact")
    }

    private fun hideLayoutByIdName(fragment: Fragment, idName: String) {
        val root = fragment.view
        if (root == null) {
            AppLogger.tag("MerchantApplyAddressBridge")
                .info("hideLayoutByIdName abort: fragment view null idName=$idName fragment=${fragment.javaClass.name}")
            return
        }
        // Looks up the id by name in the app package, and 0 means no such resource. On every abort
        // path the layout stays visible and the failure is only logged.
        val id = root.resources.getIdentifier(idName, "id", root.context.packageName)
        if (id == 0) {
            AppLogger.tag("MerchantApplyAddressBridge")
                .info("hideLayoutByIdName abort: resource id not found name=$idName")
            return
        }
        val target = root.findViewById<View>(id)
        if (target == null) {
            AppLogger.tag("MerchantApplyAddressBridge")
                .info("hideLayoutByIdName abort: view not found id=$id idName=$idName")
            return
        }
        target.visibility = View.GONE
    }

    /**
     * Holds the fragment's container plus the per-view state that the manager reads.
     */
    class AddressContainer(val reactContext: ThemedReactContext) : FrameLayout(reactContext) {

        companion object {
            const val DEFAULT_VALUE = 0
        }

        /**
         * Initialized before the init block runs, so addView always receives a container that
         * already has its id.
         */
        val fragmentContainer: FrameLayout = FrameLayout(reactContext).apply {
            id = nextFragmentContainerId.getAndIncrement()
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        }

        var returnAddressTips: String? = null
        var onReadyToMount: (() -> Unit)? = null
        /**
         * Becomes true only after a successful commit, and false after removeAddressFragment
         * passes its lookups. layoutFragmentContainer reads it to decide whether to log.
         */
        var mounted: Boolean = false
        var buttonType: Int = -1

        init {
            clipChildren = false
            clipToPadding = false
            addView(fragmentContainer)
        }

        fun setInvoice(value: Int) = Unit

        fun setUnconditionalReturn(value: Int) = Unit

        val fragmentContainerId: Int
            get() = fragmentContainer.id

        val fragmentTag: String
            get() = "MerchantApplyAddressBridgeView-$fragmentContainerId"

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Attaching is one of the conditions for mounting, so the mount is retried after
            // attach.
            post {
                onReadyToMount?.invoke()
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val width = measuredWidth
            val height = measuredHeight
            // Before the first measure, when either side is 0, the inner container is left
            // unmeasured.
            if (width > 0 && height > 0) {
                fragmentContainer.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                )
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            // Every layout pass re-sizes the children and retries the mount, and the retry returns
            // early once the fragment is mounted.
            layoutFragmentContainer()
            onReadyToMount?.invoke()
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            if (w > 0 && h > 0) {
                // Posted so the manual layout runs with the new measured size after the current
                // pass finishes.
                post {
                    layoutFragmentContainer()
                }
            }
        }

        // Lays the fragment container and its children out by hand to match this view's measured size.
        fun layoutFragmentContainer() {
            // Uses the measured size, not the laid-out size. For example, with a measured size of
            // 1080x600, the container and each child are measured at exactly 1080x600 and placed
            // at 0,0,1080,600.
            val width = measuredWidth
            val height = measuredHeight
            if (width <= 0 || height <= 0) {
                return
            }

            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

            fragmentContainer.measure(widthSpec, heightSpec)
            fragmentContainer.layout(0, 0, width, height)

            // Only direct children are sized. Their own subviews are measured through their own
            // measure calls.
            for (index in 0 until fragmentContainer.childCount) {
                val child = fragmentContainer.getChildAt(index)
                child.measure(widthSpec, heightSpec)
                child.layout(0, 0, width, height)
            }

            fragmentContainer.invalidate()
            invalidate()

            val firstChild = fragmentContainer.getChildAt(0)
            // A diagnostic: once mounted, a missing first child or one with zero size is logged
            // and nothing else changes.
            if (mounted && (firstChild == null || firstChild.width <= 0 || firstChild.height <= 0)) {
                AppLogger.tag("MerchantApplyAddressBridge")
                    .info("layoutFragmentContainer abnormal containerId=$fragmentContainerId childCount=${fragmentContainer.childCount} firstChild=${firstChild?.javaClass?.name} firstChildSize=${firstChild?.width}x${firstChild?.height}")
            }
        }
    }
}
