/*
 * Shows a floating back-to-top image over the search result list once the user scrolls past the
 * first twelve items, and posts its clicks and exposures as UniSearchBackTopEvent on the view
 * model's flowBusCore. The constructor takes the list and content frame from the fragment's
 * binding. The image and its exposure helper are built lazily. onViewCreated registers a scroll
 * listener. The first scroll that finds a GridLayoutManager attaches the image and wires the
 * exposure callback. Every such scroll after that shows or hides the image by the last visible
 * position.
 */
package com.torveria.duapp.modules.du_mall_common.search.func

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchBackTopEvent
import com.torveria.duapp.modules.du_mall_common.search.ui.UniversalSearchResultFragment
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSRViewModel
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.page.FragmentViewCallback
import app.host.HostConfig

class UniversalOtherFunc(fragment: UniversalSearchResultFragment<*>) : FragmentViewCallback(fragment, true) {

    private val recyclerView: RecyclerView
    private val container: FrameLayout
    private val viewModelLazy: Lazy<UniversalSRViewModel>
    private val backTopViewLazy: Lazy<DuImageLoaderView>
    private val exposureHelperLazy: Lazy<ViewExposureHelper>
    private val scrollListener: RecyclerView.OnScrollListener
    private var backTopView: DuImageLoaderView? = null

    init {
        // Throws if the fragment's binding is still null, so this callback must be built after the
        // binding exists.
        val binding = fragment.binding!!
        recyclerView = binding.resultList
        container = binding.contentFrame
        viewModelLazy = fragment.viewModels<UniversalSRViewModel>()
        // NONE skips locking; the view is reached only from the scroll listener and its own click,
        // which run on the main thread.
        backTopViewLazy = lazy(LazyThreadSafetyMode.NONE) {
            DuImageLoaderView(fragment.requireContext()).apply {
                loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/app/du_mall_search/ic_search_back_top.png")
                    .load()
                // Starts hidden, so it stays out of sight until the first position check in
                // onScrolled.
                visibility = View.GONE
                setDefaultClickListener {
                    // Jumps to the first item without animation, then posts the event with the
                    // current sortName and true.
                    recyclerView.scrollToPosition(0)
                    viewModelLazy.value.flowBusCore?.post(
                        UniSearchBackTopEvent(viewModelLazy.value.sortName, true)
                    )
                }
            }
        }
        // Reading this lazy also creates the back-top view, since the helper watches that view.
        exposureHelperLazy = lazy(LazyThreadSafetyMode.NONE) {
            ViewExposureHelper(
                fragment,
                getBackTopView(),
                "SearchOtherFuncCallBack"
            )
        }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    // The back-to-top button is attached lazily on the first scroll
                    if (backTopView == null) {
                        // This field only marks that attachment has happened; the view itself
                        // always comes from the lazy.
                        backTopView = getBackTopView()
                        // The block sets gravity so the image sits in the frame's bottom-end
                        // corner.
                        container.addToFrameLayout(getBackTopView(), 48, 48, 0, 0, 15, 75) { _, _ ->
                            gravity = Gravity.BOTTOM or Gravity.END
                        }
                        // Exposures post the event with false, unlike the click, which posts true.
                        exposureHelperLazy.value.exposureDelegate.exposureCallback = {
                            viewModelLazy.value.flowBusCore?.post(
                                UniSearchBackTopEvent(viewModelLazy.value.sortName, false)
                            )
                        }
                        // Unsuspended only after the callback is set, so reported exposures reach
                        // it.
                        exposureHelperLazy.value.setSuspended(false)
                    }
                    // Keeps the state before this scroll so the GONE-to-VISIBLE change can be
                    // caught.
                    var visible = getBackTopView().visibility == View.VISIBLE
                    // For example, a last visible position of 11 hides the image and 12 shows it.
                    getBackTopView().visibility =
                        if (lastVisibleItemPosition <= 11) View.GONE else View.VISIBLE
                    // Tracking is re-enabled only on the change to visible, not on every scroll
                    // while it stays visible.
                    if (getBackTopView().visibility == View.VISIBLE && !visible) {
                        exposureHelperLazy.value.setEnabled(true)
                    }
                }
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Nothing is attached here; the image appears only after the first scroll event.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onViewDestroyed() {

    }

    private fun getBackTopView() = backTopViewLazy.value
}
