/*
 * Shows two option toggles and a horizontal row of image items; tapping an item asks for the
 * camera permission before going on. All state passes through the activity-scoped view model's
 * optionalListLiveData, which holds a pair of a position and a list. A toggle click posts its
 * position with a null list. The observer ignores a null or empty list, so the toggles and items
 * change only when a non-empty list is posted.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.photo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.camera.core.processing.k0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.bean.IdentifyOptionalModel
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.mall_seller.databinding.ViewAsProductImageBinding
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskVM
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.ASProductImageItemView
import app.display.ScreenUtils

class PhotoTaskAddImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<String>(context, attrs,defStyleAttr) {
    /**
     * The view model comes from the hosting activity, so this view shares one instance with the
     * activity and its other views.
     */
    val viewModel: MerchantPhotoTaskVM by requireActivity().viewModels()
    /**
     * Declared before binding because binding's apply block assigns this adapter to rvProduct, and
     * property initializers run in order.
     */
    private val adapter = NormalModuleAdapter(false, 0).apply {
        delegate.registerView(
            IdentifyOptionalModel::class.java, 1, null, -1, true, null, null, null, null
        ) {
            ASProductImageItemView(context, { model: IdentifyOptionalModel ->
                // the camera permission is required before picking an image
                val helper = RxPermissionsHelper(this@PhotoTaskAddImageView.requireActivity())
                helper.addPermission(null, android.Manifest.permission.CAMERA)
                // The completion callback is built from this view and the tapped model.
                helper.onComplete = k0_2(1, this@PhotoTaskAddImageView, model)
                // Any failed permission result shows a toast, and its parameters are ignored.
                helper.onPermissionResult = { _, _, _ ->
                    this@PhotoTaskAddImageView.requireActivity()
                    ToastUtils.showToast("获取相机权限失败")
                }
                // Called only after both callbacks are set, so they are in place when results
                // arrive.
                helper.requestAll()
            })
        }
    }
    val binding = ViewAsProductImageBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // Starts selected to match defaultPosition, which is 0.
        icPhysical.isSelected = true
        icPhysical.setClickListener {
            // A click on the toggle that is already selected does nothing.
            if (!icPhysical.isSelected) {
                viewModel.optionalListLiveData.value = defaultPosition to  null
            }
        }
        icNotPhysical.setClickListener {
            if (!icNotPhysical.isSelected) {
                viewModel.optionalListLiveData.value = 1 to  null
            }
        }
        rvProduct.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvProduct.addItemDecoration(
            LinearItemDecoration(
                RecyclerView.HORIZONTAL,
                ScreenUtils.dpToPx(12)
            )
        )
        rvProduct.adapter = adapter
        // With no animator, replacing the items does not animate.
        rvProduct.itemAnimator = null
    }


    init {
        // For example, (1, [a, b]) selects icNotPhysical, clears icPhysical and shows a and b,
        // while (0, null) is ignored.
        viewModel.optionalListLiveData.observe(ViewLifecycleHelper.findLifecycleOwner(this)) { (position, optionalList) ->
            if (optionalList.isNullOrEmpty()) return@observe
            binding.icPhysical.isSelected = position == defaultPosition
            binding.icNotPhysical.isSelected = position == 1
            adapter.items = optionalList
        }
    }

    companion object{
        const val defaultPosition = 0
    }
}
