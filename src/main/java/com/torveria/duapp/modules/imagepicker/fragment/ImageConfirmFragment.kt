/*
 * Shows the images passed in the fragment arguments in a swipeable ViewPager with a "n / total"
 * title. When next is tapped, it returns them to the hosting activity as the result, first asking
 * for a gender when the view model requires one. The onCreate, onCreateView, onViewCreated,
 * onStart and onResume overrides hand off to ImageConfirmFragment_boostWeave, which times each
 * step and calls back into callSuperOnCreate, setupViews, reportResumeExposure or
 * callSuperOnStart, or inflates the binding itself. Because of that order, binding is already
 * assigned when setupViews runs. A pending PickerGlobals.account receives the chosen photos once
 * and is then cleared.
 */
package com.torveria.duapp.modules.imagepicker.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.duActivityViewModel
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ArrayMapHelper
import com.torveria.duapp.modules.imagepicker.ImageItem
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity
import com.torveria.duapp.modules.imagepicker.PickerGlobals
import com.torveria.duapp.modules.imagepicker.adapter.ImageConfirmAdapter
import com.torveria.duapp.modules.imagepicker.databinding.ImagePickerFragmentConfirmBinding
import com.torveria.duapp.modules.imagepicker.dialog.MediaGenderDialog
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec
import com.torveria.duapp.modules.imagepicker.model.ImagePickerModel
import app.imagepicker.util.ImagePickerSensor

/**
 * 图片确认预览页
 */
class ImageConfirmFragment : Fragment() {
    /**
     * Assigned by the weave helper's onCreateView. Every use goes through safe calls, so while it
     * is null those lines do nothing.
     */
    var binding: ImagePickerFragmentConfirmBinding? = null
    private val adapter = ImageConfirmAdapter()
    /**
     * State shared through the view model: needGenderConfirm, selectedGender (0 is treated below
     * as no choice yet) and clearTakePhoto.
     */
    private val viewModel: ImagePickerModel by duActivityViewModel()

    /**
     * Reached from onViewCreated through the weave helper, which is why super.onViewCreated is
     * called here. The preview list and the starting title are set only when the host is
     * ImagePickerActivity.
     */
    fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            binding?.viewPager?.adapter = adapter
            //来自ImagePickerActivity的预览图片
            if (activity is ImagePickerActivity) {
                // If the "bundle_image_item_list" argument is absent, the adapter keeps whatever
                // images it already had.
                arguments?.getParcelableArrayList<ImageItem>("bundle_image_item_list")?.let {
                    adapter.images = it
                    adapter.notifyDataSetChanged()
                }
                // defaultIndex is 0, so the pager opens on the first image; false jumps there
                // without a scroll animation.
                binding?.viewPager?.setCurrentItem(defaultIndex, false)
                updatePageIndicator(defaultIndex)
            }
        }

        //图片滑动切换
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the title in step with swipes, e.g. position 2 of 5 images shows "3 / 5".
            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding?.tvNext?.setDefaultClickListener {
            //数据上报
            val map = ArrayMapHelper.create(8, "current_page", "2252", "block_type", "321")
            map.put("source_scene", SelectionSpec.instance.sourceScene)
            val sensorMap = android.util.ArrayMap<String, Any>().apply { putAll(map) }
            ImagePickerSensor.putJsonParams(sensorMap, SelectionSpec.instance.reportData)
            ImagePickerSensor.trackEvent(sensorMap, "common_pircture_select_block_click")

            // A separate list, so whatever the adapter's list later does cannot change the list
            // handed back as the result.
            val imageList = ArrayList<ImageItem>(adapter.images) //使用新的集合

            // The dialog appears only when a gender is required and none is chosen yet. A null
            // choice in the callback leaves the screen open and returns no result.
            if (viewModel.needGenderConfirm && viewModel.selectedGender == 0) {
                MediaGenderDialog().apply {
                    onGenderSelected = {
                        it?.let { gender ->
                            viewModel.selectedGender = gender
                            completeAndFinish(imageList)
                        }
                    }
                }.show(childFragmentManager, "MediaGenderDialog")
            } else {
                completeAndFinish(imageList)
            }
        }

        // Back goes through the activity's own back handling, so no result is set on this path.
        binding?.ivBack?.setDefaultClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Called from onResume through the weave helper, so the exposure event is sent on every
     * resume, right after super.onResume.
     */
    fun reportResumeExposure() {
        super.onResume()
        //数据上报
        val map = android.util.ArrayMap<String, Any>(8).apply { put("current_page", "2252") }
        map.put("source_scene", SelectionSpec.instance.sourceScene)
        val sensorMap = android.util.ArrayMap<String, Any>().apply { putAll(map) }
        ImagePickerSensor.putJsonParams(sensorMap, SelectionSpec.instance.reportData)
        ImagePickerSensor.trackEvent(sensorMap, "common_block_content_exposure")
    }

    /**
     * Lets the weave helper, a separate class, reach Fragment.onCreate, which only code inside
     * this class can call as super.
     */
    fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Same role as callSuperOnCreate, for Fragment.onStart.
     */
    fun callSuperOnStart() {
        super.onStart()
    }

    /**
     * Order matters: the pending account gets the photos, it is cleared so a later completion
     * cannot deliver them again, then the result is set before the activity finishes.
     */
    private fun completeAndFinish(imageList: ArrayList<ImageItem>) {
        //回调暂存的处理器并清除
        if (PickerGlobals.account != null) {
            PickerGlobals.account?.addPhotos(imageList)
            PickerGlobals.account = null
        }

        //返回预览结果
        val intent = Intent()
        intent.putExtra("imageList", imageList)
        // A gender of 0 means none chosen, so the "genderData" extra is left out and a reader sees
        // a missing key.
        if (viewModel.selectedGender > 0) {
            intent.putExtra("genderData", viewModel.selectedGender)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.let {
            // Passes this class name and the "doCompleteAndFinish" label to ActivityAop just
            // before finish.
            ActivityAop.onPreFinish(
                it,
                "com.torveria.duapp.modules.imagepicker.fragment.ImageConfirmFragment",
                "doCompleteAndFinish"
            )
            it.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Set each time the view is destroyed, whether or not next was tapped.
        viewModel.clearTakePhoto.value = true

        //遍历ViewPager的子View，处理其中的SubsamplingScaleImageView
        binding?.viewPager?.let {
            // Only direct children of the pager are checked. A SubsamplingScaleImageView nested
            // inside another layout would not match here.
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is SubsamplingScaleImageView) {
                    child.recycle()
                }
            }
        }
    }

    private fun updatePageIndicator(position: Int) {
        // With zero or one image the title is empty, because a counter such as "1 / 1" adds
        // nothing.
        binding?.tvTitle?.text = if (adapter.images.size > 1) {
            "${position + 1} / ${adapter.images.size}"
        } else {
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside the helper via callSuperOnCreate, so it must not be called
        // again here.
        ImageConfirmFragment_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The helper inflates the layout and stores binding on this fragment before returning its
        // root.
        return ImageConfirmFragment_boostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        // The helper's call to reportResumeExposure supplies super.onResume, and tracking runs
        // after it.
        ImageConfirmFragment_boostWeave.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        ImageConfirmFragment_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews runs inside the helper; FragmentTrackHelper is notified only after the view
        // setup finishes.
        ImageConfirmFragment_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        /**
         * Starting page for the pager and the first title update.
         */
        const val defaultIndex = 0
    }
}
