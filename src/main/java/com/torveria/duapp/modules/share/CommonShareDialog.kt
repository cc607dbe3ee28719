/*
 * Shows a share sheet as a full-window dialog fragment, with one or two horizontal rows of share
 * targets built from the argument bundle that Factory.newInstance fills in. onAttach reads the
 * large-screen flag, onCreateViewBinding inflates the layout and stores binding, and initView
 * needs that binding to fill the rows, wire the close control and post the slide-in task. A tapped
 * item reaches itemClickListener through onShareItemClick, and shareToPlatform turns shareHelper
 * and shareData into a ShareLauncher. The lifecycle overrides time their super calls and report
 * the timings to UIComponentDispatcher.
 */
package com.torveria.duapp.modules.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.example.social_share_library.databinding.DuShareDialogCommonShareBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.seller_rn.ActionClickListener
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.ViewUpdateTask
import com.torveria.duapp.modules.share.adapter.CommonShareAdapter
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import com.torveria.duapp.modules.share.entity.ShareLauncher
import app.share.callback.ShareCallback
import app.display.ScreenUtils
import app.log2.AppLogger
import boost.UIComponentDispatcher

class CommonShareDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateViewBinding; it stays null when a required child is missing,
     * because that path throws instead of returning.
     */
    @JvmField
    var binding: DuShareDialogCommonShareBinding? = null
    /**
     * Passed to ShareRequestBuilder.build together with shareData; while it is null,
     * shareToPlatform returns without doing anything.
     */
    @JvmField
    var shareHelper: ShareParams? = null
    /**
     * onShareItemClick forwards each tapped type and this dialog here; while it is null, taps are
     * ignored.
     */
    @JvmField
    var itemClickListener: OnShareItemListener? = null
    @JvmField
    var shareData: ShareCallback? = null
    /**
     * Holds the last launcher built by shareToPlatform; onDestroyView sets its callback to null so
     * a share that finishes late does not report back to this dialog.
     */
    @JvmField
    var shareTask: ShareLauncher? = null
    /**
     * Created in initView; shareToPlatform builds a task only while this is non-null, even though
     * it calls build statically.
     */
    @JvmField
    var shareManager: ShareRequestBuilder? = null
    /**
     * Null means the flag has not been read yet, so onAttach reads it from the arguments only once
     * and keeps any value a caller set before attach.
     */
    @JvmField
    var isLargeScreen: Boolean? = null
    /**
     * Appended after the fixed type 7 item in the second row; only initView reads it, so items
     * added after the view is built do not appear.
     */
    @JvmField
    val extraShareItems = arrayListOf<ShareIconBean>()
    /**
     * Posted on btnContent at the end of initView and removed in onDestroyView, so it cannot run
     * after the view is gone.
     */
    @JvmField
    val slideInRunnable = ViewUpdateTask(this, 1)

    /**
     * Posted when the close control is tapped and removed again in onDestroyView.
     */
    @JvmField
    val dismissRunnable = DismissRunnable(this, 3)


    override fun getThemeStyle(): Int {
        return 2131821104
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        needAttachRoot: Boolean
    ): ViewBinding {
        // Inflated without attaching to container, and needAttachRoot is ignored.
        val view = inflater.inflate(2131493389, container, false)
        // missingId always holds the id being looked up, so the first lookup that returns null
        // falls through to the throw carrying that id.
        var missingId = R.id.btnContent
        val btnContent = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.btnContent)
        if (btnContent != null) {
            missingId = R.id.recyclerView1
            val recyclerView1 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView1)
            if (recyclerView1 != null) {
                missingId = R.id.recyclerView2
                val recyclerView2 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView2)
                if (recyclerView2 != null) {
                    missingId = R.id.shareContent
                    val shareContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.shareContent)
                    if (shareContent != null) {
                        missingId = R.id.tvClose
                        val tvClose = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvClose)
                        if (tvClose != null) {
                            missingId = R.id.tvShareTitle
                            val tvShareTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvShareTitle)
                            if (tvShareTitle != null) {
                                // Reached only when all six children are found; the binding is
                                // also kept in the field for initView and later callbacks.
                                return DuShareDialogCommonShareBinding(
                                    view as ConstraintLayout, btnContent, recyclerView1,
                                    recyclerView2, shareContent, tvClose, tvShareTitle
                                ).also {
                                    binding = it
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception names the first missing view by its resource name rather than its number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(rootView: View?) {
        val binding = this.binding ?: return
        this.shareManager = ShareRequestBuilder()
        // Gives -1 when the key is absent and null when there are no arguments; both cases take
        // the else branch.
        val lineType = arguments?.getInt("key_line_type", -1)
        // Types 4 and 5 and the default all yield the same two fixed items. Type 6 uses the
        // caller's list, which is absent, and so null, when newInstance got a null or empty
        // showList; the first row is then never set up and keeps its layout visibility.
        val items = when (lineType) {
            4 -> {
                Factory.getDefaultShareItems()
            }
            5 -> {
                val items = ArrayList<ShareIconBean>()
                items.add(ShareIconBean(2131558449, 2131756844, 1))
                items.add(ShareIconBean(2131558450, 2131756843, 2))
                items
            }
            6 -> {
                arguments?.getParcelableArrayList<ShareIconBean>("key_show_list_type")
            }
            else -> Factory.getDefaultShareItems()
        }

        items?.let {
            setupRecyclerView(it, binding.recyclerView1)
        }
        // The second row is built only when the multiple flag is true; it always starts with the
        // type 7 item, so it is never hidden by the empty check.
        if (arguments?.getBoolean("key_line_multiple_type") == true) {
            val shareList = arrayListOf<ShareIconBean>()
            shareList.add(ShareIconBean(2131558440, 2131756826, 7))
            shareList.addAll(extraShareItems)
            setupRecyclerView(shareList,  binding.recyclerView2)
        }

        binding.tvClose.setClickListener {
            // The dismiss task is posted and the dialog is then dismissed at once, so the task
            // runs only if the view outlives this call.
            this.binding?.btnContent?.post(dismissRunnable)
            dismissAllowingStateLoss()
        }
        binding.shareContent.setOnClickListener(ActionClickListener(this, 2))

        binding.btnContent.setOnClickListener(ShareClickTracker())

        // Posting defers the slide-in until the message queue reaches it, after this setup
        // finishes.
        binding.btnContent.post(slideInRunnable)

        // Also rerun on configuration change, so the layout follows width changes such as fold and
        // unfold.
        if (isLargeScreen == true) {
            adjustDialogLayout()
        }
    }

    fun setupRecyclerView(shareItems: ArrayList<ShareIconBean>, recyclerView: RecyclerView) {
        // An empty list hides the row with GONE, so it takes no space.
        if (shareItems.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            val adapter = CommonShareAdapter(shareItems).apply {
                // Each row gets its own handler, bound to this dialog.
                listener = ShareItemActionHandler(this@CommonShareDialog)
            }
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
        }
    }

    override fun setupWindow() {
        // The window fills the screen and is anchored at the bottom; adjustDialogLayout then
        // positions the content inside it.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun shareToPlatform(media: SHARE_MEDIA?) {
        // Because of this return, the else branch below runs only when activity is null, which
        // closes the dialog.
        if(shareHelper == null){
            return
        }
        if (activity != null && shareHelper != null) {
            // A failed build is logged and swallowed, and shareTask keeps its previous value.
            try {
                // If shareManager is null, no build happens and shareTask becomes null.
                shareTask =
                    shareManager?.let { ShareRequestBuilder.build(media, activity, shareHelper, shareData) }
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("分享报错", e)
                e.printStackTrace()
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    fun onShareItemClick(type: Int): Boolean {
        itemClickListener?.onShareItemSelected(type, this)
        // Always returns false, whether or not a listener exists.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shareTask?.callback = null
        binding?.btnContent?.removeCallbacks(slideInRunnable)
        binding?.btnContent?.removeCallbacks(dismissRunnable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Factory.newInstance always writes false, so a large-screen layout needs isLargeScreen
        // set to true before attach.
        if (isLargeScreen == null) {
            isLargeScreen = arguments?.getBoolean("key_adapter_large_screen")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.navigationBarColor = resources.getColor(android.R.color.white)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isLargeScreen == true) {
            adjustDialogLayout()
        }
    }

    /**
     * Dismisses once the animator it is attached to ends; the state-loss variant does not throw
     * when state has already been saved.
     */
    class DismissAnimatorListener(@JvmField val dialog: CommonShareDialog) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            dialog.dismissAllowingStateLoss()
        }
    }

    fun adjustDialogLayout() {
        // Wide displays show the content as a centered card with rounded close button corners
        if (FoldDisplayUtils.getDisplayWidthDp(activity) >= 525) {
            binding?.tvClose?.apply {
                shapeViewHelper.apply {
                    // Both bottom corners are rounded by 12 dp converted to pixels; the narrow
                    // branch resets them to 0.
                    attributes.bottomLeftRadius = ScreenUtils.dpToPxRounded(12f).toFloat()
                    attributes.bottomRightRadius = ScreenUtils.dpToPxRounded(12f).toFloat()
                }.applyBackground()
            }
            binding?.btnContent?.let { content ->
                (content.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.width = ScreenUtils.dpToPxRounded(440f)
                    // Constraining both top and bottom to the parent centres the card vertically.
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // Assigning the params back makes the view lay itself out again with the new
                    // constraints.
                    content.layoutParams = params
                }
            }
        } else {
            binding?.tvClose?.apply {
                shapeViewHelper.apply {
                    attributes.bottomLeftRadius = 0f
                    attributes.bottomRightRadius = 0f
                }.applyBackground()
            }
            binding?.btnContent?.let { content ->
                (content.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // With the top constraint cleared, only the bottom constraint holds, which
                    // keeps the sheet at the bottom edge.
                    params.topToTop = ConstraintLayout.LayoutParams.UNSET
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    content.layoutParams = params
                }
            }
        }
    }


    companion object {
        const val DEFAULT_CODE = 0
    }

    object Factory {
        @JvmStatic
        fun getDefaultShareItems(): java.util.ArrayList<ShareIconBean> {
            // Returns a new list on each call, so rows never share one list instance.
            val items = ArrayList<ShareIconBean>()

            items.add(ShareIconBean(2131558449, 2131756844, 1))
            items.add(ShareIconBean(2131558450, 2131756843, 2))

            return items
        }

        @JvmStatic
        fun newInstance(
            lineType: Int,
            isMultiple: Boolean,
            showList: ArrayList<ShareIconBean>? = null
        ): CommonShareDialog {
            val dialog = CommonShareDialog()
            val bundle = Bundle()
            bundle.putInt("key_line_type", lineType)
            bundle.putBoolean("key_line_multiple_type", isMultiple)
            // Only a non-empty list is stored, so type 6 with an empty list reads null in
            // initView.
            if (showList != null && !showList.isEmpty()) {
                bundle.putParcelableArrayList("key_show_list_type", showList)
            }
            // Always false here, which means dialogs from this factory start in the narrow layout.
            bundle.putBoolean("key_adapter_large_screen", false)
            dialog.arguments = bundle
            return dialog
        }
    }

    // Lifecycle timings are reported only for this exact class
    override fun onCreate(savedInstanceState: Bundle?) {
        // The timestamps cover only the super call, and the same pattern repeats for start,
        // resume, view creation and view inflation.
        val startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.share.CommonShareDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, startTime, endTime)
        }
    }

    override fun onStart() {
        val startTime = System.currentTimeMillis()
        super.onStart()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.share.CommonShareDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(this, startTime, endTime)
        }
    }

    override fun onResume() {
        val startTime = System.currentTimeMillis()
        super.onResume()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.share.CommonShareDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, startTime, endTime)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.share.CommonShareDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, startTime, endTime)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val startTime = System.currentTimeMillis()
        // The base class's view is returned unchanged; only its creation time is reported.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.share.CommonShareDialog") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, startTime, endTime)
        }
        return view
    }
}
