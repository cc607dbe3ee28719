package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearLayoutDecoration
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.extension.delayOnLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySelectCategoryAsBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SelectCategoryItemView
import kotlin.jvm.JvmField

class SelectCategoryActivity : BaseLeftBackActivity() {
    override fun initView2() {
        binding.categoryList.addItemDecoration(
            LinearLayoutDecoration(
                1,
                ContextCompat.getColor(this, 2131100754),
                0
            )
        )
        SellerFacade.getLevel2CategoryList(
            2,
            false,
            "on_shelf_apply",
            1,
            CategoryListCallback(this)
        )
    }

    /**
     * Issues the same level-2 category request as initView2.
     */
    override fun onLeaveForeground() {
        SellerFacade.getLevel2CategoryList(
            2,
            false,
            "on_shelf_apply",
            1,
            CategoryListCallback(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a search closed without data (null intent) takes the
        // empty branch and resets the search bar.
        if (requestCode == 1000) {
            val searchKey = data?.getStringExtra("searchKey")
            if (searchKey.isNullOrEmpty()) {
                binding.contentLayout.visibility = View.GONE
                binding.backIcon.visibility = View.VISIBLE
                binding.titleText.text = ""
                return
            }
            binding.contentLayout.visibility = View.VISIBLE
            binding.backIcon.visibility = View.GONE
            binding.titleText.text = searchKey

            if (searchKey.isEmpty()) {
                return
            }

            for (level1 in level1Categories.orEmpty()) {
                for (level2 in level1.items.orEmpty()) {
                    // Scans level-1 then level-2 in list order and stops at the first level-2 name
                    // that passes the check. That item's ids become the current selection.
                    if (level2.categoryName?.let { it.contains(searchKey) } == true) {
                        level1CategoryId = level1.categoryId
                        level2CategoryId = level2.categoryId

                        //刷新选中态
                        level1Categories?.forEach { level1 ->
                            level1.isSelected = false
                            level1.items?.forEach { level2 ->
                                level2.isSelected = false
                            }
                        }
                        // Falls back to the first level-1 entry when none has the matched id, so a
                        // non-empty list always ends with one level-1 selected.
                        val selectedLevel1 =
                            level1Categories?.firstOrNull { it.categoryId == level1CategoryId }
                                ?: level1Categories?.firstOrNull()
                        if (selectedLevel1 != null) {
                            selectedLevel1.isSelected = true
                            showLevel2Categories(selectedLevel1.items.orEmpty())
                            selectedLevel1Category = selectedLevel1
                        }

                        // Clears before setting so the list shows exactly level1Categories with
                        // the refreshed flags.
                        level1Adapter.clearItems()
                        level1Adapter.setItems(level1Categories.orEmpty())
                        // Waits 50 ms so the reset adapter has laid out its rows. It scrolls only
                        // when the matched level-1 row sits past the last fully visible row, so a
                        // row already on screen leaves the list where it is.
                        delayOnLifecycle(50L) {
                            // Despite its name, this holds the last completely visible position,
                            // or 0 when there is no layout manager.
                            val firstVisibleItemPosition =
                                level1LayoutManager?.findLastCompletelyVisibleItemPosition()
                                    ?: 0
                            // Uses the loop's level1, which comes from the same list, so indexOf
                            // finds it.
                            val level1Index = level1Categories?.indexOf(level1) ?: 0
                            if (level1Index > firstVisibleItemPosition) {
                                binding.categoryList.scrollToPosition(level1Index)
                            }
                        }

                        return
                    }
                }
            }

            // Reached only when no level-2 name matched. The previous selection and panels stay as
            // they were.
            ToastUtils.showToast("无匹配结果")
        }
    }

    /**
     * Initial ids default to -1. The level-2 id drives preselection in showLevel2Categories, and a
     * search match overwrites both.
     */
    @JvmField
    @Autowired(name = "level1CategoryId")
    var level1CategoryId: Long? = -1L

    @JvmField
    @Autowired(name = "level2CategoryId")
    var level2CategoryId: Long? = -1L

    lateinit var binding: ActivitySelectCategoryAsBinding

    var level1LayoutManager: LinearLayoutManager? = null
    var level2LayoutManager: LinearLayoutManager? = null

    val level1Adapter = NormalModuleAdapter(false, 0)
    val level2Adapter = NormalModuleAdapter(false, 0)

    var level1Categories: List<LevelCategoryModel>? = null
    var level2Categories: List<LevelCategoryModel>? = null

    var selectedLevel1Category: LevelCategoryModel? = null

    /**
     * Single selection by equality: every other level-1 loses its flag. The clicked one is
     * remembered so it can be returned with the level-2 pick.
     */
    val level1ItemClickListener = object :
        SelectCategoryItemView.OnCategorySelectListener {
        override fun onCategorySelect(levelCategoryModel: LevelCategoryModel) {
            level1Categories?.forEach {
                it.isSelected = it == levelCategoryModel
            }
            level1Adapter.notifyDataSetChanged()
            showLevel2Categories(levelCategoryModel.items.orEmpty())
            selectedLevel1Category = levelCategoryModel
        }
    }

    /**
     * Returns both levels to the caller and closes. The level-1 extra is whatever was last
     * selected and may be null.
     */
    val level2ItemClickListener =
        object : SelectCategoryItemView.OnCategoryClickListener {
            override fun onCategoryClick(levelCategoryModel: LevelCategoryModel) {
                val intent = Intent()
                intent.putExtra("KEY_CATEGORY_LEVEL_1", selectedLevel1Category)
                intent.putExtra("KEY_CATEGORY_LEVEL_2", levelCategoryModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        level1Adapter.register(
            LevelCategoryModel::class.java,
            SelectCategoryItemView::class.java
        )
        level2Adapter.register(
            LevelCategoryModel::class.java,
            SelectCategoryItemView::class.java
        )
        level1LayoutManager = LinearLayoutManager(this)
        binding.categoryList.layoutManager = level1LayoutManager
        binding.categoryList.adapter = level1Adapter
        // Disables item animations so the full-list refreshes here redraw without change
        // animations.
        binding.categoryList.itemAnimator = null

        level2LayoutManager = LinearLayoutManager(this)
        binding.subCategoryList.layoutManager = level2LayoutManager
        binding.subCategoryList.adapter = level2Adapter
        binding.subCategoryList.itemAnimator = null

        // All three search entry points use request code 1000, which onActivityResult matches.
        // Only clSearch passes the current search text; the other two open the search page empty.
        binding.backIcon.setDefaultClickListener {
            ARouter.getInstance().build("/seller/SellSearchCategoryPage")
                .withString("searchKey", "")
                .navigation(this@SelectCategoryActivity, 1000)
        }
        binding.contentLayout.setDefaultClickListener {
            ARouter.getInstance().build("/seller/SellSearchCategoryPage")
                .withString("searchKey", binding.titleText.text.toSafeString())
                .navigation(this@SelectCategoryActivity, 1000)
        }
        binding.arrowImage.setDefaultClickListener {
            ARouter.getInstance().build("/seller/SellSearchCategoryPage")
                .withString("searchKey", "")
                .navigation(this@SelectCategoryActivity, 1000)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493051, container, false)
        // Binds the layout's views; the first missing one is reported by its resource name
        var missingId = R.id.titleText
        val btnSearchHit = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
        if (btnSearchHit != null) {
            missingId = R.id.contentLayout
            val clSearch = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout)
            if (clSearch != null) {
                missingId = R.id.iconClear
                val iconClear = ViewBindings.findChildViewById<ImageView>(view, R.id.iconClear)
                if (iconClear != null) {
                    missingId = R.id.iconSearch
                    val iconSearch =
                        ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconSearch)
                    if (iconSearch != null) {
                        missingId = R.id.placeholderLayout
                        if (ViewBindings.findChildViewById<PlaceholderLayout>(
                                view,
                                R.id.placeholderLayout
                            ) != null
                        ) {
                            missingId = R.id.rv_level1
                            val rvLevel1 =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_level1)
                            if (rvLevel1 != null) {
                                missingId = R.id.rv_level2
                                val rvLevel2 =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_level2)
                                if (rvLevel2 != null) {
                                    missingId = R.id.toolbar
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                        binding = ActivitySelectCategoryAsBinding(
                                            view as LinearLayout,
                                            btnSearchHit,
                                            clSearch,
                                            iconClear,
                                            iconSearch,
                                            rvLevel1,
                                            rvLevel2
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Listeners are set only where none exists, so an item's own listener is kept. Every item is
     * forced to level 2 on each call.
     */
    fun showLevel2Categories(categories: List<LevelCategoryModel>) {
        level2Categories = categories
        level2Categories?.forEach {
            if (it.onItemClickListener == null) {
                it.onItemClickListener = level2ItemClickListener
            }
            it.level = 2
        }
        // Preselects by level2CategoryId. Flags set earlier are not cleared here, so callers reset
        // them first when they need a single selection.
        val selectedLevel2 = level2Categories?.firstOrNull { it.categoryId == level2CategoryId }
        selectedLevel2?.isSelected = true

        level2Adapter.clearItems()
        level2Adapter.setItems(level2Categories.orEmpty())
        if (selectedLevel2 != null) {
            // Delayed 50 ms so the new items exist before scrolling. An offset of 0 puts the
            // selected item at the top.
            binding.subCategoryList.postDelayed({
                level2LayoutManager?.scrollToPositionWithOffset(
                    level2Categories?.indexOf(
                        selectedLevel2
                    ) ?: 0, 0
                )
            }, 50)
        }
    }
}
