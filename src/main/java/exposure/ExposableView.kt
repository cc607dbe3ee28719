package exposure

/** A view told when a page's exposure helper sees it on screen (AutoFollowPriceActivityV2's targets). */
interface ExposableView {
    fun onExposed()
}
