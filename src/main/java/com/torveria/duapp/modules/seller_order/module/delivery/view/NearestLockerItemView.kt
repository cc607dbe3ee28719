/*
 * Renders one smart-locker entry in a dialog. update fills in the name, address, cell
 * availability, distance and optional label from an AppointNearestLockerModel. It also styles the
 * card by selection state and wires up the click actions. Selection mode and navigation-app
 * availability come from a NearestLockerDialogViewModel that is shared through the host fragment's
 * viewModelStore. Every item in the dialog therefore reads the same state. Picking an item is
 * reported through itemClickListener.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.host.HostConfig
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.map.NavigationMapHelper
import com.torveria.duapp.modules.du_mall_common.model.AppointNearestLockerModel
import com.torveria.duapp.modules.du_mall_common.utils.SeparatedSpanBuilder
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutNearestLockerItemViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.NearestLockerDialogViewModel

/**
 * 最近智能柜的item
 */
class NearestLockerItemView(
    context: Context,
    val fragment: DialogFragment,
    val itemClickListener: ((model: AppointNearestLockerModel) -> Unit)?

) : AbsModuleView<Any?>(context) {
    private lateinit var binding: LayoutNearestLockerItemViewBinding

    /**
     * The store comes from the fragment, so every item gets the same instance as the fragment
     * itself. The instance is created only on first access.
     */
    private val viewModelLazy = fragment.createViewModelLazy(
        viewModelClass = NearestLockerDialogViewModel::class,
        storeProducer = { fragment.viewModelStore })
    private val viewModel: NearestLockerDialogViewModel
        get() = viewModelLazy.value

    init {
        // binding must already be assigned by createViewBinding before this runs, or the lateinit
        // access throws.
        binding.lockerImage.loadUrl(navIconUrl).start()
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding {
        binding = LayoutNearestLockerItemViewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: Any?) {
        model as AppointNearestLockerModel
        super.update(model)
        binding.timeText.text = model.name
        binding.actionButton.text = model.label
        // A null or blank label hides the button entirely.
        binding.actionButton.isVisible = !model.label.isNullOrBlank()

        binding.nameText.text = model.address

        // listOfNotNull drops missing counts, so if only the big and small values are present,
        // just those two are joined.
        binding.addressText.text = SeparatedSpanBuilder.joinWithSeparator(
            listOfNotNull(model.bigCellAvailable, model.midCellAvailable, model.smallCellAvailable),
            ScreenUtils.dpToPx(1),
            ScreenUtils.dpToPx(10),
            ContextCompat.getColor(context, 2131099929),
            ScreenUtils.dpToPx(6)
        )
        // The checkbox appears only in select mode, but its checked state always follows
        // model.isSelect.
        binding.checkBox.isVisible = viewModel.isSelectMode()
        binding.checkBox.isChecked = model.isSelect
        // A selected card gets a 1dp stroke and a tinted fill. An unselected card gets an opaque
        // white fill (-1) and no stroke. applyBackground must be called last for the changed
        // attributes to show.
        binding.itemLayout.shapeViewHelper.apply {
            if (model.isSelect) {
                setNormalBackgroundColor(-852740)
                attributes.strokeWidth = ScreenUtils.dpToPx(1f).toFloat()
                setNormalStrokeColor(
                    ContextCompat.getColor(context, 2131099834)
                )
            } else {
                setNormalBackgroundColor(-1)
                attributes.strokeWidth = ScreenUtils.dpToPx(0).toFloat()
                setNormalStrokeColor(0)
            }
            applyBackground()
        }
        binding.distanceText.text = model.distanceText
        //app导航
        binding.lockerImage.isVisible = viewModel.hasInstalledSupportNavApp
        binding.lockerImage.setDefaultClickListener {
            NavigationMapHelper.showNavigationDialog(
                context,
                model.address.orEmpty() + model.name.orEmpty(),
                model.latitude,
                model.longitude
            )
        }
        //复制
        binding.tagText.isVisible = !viewModel.hasInstalledSupportNavApp
        binding.tagText.setDefaultClickListener {
            AppVersionInfo.reportEvent(context, model.address.orEmpty() + model.name.orEmpty())
            // The toast is shown straight after reportEvent returns, without checking any result.
            ToastUtils.showToast("复制成功")
        }
        // The listeners are set again on every update, so they always use the current model.
        setClickListener {
            //选择模式下点击未选中的项才回调
            if (viewModelLazy.value.isSelectMode() && !model.isSelect) {
                // A null itemClickListener makes the click do nothing.
                itemClickListener?.invoke(model)
            }
        }
    }


    companion object {
        /**
         * The URL is built once per process from the configured CDN host and a fixed path, and
         * every item shares it.
         */
        val navIconUrl =
            HostConfig.getHttpsUrl("cdn") +
                "/node-common/890a0737-6ab1-769e-d7b8-63064e046390-96-99.png"
    }
}
