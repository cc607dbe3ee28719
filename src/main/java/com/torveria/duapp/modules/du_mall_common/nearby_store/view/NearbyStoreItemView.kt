/*
 * Renders one store row in a module list. createViewBinding inflates the row layout, keeps its
 * binding, and starts loading two icons from the host's CDN. update then fills in the name and
 * address. It shows the top divider except on the group's first row or on a row flagged as the
 * first of the other area. It shows the navigation button only when the item has valid
 * coordinates. Tapping that button passes the item and its layout position plus one to
 * onNavigationClick, which the caller sets.
 */
package com.torveria.duapp.modules.du_mall_common.nearby_store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.host.HostConfig
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ItemNearbyStoreBinding
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.NearbyStoreItem
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.hasValidNavigationCoordinates

class NearbyStoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<NearbyStoreItem>(context, attrs, defStyleAttr) {

    // 导航按钮点击回调
    var onNavigationClick: ((NearbyStoreItem, Int) -> Unit)? = null
    /**
     * Assigned only inside createViewBinding, so update must run after inflation or this lateinit
     * access throws.
     */
    private lateinit var binding: ItemNearbyStoreBinding


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return ItemNearbyStoreBinding.inflate(inflater, parent, false).apply {
            // Keeps the binding so update can reach the row's child views later.
            binding = this
            ivLocationPin.loadUrl(HostConfig.getHttpsUrl("cdn") + "/node-common/a7e55ff9-a7c7-1794-1764-4ee907944c6d-48-48.png").start()
            ivNavigation.loadUrl(HostConfig.getHttpsUrl("cdn") + "/node-common/9d7d1885-136a-7558-218e-dec2576d327d-48-48.png").start()
        }
    }

    override fun update(data: NearbyStoreItem) {
        val item = data

        // 控制分割线显示/隐藏
        val groupPosition = getGroupPosition()
        // INVISIBLE rather than GONE keeps the divider's space, so row height stays the same
        // whether or not the line shows; for example, group position 0 hides it.
        val isFirstItem = groupPosition == 0
        val isFirstOfOtherArea = item.isFirstOtherArea

        if (isFirstItem || isFirstOfOtherArea) {
            binding.topDivider.visibility = View.INVISIBLE
        } else {
            binding.topDivider.visibility = View.VISIBLE
        }

        // 更新门店信息
        binding.tvStoreName.text = item.storeName
        // Both texts are rewritten on every bind, so a recycled row never shows a previous store.
        binding.tvAddress.text = item.completeAddress

        // 控制导航图标显示
        val hasValidCoordinates = item.hasValidNavigationCoordinates()
        binding.flNavigation.visibility = if (hasValidCoordinates) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 设置导航点击事件
        binding.flNavigation.setOnClickListener(null)

        // The listener was cleared just above, so a recycled row that last held a navigable store
        // loses its old target; only rows with valid coordinates get a new one.
        if (hasValidCoordinates) {
            binding.flNavigation.setDefaultClickListener {
                // The item is captured at bind time, while the position is read at click time;
                // layout position 2 is reported as 3.
                onNavigationClick?.invoke(item, getLayoutPosition() + 1)
            }
        }
    }
}
