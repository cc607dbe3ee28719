/*
 * A module view for uploading the legal person's identity card. When the activity is alive during
 * construction, it reuses the fragment already registered under the tag
 * "TccAggregateIdentityView". Otherwise it gets one from IUserService and adds it into the
 * upload_id_card container, and then gives it an IdentityImageUploadCallback. update copies the
 * two card keys from the model and posts an IdentityImageUpdateTask. The public fields and
 * reformatDate are read by the update callbacks in this package. While attached, the view observes
 * the lifecycle found for it.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.ui.BaseActivity
import com.torveria.duapp.modules.router.service.IUserService
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateIdentityBinding
import com.torveria.duapp.modules.tcc.model.AggregateIdentityModel
import app.idupload.InputDialogContract
import app.router.ServiceLocator
import java.text.SimpleDateFormat
import java.util.Locale

class TccAggregateIdentityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        TccAggregateCommonView(context, attrs, defStyleAttr), LifecycleObserver{

    /**
     * Stays null when the activity is not alive at construction, so no keyboard dismissal or
     * callback happens then.
     */
    @JvmField var identityFragment: InputDialogContract? = null
    @JvmField var corporateIdcardPositive: String? = null
    @JvmField var corporateIdcardObverse: String? = null
    @JvmField var corporateIdCardPositiveUrl: String? = null
    @JvmField var corporateIdCardObverseUrl: String? = null
    private var observedLifecycle: Lifecycle? = null

    init {
        if (requireActivity().isActivityAlive()) {
            // Looking up by tag first lets a re-created view reuse the existing fragment instead
            // of adding a second one.
            val fragment = (context as BaseActivity).supportFragmentManager.findFragmentByTag("TccAggregateIdentityView")
            if (fragment == null) {
                // commit() is asynchronous, so this fragment is not yet findable by tag when init
                // returns.
                identityFragment = ServiceLocator.getService(IUserService::class.java).getIdCardUploadFragment()
                (context as BaseActivity).supportFragmentManager.beginTransaction().add(R.id.upload_id_card,
                        identityFragment?.getFragment() ?: Fragment(), "TccAggregateIdentityView").commit()
            } else {
                // Assumes whatever is stored under this tag implements InputDialogContract.
                identityFragment = fragment as InputDialogContract
            }
        }
        identityFragment?.dismissKeyboard()
        identityFragment?.setCallback(IdentityImageUploadCallback(this))
    }

    override fun createViewBinding(inflater: LayoutInflater, viewParent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val viewId = R.layout.item_tcc_aggregate_identity
        val rootView = inflater.inflate(viewId, viewParent, false) ?: throw NullPointerException("rootView")
        val uiBinding = ItemTccAggregateIdentityBinding.bind(rootView)
        return uiBinding
    }

    override fun update(data: Any?) {
        val model = data as AggregateIdentityModel
        super.update(model)
        // Kept on the view so UpdateIdentifyWhenOcrFinishCallback can write these keys back into
        // the view model and model.
        corporateIdcardPositive = model.corporateIdcardPositive
        corporateIdcardObverse = model.corporateIdcardObverse
        // Posted, so the task runs later on the view's message queue, after this update call has
        // returned.
        post(IdentityImageUpdateTask(model, this))
    }

    //yyyyMMdd转换为yyyy-MM-dd，无法解析时原样返回
    fun reformatDate(date: String): String {
        // An eight-digit yyyyMMdd string comes back with dashes as yyyy-MM-dd; any parse failure
        // is swallowed and the input is returned unchanged.
        var result = date
        try {
            val parsed = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date)
            if (parsed != null) {
                result = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsed)
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added on attach and removed on detach, and observedLifecycle remembers
        // which lifecycle to remove it from.
        val lifecycle = ViewLifecycleHelper.requireLifecycleOwner(this).lifecycle
        lifecycle.addObserver(this)
        observedLifecycle = lifecycle
    }

    override fun onDetachedFromWindow() {
        observedLifecycle?.removeObserver(this)
        observedLifecycle = null
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(lifecycleOwner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(lifecycleOwner: LifecycleOwner) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
