package com.torveria.duapp.photoviewer.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.du_component.util.MutableStateLiveData
import com.torveria.duapp.photoviewer.facade.PhotoViewApi
import com.torveria.duapp.photoviewer.model.PhotoItemModel
import com.torveria.duapp.photoviewer.model.PhotoPageParamsBean
import com.torveria.duapp.photoviewer.model.SimilarEntranceItemModel
import com.torveria.duapp.photoviewer.model.SimilarEntranceModel
import com.torveria.duapp.photoviewer.model.SimilarRequestBean

/** What the photo dialog's controls follow: the page zoomed in, the description scrolled. */
data class PhotoDialogState(
    val isScaled: Boolean = false,
    val isScrolled: Boolean = false,
    /** Whether the controls fade out when the page zooms in. */
    val animateScaleHide: Boolean = true
)

/** One-off requests from the pages to the dialog that hosts them. */
sealed class PhotoDialogSideEffect {
    object Dismiss : PhotoDialogSideEffect()
}

/**
 * The state that a photo dialog shares with its pages: the items and the current page, the page
 * parameters, the zoom / scroll state and the find-similar entrances of the images.
 */
class PhotoDialogViewModel : ViewModel() {
    var itemDataArrayList: ArrayList<PhotoItemModel> = arrayListOf()
    var currentPage = 0
    var photoPageParamsBean: PhotoPageParamsBean? = null

    /** True until the first page has run its entry (scaling) once. */
    var isFirstIn = true
    var isFeedDetail = false

    val state = MutableStateLiveData(PhotoDialogState())
    val sideEffect = MutableLiveData<PhotoDialogSideEffect>()

    /** Posted true when the page may take touches again after a find-similar request. */
    val photoPageCanTouchLiveData = MutableLiveData<Boolean>()
    val clickFindSimilarLiveData = MutableLiveData<Boolean>()

    /** All entrances answered so far, across the images. */
    val similarResultLiveData = MutableLiveData<SimilarEntranceModel?>()

    /** Request state by image url: 1 running, 2 answered. */
    private val similarRequests = HashMap<String, SimilarRequestBean>()

    var isScrolled: Boolean
        get() = state.value.isScrolled
        set(value) {
            state.value = state.value.copy(isScrolled = value)
        }

    fun setScaled(scaled: Boolean, animateScaleHide: Boolean = true) {
        state.value = state.value.copy(isScaled = scaled, animateScaleHide = animateScaleHide)
    }

    fun dismiss() {
        sideEffect.value = PhotoDialogSideEffect.Dismiss
    }

    /** The button shows for an image whose answered entrance is on, when the page allows it. */
    fun imageIsShowSimilarButton(url: String?): Boolean {
        if (url.isNullOrEmpty() || photoPageParamsBean?.canShowSimilarButton != true) {
            return false
        }
        return similarResultLiveData.value?.list?.any { it.imgUrl == url && it.entrance == 1 } == true
    }

    /** Asks once per image whether the page at [position] shows a find-similar entrance. */
    fun requestSimilarShowEntrance(position: Int, fragment: Fragment) {
        val params = photoPageParamsBean ?: return
        if (!params.canShowSimilarButton) {
            return
        }
        val url = params.photoPageImageBeanList?.getOrNull(position)?.originUrl ?: return
        if (similarRequests[url] != null) {
            return
        }
        val request = SimilarRequestBean(1)
        similarRequests[url] = request
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(PhotoViewApi::class.java).similarShowEntrance(
                pairsToParams("imgUrl" to url, "contentId" to params.contentId)
            ),
            object : ToastErrorCallback<SimilarEntranceModel>(fragment) {
                override fun onSuccess(data: SimilarEntranceModel?) {
                    super.onSuccess(data)
                    request.requestStatus = 2
                    val answered = ArrayList<SimilarEntranceItemModel>()
                    similarResultLiveData.value?.list?.filterTo(answered) { it.imgUrl != url }
                    data?.list?.let { answered.addAll(it) }
                    similarResultLiveData.value = SimilarEntranceModel(answered)
                }

                override fun onFinish() {
                    super.onFinish()
                    // A failed request may be asked again on the next visit to the page.
                    if (request.requestStatus != 2) {
                        similarRequests.remove(url)
                    }
                    photoPageCanTouchLiveData.value = true
                }
            }.withoutToast()
        )
    }
}
