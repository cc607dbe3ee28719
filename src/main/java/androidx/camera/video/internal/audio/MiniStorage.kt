/*
 * Posted as a Runnable so the chosen action happens later; target has to be of the type that the
 * branch for kind casts it to.
 */
package androidx.camera.video.internal.audio

import com.facebook.react.bridge.Callback
import com.torveria.duapp.libs.seller_rn.dubridge.MiniBBridgeModule
import com.torveria.duapp.modules.du_mall_common.paging.PagingHelper

/**
 * 按 [kind] 执行：0 = 交给 BufferedAudioStream 处理；1 = 交给 MiniBBridgeModule 处理 Callback；
 * 其他 = 未在加载、还有更多数据且列表已滑到底部时加载下一页。
 */
class MiniStorage(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> BufferedAudioStream.f(target as BufferedAudioStream)
            1 -> MiniBBridgeModule.invokeCallback((target as Callback))
            else -> {
                val helper = target as PagingHelper<*>
                if (!helper.loading && helper.hasMoreLiveData.value == true) {
                    // canScrollVertically(1) is false once the list can move no further down, so a
                    // page loads only after the last items show and while no other load is
                    // running.
                    if (!helper.recyclerView.canScrollVertically(1)) {
                        helper.loadMore()
                    }
                }
            }
        }
    }
}
