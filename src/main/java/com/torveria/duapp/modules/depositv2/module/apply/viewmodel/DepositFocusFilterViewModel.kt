/*
 * Loads the deposit focus filter conditions and turns each page result into the level-1 category
 * list and the initial set of selected activity codes. Selected codes in filterList and the
 * category in currentCategory are combined into a comma-joined name string in filterSensorList.
 * currentCategory should be set before the result arrives, because init reads it at that moment.
 * Otherwise filterList starts empty.
 */
package com.torveria.duapp.modules.depositv2.module.apply.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.apply.model.CategoryLevelModel
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectionFilterModel
import com.torveria.duapp.modules.du_mall_common.api.getData
import com.torveria.duapp.modules.du_mall_common.utils.combine2
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri

class DepositFocusFilterViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<DepositCollectionFilterModel>(application) {

    // 一级品类
    private val _categoryLevel1List = MutableLiveData<List<CategoryLevelModel>>()
    val categoryLevel1List: LiveData<List<CategoryLevelModel>> = _categoryLevel1List

    var pageNum: Int = 0

    // 当前一级品类
    val currentCategory = MutableLiveData<CategoryLevelModel>()

    // 本地已选删选列表
    val filterList = MutableLiveData<ArrayList<String>>()

    /**
     * Keeps the current category's activity types whose code is in the selected list, then joins
     * their names with commas. A null category or activity list gives null. For example, selected
     * ["A"] with types A "x" and B "y" gives "x".
     */
    val filterSensorList: LiveData<String?> = filterList.combine2(currentCategory) { list, categoryModel ->
        val activityArray = categoryModel?.activityTypeList?.filter { ativity ->
            list?.contains(ativity.code) == true
        } ?: return@combine2 null

        activityArray?.map { it.name }?.joinToString(",")
    }

    // 监听列表相关刷新操作
    val refresh = MutableLiveData<Boolean>()

    init {
        // Runs on every page result, not just the first.
        pageResult.observeForever {
            val dataModel = it.getData()

            //区页面全部筛选的数据源
            _categoryLevel1List.setValue(dataModel?.categoryLevel1List ?: emptyList())

            //初始化已选状态
            filterList.value = ArrayList(currentCategory.value?.activityTypeList
                ?.filter { it.selected == true }
                ?.map { it.code ?: "" } ?: emptyList())
        }
    }

    /**
     * The response comes back through pageResult, which the init observer handles.
     */
    fun fetchData() {
        DepositFacadeV2.filterCondition(
            PageLoadCallback(
                this,
                true
            )
        )
    }

    /**
     * Gives "" when the "source" argument is absent, never null.
     */
    fun getSource() : String{
        return loadArgFromUri("source", String::class.java, savedStateHandle) ?: ""
    }
}
