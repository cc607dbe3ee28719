/*
 * Decides whether the first-bid guide should show, using the shared view model and handled flag
 * from SellerSellerSkuGuideHit. getHitType answers WAIT until a response has been handled, then
 * CANCEL. fetchHitType suspends on the callback-based request, splits the returned items between
 * two view-model holders, and resumes with NEW only when the server flag is set and an item list
 * came back.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller

import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.guide.model.FirstBidGuideModel
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitFetcher
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FirstBidGuideHit(activity: AppCompatActivity) : SellerSellerSkuGuideHit(activity), HitFetcher {
    override fun getHitType(): HitType {
        // handled is set by fetchHitType on any non-null response, so after one such response this
        // hit always reports CANCEL.
        if (handled) return HitType.CANCEL
        return HitType.WAIT
    }

    override suspend fun fetchHitType(): HitType {
        return suspendCancellableCoroutine { coroutine ->
            SellerBidFacade.getFirstBidGuideOperation("1", object : ToastErrorCallback<FirstBidGuideModel>() {
                override fun onSuccess(model: FirstBidGuideModel?) {
                    super.onSuccess(model)
                    model?.let {
                        // Set before the flag check, so a response with flag false also ends later
                        // rounds.
                        handled = true
                        if (it.flag) {
                            // Splits items into two disjoint lists: types 15, 16, 18 and 19 go to
                            // guideInfoListLiveData, all others go to guideInfoList. For example,
                            // types [3, 15, 19] give [3] and [15, 19].
                            it.newAppGuideItems?.let { newAppGuideItems ->
                                viewModel.value.guideInfoList.value = newAppGuideItems.filter { item ->
                                    item.type != 15 &&
                                            item.type != 16 &&
                                            item.type != 18 &&
                                            item.type != 19
                                }
                                viewModel.value.guideInfoListLiveData.value = newAppGuideItems.filter { item ->
                                    item.type == 15 ||
                                            item.type == 16 ||
                                            item.type == 18 ||
                                            item.type == 19
                                }
                                coroutine.resume(HitType.NEW)
                            } ?: coroutine.resume(HitType.CANCEL)
                        } else {
                            coroutine.resume(HitType.CANCEL)
                        }
                    } ?: coroutine.resume(HitType.CANCEL)
                }

                // A business error cancels the hit but leaves handled false.
                override fun onBzError(error: SimpleErrorMsg<FirstBidGuideModel>?) {
                    super.onBzError(error)
                    coroutine.resume(HitType.CANCEL)
                }
            })
        }
    }
}
