/*
 * A three-level category picker. Level-1 categories are tabs, and levels 2 and 3 are RecyclerView
 * lists. The lists and the current selections live in LiveData on SelectCategoryViewModel. A tab
 * tap writes selectedLevel1, and an item tap goes through selectLevel2 or selectLevel3, which flag
 * isSelected and refresh the adapter. Observers rebuild the tabs and lists whenever the view model
 * emits new lists. A search page opened with request code 1000 returns a key that is matched
 * against category names. Tapping a level-3 item or pressing back hands the current selection back
 * to the caller and writes the three ids through MmkvUtils.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySelectCategoryBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.CategoryLevel2View
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.CategoryLevel3View
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel.SelectCategoryViewModel

/**
 * ARouter registers the screen under this path, so callers open it by route and read its result in
 * onActivityResult.
 */
@Route(path = "/seller/SelectCategoryPage")
class SelectCategoryActivityV2 : BaseLeftBackActivity() {

    /**
     * Assigned in createViewBinding, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySelectCategoryBinding
    val viewModel by viewModels<SelectCategoryViewModel>()
    /**
     * Item views for both adapters are registered in initData, and items arrive from the level-2
     * and level-3 observers.
     */
    val categoryLevel2Adapter = NormalModuleAdapter()
    val categoryLevel3Adapter = NormalModuleAdapter()

    /**
     * Refetches the category tree; the observers in initData then rebuild the tabs and both lists
     * from the new values.
     */
    override fun onLeaveForeground() {
        viewModel.fetchData()  // 重新获取类目信息
    }

    /**
     * Moves the UI to a given path. It selects the level-1 tab by its index in the loaded list (0
     * when the list is null), flags the level-2 and level-3 models, and scrolls each list to the
     * item's index inside its parent. For example, level1.items = [A, B, C] with level2 = C
     * scrolls rvLevel2 to 2.
     */
    fun selectCategoryPath(
        level1: LevelCategoryModel,
        level2: LevelCategoryModel,
        level3: LevelCategoryModel?
    ) {
        binding.apply {
            tabLeve1.selectTab(viewModel.level1CategoryList.value?.indexOf(level1) ?: 0)
            selectLevel2(level2)
            selectLevel3(level3)
            scrollToLevelItem(level1.items?.indexOf(level2) ?: 0, rvLevel2)
            scrollToLevelItem(level2.items?.indexOf(level3) ?: 0, rvLevel3)
        }
    }

