/*
 * Loads the merchant grade page through SellerFacade, using a cache kept per logged-in user, and
 * turns each page result into two outputs: the grade list and an ordered list of page cards. The
 * init block registers the pageResult observer first and only then calls fetchData, so the first
 * result, cached or live, is already observed. PageRequestCallback reports the outcome into the
 * base class's pageResult. Business errors show a toast only when no successful data is being
 * shown.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.model.SimpleErrorMsg
import ui.state.BasicLoadable
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.hasSuccessData
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.DuLogoModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeInfoPageModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeRights
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradesModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GrowthMonthModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GrowthTaskLabelModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.AgTaskButtonModel
import app.router.ServiceLocator

/**
 * 商家等级
 */
class GradeInfoPageViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel<GradeInfoPageModel>(application) {

    /**
     * 等级列表
     */
    val gradesLiveData = MutableLiveData<GradesModel>()

    /**
     * 等级对应权益
     */
    val gradeRightsLiveData = MutableLiveData<GradeRights>()

    /**
     * 页面的card
     */
    val pageItemsLiveData = MutableLiveData<List<Any>>()

    /**
     * 缓存策略
     */
    val cacheStrategy: Lazy<BasicLoadable<GradeInfoPageModel>> = lazy {
        // The cache key adds the account user id to a fixed prefix, so each user's page is cached
        // apart; being lazy, the account service is first read on the first fetch.
        BasicLoadable("merchant_grades_" + ServiceLocator.getAccountService().userId)
    }

    init {
        observePageResult(pageResult) {
            val response = it.data!!
            gradesLiveData.value = GradesModel(response.grades, response.gradeRuleAppExplain)
            val pageItems = mutableListOf<Any>()
            // The growth card always comes first; when growth is null the card is still added,
            // with every field null.
            pageItems += GrowthMonthModel(
                merchantGmv = response.growth?.merchantGmv,
                performanceRate = response.growth?.performanceRate,
                bootPromptText = response.growth?.bootPromptText,
                growthProgress = response.growth?.growthProgress
            )
            val taskItems = mutableListOf<Any>()
            // Only the five listed cardShowType values become task buttons; any other value is
            // dropped, and a null task list gives no tasks.
            taskItems.addAll(response.relocatingTaskModel?.taskList?.mapNotNull { taskModel ->
                when (taskModel.cardShowType) {
                    "NOT_STARTED", "IN_LIQUIDATION", "PROGRESS", "RECEIVE_TASK", "DETAIL" ->
                        AgTaskButtonModel(taskModel)
                    else -> null
                }
            }.orEmpty())
            // The label goes on top only when at least one task remains, e.g. three tasks of which
            // two have known types give a label plus two buttons; with none, no label is shown.
            if (taskItems.isNotEmpty()) {
                taskItems.add(0, GrowthTaskLabelModel(response.relocatingTaskModel?.showRedPoint))
            }
            pageItems.addAll(taskItems)
            // The logo flag is the inverse of isUp, and it defaults to true when the task model or
            // isUp is null.
            pageItems += DuLogoModel(response.relocatingTaskModel?.isUp?.let { !it } ?: true)
            pageItemsLiveData.value = pageItems
        }
        fetchData()
    }

    /**
     * 获取数据 包括 等级列表信息以及等级对应权益
     */
    fun fetchData() {
        SellerFacade.getGradesDetail(
            PageRequestCallback<GradeInfoPageModel>(this)
                .withCache(cacheStrategy.value)
        )
    }

    inner class PageRequestCallback<T>(model: BaseViewModel<T>) :
        BaseViewModel.PageLoadCallback<T>(model, true, false, null) {

        override fun onBzError(error: SimpleErrorMsg<T>?) {
            super.onBzError(error)
            // If an earlier success, such as cached data, is already on screen, the error stays
            // silent and the toast shows only on an empty page.
            if (!pageResult.value.hasSuccessData()) { // 数据为空时才给toast
                ToastUtils.showToast(error?.message)
            }
        }
    }
}
