/*
 * Declares five bodiless callbacks; only onProgress takes arguments, an int and a boolean.
 */
package app.swipe;

public
interface SwipeStateListener
{
	void onPrepare();

	void onProgress(int progress, boolean offsetLimited);

	void onRelease();

	void onLoading();

	void complete();
}
