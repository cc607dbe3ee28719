/*
 * Gives fragments a shared base that builds the root view from a view binding or a layout id, then
 * runs initData and loadData once the view exists. onCreate, onCreateView, onViewCreated, onStart
 * and onResume hand off to static hooks in BaseCoreFragmentWeaver. Those hooks reach Fragment's
 * own code through the invokeSuper methods and store the created view in rootView. The placeholder
 * helpers later look up a tagged BasePlaceholderLayout inside rootView when first needed. View
 * creation, resume, pause and visibility changes are also reported to FragmentTrackHelper.
 */
package com.torveria.duapp.common.base.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import events.EventDispatcher as EventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.cashloan.fragment.ClConsumerIdAuthFragment

abstract class BaseCoreFragment : Fragment(), LoadStateCallback {

    companion object {
        @JvmField
        val NONE = 0
    }

    /**
     * Filled lazily by ensurePlaceholderLayout and cleared in onDestroyView, so each new view
     * hierarchy gets a fresh lookup.
     */
    var placeholderLayout: BasePlaceholderLayout? = null

    /**
     * Set by the onCreateView hook to the binding root or the inflated layout; until then
     * placeholder lookups find nothing.
     */
    var rootView: View? = null

    val simpleName: String

    init {
        // javaClass is the runtime class, so a subclass named LoanFragment stores "LoanFragment"
        // here, not the base name.
        simpleName = javaClass.simpleName
    }

    @LayoutRes
    @Deprecated(
        "Use {@link #onCreateViewBinding(LayoutInflater, ViewGroup, boolean)} instead",
        ReplaceWith("onCreateViewBinding(inflater, parent, attachToParent)")
    )
    /**
     * -1 means no layout; the onCreateView hook throws if this and onCreateViewBinding2 both keep
     * their defaults.
     */
    open fun getLayoutId(): Int {
        return -1
    }

    /**
     * Checked first with attachToParent false; a non-null binding wins, and getLayoutId is then
     * never read.
     */
    open fun onCreateViewBinding2(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return null
    }


    /**
     * 数据初始化
     *
     * @param savedInstanceState
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 数据加载
     */
    abstract fun loadData()

    final override fun showLoading() {
        // If rootView is null or holds no tagged view, placeholderLayout stays null and the ?.
        // call below does nothing.
        ensurePlaceholderLayout()

        placeholderLayout?.showNetworkError { onErrorRetry(); true }
    }

    final override fun showEmpty() {
        ensurePlaceholderLayout()

        placeholderLayout?.showTarget()
    }

    final override fun showNoNetwork() {
        ensurePlaceholderLayout()

        placeholderLayout?.showLoading(null)
    }

    /**
     * Empty by default; it runs from the retry callback passed to the placeholder in showLoading.
     */
    open fun onErrorRetry() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Only id-auth fragments are registered, in the onCreateView hook; for every other
        // fragment this check makes the block a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        placeholderLayout = null
    }

    fun onError(message: String?) {
        if (message == null) {
            return
        }
        // Null is dropped above. Every other message is toasted: the four known strings take this
        // branch, and any remaining message cannot equal du_failed_load_fault, so the next branch
        // toasts it.
        if (message == getString(R.string.du_failed_load_fault) || message == getString(R.string.du_failed_network_fault) || message == getString(
                R.string.du_fault_json
            ) || message == getString(
                R.string.du_fault_io
            )
        ) {
            ToastUtils.showToast(message)
        } else if (message != getString(R.string.du_failed_load_fault)) {
            ToastUtils.showToast(message)
        }
    }

    fun ensurePlaceholderLayout() {
        if (placeholderLayout == null) {
            // A missed lookup is retried on the next call because the field stays null; a tagged
            // view that is not a BasePlaceholderLayout makes this cast throw ClassCastException.
            placeholderLayout = rootView?.findViewWithTag<View?>("DU_PlaceholderLayout") as BasePlaceholderLayout?
        }
    }

    open fun isIdAuthFragment(): Boolean {
        // Also true for subclasses; the onCreateView hook uses this to decide event bus
        // registration.
        return this is ClConsumerIdAuthFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseCoreFragmentWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * Lets the weaver reach Fragment's onCreate, because a super call can only be made from inside
     * this class.
     */
    internal fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the binding root or inflated layout, or throws RuntimeException when neither is
        // provided.
        return BaseCoreFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BaseCoreFragmentWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        BaseCoreFragmentWeaver.FragmentMethodWeaver_onStart(this)
    }

    internal fun invokeSuperOnStart() {
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
        hashCode()
    }

    @SensorsDataInstrumented
    override fun onResume() {
        BaseCoreFragmentWeaver.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    internal fun invokeSuperOnResume() {
        super.onResume()

        hashCode()
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()

        hashCode()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
