package app.swipe;

/**
 * Receives the load-more trigger of the swipe layout (its d field); finishLoadingMore ends the
 * load-more indicator once the page has its data.
 */
public
interface OnLoadMoreListener
{
	void onLoadMore();

	void finishLoadingMore();
}
