/*
 * Renders one retrieved SKU row: a stock code, level text, an error line and a collapsible detail
 * area holding the flaw description, flaw pictures, expiry text and serial number. update fills
 * every view from SkuRetrieveModel, and a click on levelLayout flips the model's isExpend flag and
 * reapplies the same visibility rules. Because the expanded state lives in the model, a rebind
 * keeps it. Tapping a picture opens a photo viewer over the model's flaw picture list.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveSkuBinding
import com.torveria.duapp.modules.depositv2.module.common.CommonImageItemModel
import com.torveria.duapp.modules.depositv2.module.common.CommonImageItemView
import com.torveria.duapp.modules.depositv2.module.recaption.model.SkuRetrieveModel
import com.torveria.duapp.modules.du_mall_common.extension.SpaceItemDecoration
import com.torveria.duapp.photoviewer.PhotoPageBuilder
import app.display.ScreenUtils

class DepositMFSRetrieveSkuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<SkuRetrieveModel>(context, attrs, defStyleAttr) {

    // Assigned by createViewBinding, which the super constructor calls
    private lateinit var binding: LayoutMfsRetrieveSkuBinding

    /**
     * Created lazily on first use in init, which runs after the binding is already assigned.
     */
    private val adapter by lazy { NormalModuleAdapter(false, 0) }

    init {
        binding.recyclerPics.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerPics.addItemDecoration(SpaceItemDecoration(ScreenUtils.dpToPx(8f)))
        // The factory builds a 60dp square CommonImageItemView for each CommonImageItemModel in
        // the horizontal list.
        adapter.delegate.registerView(CommonImageItemModel::class.java, 1, null, -1, true, null, null, null, null) {
            val view = CommonImageItemView(context).apply {
                layoutParams = FrameLayout.LayoutParams(ScreenUtils.dpToPx(60f), ScreenUtils.dpToPx(60f))

                onPicClick = {
                    PhotoPageBuilder(this@DepositMFSRetrieveSkuView.data?.flawPics.orEmpty()).also {
                        it.sourceView = this
                        // The tapped view's position from getGroupPosition makes the viewer open
                        // on that same picture.
                        it.currentIndex = getGroupPosition(this)
                    }.start(context)
                }
            }
            view
        }
        binding.recyclerPics.adapter = adapter

        binding.levelLayout.setDefaultClickListener {
            // Toggling only happens when at least one of the four expandable fields has content.
            if (data?.flawDesc.isNullOrEmpty() && data?.flawPics.isNullOrEmpty() && data?.sn.isNullOrEmpty() && data?.expirationDesc.isNullOrEmpty()) {
                return@setDefaultClickListener
            }

            // With no bound model nothing toggles, and every check below evaluates as collapsed.
            data?.let {
                it.isExpend = !it.isExpend
            }
            // Each detail view shows only when its own field has content and the row is expanded,
            // matching the rules in update.
            binding.tvDes.isVisible = data?.flawDesc.isNullOrEmpty().not() && data?.isExpend == true
            binding.groupDetail.isVisible = data?.flawPics.isNullOrEmpty().not() && data?.isExpend == true
            // The arrow text is one of two string resources, chosen by isExpend.
            binding.iconArrow.text = resources.getString(if (data?.isExpend == true) 2131755726 else 2131755704)

            binding.tvValidTime.isVisible = data?.expirationDesc.isNullOrEmpty().not() && data?.isExpend == true
            binding.tvSn.isVisible = data?.sn.isNullOrEmpty().not() && data?.isExpend == true
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Always inflates unattached, whatever attachToParent says, and keeps the binding for
        // later use.
        return LayoutMfsRetrieveSkuBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(value: SkuRetrieveModel) {
        super.update(value)

        // The stock code is shown after a fixed label prefix.
        binding.tvNo.text = "库存编号：" + value.uniqueCode
        ViewHelper.concatAndSetText(value.properties, " 质量等级", value.flawLevel, binding.tvLevel)
        binding.tvError.text = value.errorDesc
        // The error line is hidden when errorDesc is null or empty.
        binding.tvError.isVisible = value.errorDesc.isNullOrEmpty().not()
        binding.tvDes.text = value.flawDesc
        binding.tvDes.isVisible = value.flawDesc.isNullOrEmpty().not() && value.isExpend
        // A null picture list becomes an empty adapter list, which clears any pictures from a
        // previous bind.
        adapter.setItems(value.flawPics?.map {
            CommonImageItemModel(it)
        }.orEmpty())
        binding.iconArrow.text = resources.getString(if (value.isExpend) 2131755726 else 2131755704)
        // This uses the same all-empty condition as the click guard, so the arrow is hidden
        // exactly when a click would do nothing. For example, if only flawDesc is set and isExpend
        // is false, the arrow shows and tvDes stays hidden until the first click.
        binding.iconArrow.isGone = value.flawDesc.isNullOrEmpty() && value.flawPics.isNullOrEmpty() && value.sn.isNullOrEmpty() && value.expirationDesc.isNullOrEmpty()

        binding.tvValidTime.text = value.expirationDesc
        binding.tvValidTime.isVisible = value.expirationDesc.isNullOrEmpty().not() && value.isExpend

        binding.tvSn.text = value.sn
        binding.tvSn.isVisible = value.sn.isNullOrEmpty().not() && value.isExpend

        // The picture group follows the same rule: pictures present and the row expanded.
        binding.groupDetail.isVisible = value.flawPics.isNullOrEmpty().not() && value.isExpend
    }
}
