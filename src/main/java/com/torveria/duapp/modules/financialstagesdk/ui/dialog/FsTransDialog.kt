/*
 * Shows a non-cancelable dialog whose image comes from the "imageUrl" argument. It has a close
 * button and a tap-anywhere action that starts a process-status query. onCreateViewBinding
 * inflates the layout, checks it and stores binding, which onBindView then dereferences with !!,
 * so binding must be created before onBindView runs. onBindView also reads the pop-window model
 * and page source from the arguments. Those two fields feed the click tracking and the page-view
 * tracking in onResume, which fall back to empty strings while the fields are unset.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R.id as ViewIds
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsTransBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.helper.ProcessStatusHelper
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.SceneSource
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat

class FsTransDialog : FsBaseDialogFragment() {

    /**
     * Set only by onCreateViewBinding, and only when both required child views are found.
     */
    var binding: DialogFsTransBinding? = null
    var imageUrl: String? = null
    var popWindowModel: FinancePopWindowModel? = null

    var pageSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent or empty URL leaves the image unloaded, because the takeIf check in onBindView
        // skips it.
        imageUrl = arguments?.getString("imageUrl")
    }

    override fun getThemeResId(): Int {
        return 2131820935
    }

    override fun onBindView(view: View?) {
        this.dialog?.apply {
            // With both flags off, neither back press nor outside taps dismiss the dialog, so only
            // the close button or a tap on the root view closes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // When the model or any link in its chain is null, financeEntrance falls back to "" and
        // contentInfo gets whatever GsonHelper makes of null.
        popWindowModel = arguments?.getParcelable("KEY_FINANCE_POP_WINDOW_MODEL")

        pageSource = arguments?.getString("KEY_FINANCE_POP_WINDOW_PAGE_SOURCE")

        imageUrl?.takeIf { it.isNotEmpty() }?.let {
            binding!!.imgUpgrade.loadImageCompat(it, null)
        }
        binding!!.imgClose.setOnClickListener {
            // financeEntrance is used only if that map entry is a String, because the safe cast
            // turns any other type into the "" fallback; contentInfo is the whole
            // operationSpmObject serialized by GsonHelper.
            FinanceSensorPointMethod.trackAppClick_3485_8077(
                financeEntrance = popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance")as? String ?:"",
                contentInfo = GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
                pageSource = pageSource?: ""
            )
            dismiss()
        }

        // The dialog is dismissed first, and the status query then runs only while the fragment
        // still has an activity.
        view?.setOnClickListener {
            dismiss()

            activity?.let {
                ProcessStatusHelper.queryProcessStatus(it, SceneSource.SUMMARY_FORCE.source, false, "", null, null, null, 0)
            }

            FinanceSensorPointMethod.trackAppClick_3485(
                buttonTitle = "",
                financeEntrance = popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance")as? String ?:"",
                contentInfo = GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
                pageSource = pageSource?: ""
            )
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        createParentView: Boolean
    ): ViewBinding? {
        // The layout is always inflated without attaching it to the container
        val view = inflater.inflate(2131493235, container, false)
        // missingId follows which required view is being checked, so the exception names the first
        // one absent: imgClose first, then imgUpgrade.
        var missingId = ViewIds.imgClose
        val imgClose = ViewBindings.findChildViewById<ImageView>(view, ViewIds.imgClose)
        if (imgClose != null) {
            missingId = ViewIds.imgUpgrade
            val imgUpgrade = ViewBindings.findChildViewById<DuImageLoaderView>(view, ViewIds.imgUpgrade)
            if (imgUpgrade != null) {
                // bind is reached only after both lookups succeed.
                binding = DialogFsTransBinding.bind(view)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun applyWindowLayout() {
        // Super runs first, so the attributes set here override whatever the base class applied.
        super.applyWindowLayout()
        this.dialog?.window?.let {
            val params = it.attributes
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Leaves an 80 dp total margin that is split evenly by centering; for example, on a
            // 1080 px screen where dpToPx(80) returns 240, the width is 840 px.
            params.width = DimenUtils.widthPixels - DimenUtils.dpToPx(80)
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the dialog logs another page view.
        FinanceSensorPointMethod.trackAppPageview_3485(
            pageSource = pageSource?: "",
            financeEntrance = popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance")as? String ?:"",
            contentInfo = GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject)
        )
    }
}
