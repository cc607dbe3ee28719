/*
 * Declares one no-argument callback, onRefresh, that returns nothing.
 */
package app.swipe;

public
interface OnRefreshCallback
{
	void onRefresh();
}