    /**
     * Waits 50 ms so the list can lay out newly set items before its last fully visible position
     * is read. It scrolls only when the target lies beyond that position. With the last visible
     * item at 7, target 12 scrolls and target 3 does not. A target of -1 never scrolls.
     */
    fun scrollToLevelItem(position: Int, view: RecyclerView) {
        runDelayed(50L) {
            val index = (view.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0
            if (position > index) {
                view.scrollToPosition(position)
            }
        }
    }

    /**
     * A null model is ignored. Every item in the current level-2 list gets isSelected set by
     * comparing categoryId, so each item sharing the model's id is flagged and all others are
     * cleared. The whole list is then redrawn.
     */
    fun selectLevel2(model: LevelCategoryModel?) {
        model ?: return
        viewModel.selectedLevel2.setValueIfChanged(model)
        viewModel.level2CategoryList.value?.forEach {
            it.isSelected = it.categoryId == model.categoryId
        }
        categoryLevel2Adapter.notifyDataSetChanged()
    }

    /**
     * Same steps as selectLevel2, applied to the level-3 selection, list and adapter.
     */
    fun selectLevel3(model: LevelCategoryModel?) {
        model ?: return
        viewModel.selectedLevel3.setValueIfChanged(model)
        viewModel.level3CategoryList.value?.forEach {
            it.isSelected = it.categoryId == model.categoryId
        }
        categoryLevel3Adapter.notifyDataSetChanged()
    }

    /**
     * Request 1000 matches the three search navigations in initData; resultCode is not checked. A
     * missing or empty key hides the search chip, shows the icon, clears the text and returns with
     * the selection unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            val searchKey = data?.getStringExtra("searchKey")?.takeIf { it.isNotEmpty() } ?: run {
                binding.clSearch.isVisible = false
                binding.iconSearch.isVisible = true
                binding.btnSearchHit.text = ""
                return
            }
            binding.clSearch.isVisible = true
            binding.iconSearch.isVisible = false
            binding.btnSearchHit.text = searchKey
            // Matches by case-sensitive substring in list order. Each return leaves
            // onActivityResult, so the first level-3 hit wins. The level-2 pass runs only when no
            // level-3 name matches. For example, key "run" selects "Running shoes" under its
            // parents. If only a level-2 name "Running" matched, its first child would be selected
            // instead, or none if it has no children.
            searchKey.takeIf { it.isNotEmpty() }?.let {
                // 先查找三级类目
                viewModel.level1CategoryList.value?.map { levelOne ->
                    levelOne.items?.map { levelTwo ->
                        levelTwo.items?.map { levelThree ->
                            if (levelThree.categoryName?.contains(it) == true) {
                                selectCategoryPath(levelOne, levelTwo, levelThree)
                                return
                            }
                        }
                    }
                }
                // 未搜索到三级，查找二级
                viewModel.level1CategoryList.value?.onEach { levelOne ->
                    levelOne.items?.onEach { levelTwo ->
                        if (levelTwo.categoryName?.contains(it) == true) {
                            // A level-2 match has no level-3 hit of its own, so its first child is
                            // chosen. selectLevel3 ignores the null that results when there are no
                            // children.
                            selectCategoryPath(levelOne, levelTwo, levelTwo.items?.firstOrNull())
                            return
                        }
                    }
                }
                // Reached only when neither pass found a name containing the key.
                ToastUtils.showToast("无匹配结果")
            }
        }
    }

    /**
     * Fills the receiver with each selected model under KEY_CATEGORY_LEVEL_1..3 and with JSON maps
     * of categoryId and categoryName under first, second and third. An unset level yields nulls.
     * It returns the same Intent so it can be passed straight to setResult.
     */
    private fun Intent.toGetIntent(): Intent {
        this.putExtra("KEY_CATEGORY_LEVEL_1", viewModel.selectedLevel1.value)
        this.putExtra("KEY_CATEGORY_LEVEL_2", viewModel.selectedLevel2.value)
        this.putExtra("KEY_CATEGORY_LEVEL_3", viewModel.selectedLevel3.value)

        this.putExtra(
            "first", GsonHelper.toJson(
                mapOf<String, Any?>(
                    "categoryId" to viewModel.selectedLevel1.value?.categoryId,
                    "categoryName" to viewModel.selectedLevel1.value?.categoryName
                )
            )
        )
        this.putExtra(
            "second", GsonHelper.toJson(
                mapOf(
                    "categoryId" to viewModel.selectedLevel2.value?.categoryId,
                    "categoryName" to viewModel.selectedLevel2.value?.categoryName
                )
            )
        )
        this.putExtra(
            "third", GsonHelper.toJson(
                mapOf(
                    "categoryId" to viewModel.selectedLevel3.value?.categoryId,
                    "categoryName" to viewModel.selectedLevel3.value?.categoryName
                )
            )
        )

        val level1 = viewModel.selectedLevel1.value?.categoryId
        val level2 = viewModel.selectedLevel2.value?.categoryId
        val level3 = viewModel.selectedLevel3.value?.categoryId

        // Each id is passed to MmkvUtils.put with its LEVELn_CATEGORY_ID string, and null ids are
        // passed unchanged.
        MmkvUtils.put(level1, "LEVEL1_CATEGORY_ID", null)
        MmkvUtils.put(level2, "LEVEL2_CATEGORY_ID", null)
        MmkvUtils.put(level3, "LEVEL3_CATEGORY_ID", null)
        return this
    }

    /**
     * Back always reports RESULT_OK with whatever is currently selected. setResult must run before
     * super.onBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().toGetIntent())
        super.onBackPressed()
    }

    /**
     * Starts the first load; the observers registered in initData render the result.
     */
    override fun initView2() {
        viewModel.fetchData()
    }

    /**
     * Registers item views, wires the lists, search entries and tab listener, and then attaches
     * the LiveData observers.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // 初始化 RecyclerView 和适配器
        categoryLevel2Adapter.delegate.registerView(LevelCategoryModel::class.java) {
            CategoryLevel2View(this).apply {
                onCategorySelected = { model ->
                    selectLevel2(model)
                }
            }
        }
        categoryLevel3Adapter.delegate.registerView(LevelCategoryModel::class.java) {
            CategoryLevel3View(this).apply {
                // A level-3 tap builds the same extras as toGetIntent, but takes level 3 from the
                // tapped model. It then sets the result, writes the ids and closes the screen.
                onCategorySelected = { model ->
                    selectLevel3(model)
                    // 选中三级类目后带回结果并关闭页面
                    val intent = Intent()
                    intent.putExtra("KEY_CATEGORY_LEVEL_1", viewModel.selectedLevel1.value)
                    intent.putExtra("KEY_CATEGORY_LEVEL_2", viewModel.selectedLevel2.value)
                    intent.putExtra("KEY_CATEGORY_LEVEL_3", model)
                    intent.putExtra(
                        "first", GsonHelper.toJson(
                            mapOf<String, Any?>(
                                "categoryId" to viewModel.selectedLevel1.value?.categoryId,
                                "categoryName" to viewModel.selectedLevel1.value?.categoryName
                            )
                        )
                    )
                    intent.putExtra(
                        "second", GsonHelper.toJson(
                            mapOf(
                                "categoryId" to viewModel.selectedLevel2.value?.categoryId,
                                "categoryName" to viewModel.selectedLevel2.value?.categoryName
                            )
                        )
                    )
                    intent.putExtra(
                        "third", GsonHelper.toJson(
                            mapOf(
                                "categoryId" to model.categoryId,
                                "categoryName" to model.categoryName
                            )
                        )
                    )
                    setResult(Activity.RESULT_OK, intent)

                    val level1 = viewModel.selectedLevel1.value?.categoryId
                    val level2 = viewModel.selectedLevel2.value?.categoryId
                    val level3 = viewModel.selectedLevel3.value?.categoryId

                    MmkvUtils.put(level1, "LEVEL1_CATEGORY_ID", null)
                    MmkvUtils.put(level2, "LEVEL2_CATEGORY_ID", null)
                    MmkvUtils.put(level3, "LEVEL3_CATEGORY_ID", null)
                    finish()
                }
            }
        }
        binding.apply {
            rvLevel2.apply {
                adapter = categoryLevel2Adapter
                // Turns off item animations so the full notifyDataSetChanged refreshes redraw
                // without change animations.
                itemAnimator = null
            }
            rvLevel3.apply {
                adapter = categoryLevel3Adapter
                itemAnimator = null
            }
            // The icon and the clear button open search with an empty key, while the chip passes
            // its current text. All three return through request 1000.
            iconSearch.setDefaultClickListener {
                ARouter.getInstance().build("/seller/SellSearchCategoryPage")
                    .withString("searchKey", "").navigation(this@SelectCategoryActivityV2, 1000)
            }
            clSearch.setDefaultClickListener {
                val searchKey = binding.btnSearchHit.text.toSafeString()
                ARouter.getInstance().build("/seller/SellSearchCategoryPage")
                    .withString("searchKey", searchKey).navigation(this@SelectCategoryActivityV2, 1000)
            }
            iconClear.setDefaultClickListener {
                ARouter.getInstance().build("/seller/SellSearchCategoryPage")
                    .withString("searchKey", "").navigation(this@SelectCategoryActivityV2, 1000)
            }
            tabLeve1.addOnTabSelectedListener(object : MTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: MTabLayout.TabItem?) {
                    // While viewModel.initLevel is true, one selection event is skipped and the
                    // flag is cleared, so selectedLevel1 keeps its value. After that, the tab's
                    // tag becomes the selection, or null when the tag is not a LevelCategoryModel.
                    if (!viewModel.initLevel) {
                        viewModel.selectedLevel1.value = tab?.tag as? LevelCategoryModel
                    } else {
                        viewModel.initLevel = false
                    }
                }
            })
        }

        // Every emission clears and re-adds all tabs. The tab whose categoryId equals
        // selectedLevel1 is added as selected, and the tag keeps the model for onTabSelected.
        viewModel.level1CategoryList.observe(this) { level1List ->
            binding.tabLeve1.apply {
                clearTabs()
                level1List?.forEach { model ->
                    addTab(
                        newTab().apply {
                            text = model.categoryName
                            tag = model
                        },
                        model.categoryId == viewModel.selectedLevel1.value?.categoryId
                    )
                }
            }
        }
        viewModel.level2CategoryList.observe(this) { level2List ->
            categoryLevel2Adapter.setItems(level2List ?: emptyList())
            // indexOfFirst gives -1 when nothing is flagged, and scrollToLevelItem never scrolls
            // for -1.
            scrollToLevelItem(level2List?.indexOfFirst { it.isSelected == true } ?: -1, binding.rvLevel2)
        }

        viewModel.level3CategoryList.observe(this) { level3List ->
            categoryLevel3Adapter.setItems(level3List ?: emptyList())
            // Same as for level 2: the first flagged level-3 item is scrolled into view after the
            // adapter takes the new list.
            scrollToLevelItem(level3List?.indexOfFirst { it.isSelected == true } ?: -1, binding.rvLevel3)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, whatever the argument, and stores the binding
        // before any other member uses it.
        binding = ActivitySelectCategoryBinding.inflate(inflater, parent, false)
        return binding
    }
}
