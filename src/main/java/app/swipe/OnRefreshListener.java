package app.swipe;

/**
 * Receives the refresh trigger; its single method lets a lambda implement it.
 */
public
interface OnRefreshListener
{
	/**
	 * A callback for when the refresh event is triggered.
	 */
	void onRefresh();
}
