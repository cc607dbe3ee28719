/*
 * Drives a three-level category picker: fetchData requests the category tree, and the pageResult
 * observer picks the first level-1 selection and publishes the level-1 list. Each change to
 * selectedLevel1 or selectedLevel2 then runs through map1 to produce the next level's list and set
 * its default selection. That chain is how selectedLevel2 and selectedLevel3 get filled. An
 * initial choice prefers an id from the screen arguments or from MMKV storage, and falls back to
 * the first item.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.unwrapResult
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.CategoryListModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel

/**
 * 商品类型
 */
class SelectCategoryViewModel(application: Application, private val stateHandle: SavedStateHandle) : BaseViewModel<CategoryListModel>(application) {
    private val _level1CategoryList = MutableLiveData<List<LevelCategoryModel>?>()
    val level1CategoryList: LiveData<List<LevelCategoryModel>?> = _level1CategoryList

    /**
     * Writing to this starts the level-2 mapping below, which in turn sets selectedLevel2 and so
     * starts the level-3 mapping.
     */
    val selectedLevel1 = MutableLiveData<LevelCategoryModel>()
    /**
     * While true, the level mappings look for the target ids in level2CategoryId and
     * level3CategoryId. While false, they always take the first child.
     */
    var initLevel = true


    /**
     * For example, if the items have ids [10, 20, 30] and level2CategoryId is 20, item 20 is
     * selected. If 20 is missing, item 10 is selected. A null level or an empty item list leaves
     * no selection.
     */
    val level2CategoryList = selectedLevel1.map1 {
        selectedLevel2.value = if (initLevel) {
            it?.items?.firstOrNull {
                it.categoryId == level2CategoryId
            } ?: it?.items?.firstOrNull()
        } else {
            it?.items?.firstOrNull()
        }
        // The isSelected flags are rewritten on every run, so only the item matching the new
        // selection stays marked.
        it?.items?.forEach {
            it.isSelected = it.categoryId == selectedLevel2.value?.categoryId
        }

        it?.items
    }
    val selectedLevel2 = MutableLiveData<LevelCategoryModel>()


    val level3CategoryList = selectedLevel2.map1 {
        selectedLevel3.value = if (initLevel) {
            it?.items?.firstOrNull {
                it.categoryId == level3CategoryId
            } ?: it?.items?.firstOrNull()
        } else {
            it?.items?.firstOrNull()
        }
        it?.items?.forEach {
            it.isSelected = it.categoryId == selectedLevel3.value?.categoryId
        }

        it?.items
    }
    val selectedLevel3 = MutableLiveData<LevelCategoryModel>()

    init {
        // observeForever is not tied to a lifecycle, so this observer stays registered for as long
        // as pageResult exists.
        pageResult.observeForever(Observer<ApiResult<CategoryListModel>> { result ->
            result.unwrapResult()?.let { cd ->
                selectedLevel1.value = cd.categoryList?.firstOrNull {
                    it.categoryId == level1CategoryId
                } ?: cd.categoryList?.firstOrNull()

                _level1CategoryList.value = cd.categoryList
            }
        })
    }

    fun fetchData() {
        // The callback is built with true, the same flag the Suggest view models pass as
        // isRefresh.
        SellerFacade.getLevel2CategoryList(3, false, "on_shelf_apply", getAppApplyType(), BaseViewModel.PageLoadCallback(this, true))
    }

    private fun getAppApplyType(): Int {
        val type = loadArgFromUri("", Int::class.javaObjectType, stateHandle)
        // Defaults to 1 when no argument is present.
        return type ?: 1
    }

    val level1CategoryId: Long
        get() {
            // An argument wins. Otherwise the MMKV value is used, with 0 as the default.
            val categoryId = loadArgFromUri("", Long::class.javaObjectType, stateHandle)
            return categoryId
                    ?: (MmkvUtils.get(0L, "LEVEL1_CATEGORY_ID", null) as Long)
        }

    val level2CategoryId: Long
        get() {
            val categoryId = loadArgFromUri("", Long::class.javaObjectType, stateHandle)
            return categoryId
                    ?: (MmkvUtils.get(0L, "LEVEL2_CATEGORY_ID", null) as Long)
        }

    val level3CategoryId: Long
        get() {
            val categoryId = loadArgFromUri("", Long::class.javaObjectType, stateHandle)
            return categoryId
                    ?: (MmkvUtils.get(0L, "LEVEL3_CATEGORY_ID", null) as Long)
        }
}
