/*
 * Sets up the batch bid activity: it makes the page white, centers the toolbar title and lets each
 * injector put its views into the f container. It then restyles that container whenever the shared
 * view model's confirm model changes.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityBatchBidV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidActivityV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2

/**
 * 模块化集合
 * 新增模块请优先考虑添加到集合中
 */
class BatchBidComponentCallbackV2(v: BatchBidActivityV2) : ActivityViewCallback(v) {
    /**
     * Built on the activity's view model store, so it yields the same BatchBidViewModelV2 instance
     * as the BatchBidBaseViewV2 views on this page.
     */
    private val viewModelLazy =
        ViewModelLazy(BatchBidViewModelV2::class, { v.viewModelStore }, { v.defaultViewModelProviderFactory })
    private val binding: ActivityBatchBidV2Binding = v.binding
    private val componentsLazy =
        lazy { listOf<ServiceViewInjector>(BatchBidServiceInjector(v)) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            root.setBackgroundColor(Color.WHITE)
            toolbarTitle.apply {
                (layoutParams as Toolbar.LayoutParams).apply {
                    this.gravity = Gravity.CENTER
                    // Assigning the params back makes the view apply the new gravity; changing
                    // them in place alone does not request a new layout.
                    toolbarTitle.layoutParams = this
                }
            }
            componentsLazy.value.forEach {
                it.inject(f)
            }

            viewModelLazy.value.confirmModel.observe(activity, Observer {
                runDelayed(activity, 50) {
                    val styleViews = kotlin.collections.ArrayList<StyleTarget>()
                    // Only direct children of f are checked, in order, and nested StyleTarget
                    // views are not collected. Example: children A (StyleTarget, gone), B
                    // (StyleTarget, visible) and C (plain, visible) give the list [B], so the line
                    // stays visible.
                    for (i in 0 until f.childCount) {
                        val child = f.getChildAt(i)
                        if (child.visibility != View.VISIBLE) {
                            continue
                        }
                        if (child is StyleTarget) {
                            styleViews.add(child)
                        }
                    }
                    StyleTarget.StyleHelper.applyStyles(styleViews)
                    // The line is hidden when no styled children are visible and shown again
                    // when they come back.
                    activity.findViewById<View?>(R.id.bid_sku_service_line)?.visibility =
                        if (styleViews.isEmpty()) View.GONE else View.VISIBLE
                }
            })
        }
    }

}
