/*
 * Callbacks for a share action's start, success, cancel and error, each given the target media,
 * with the error also given its cause.
 */
package app.share.callback;

import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

public interface ShareCallback {
	void onShareStart(SHARE_MEDIA media);

	void onShareSuccess(SHARE_MEDIA media);

	void onShareCancel(SHARE_MEDIA media);

	void onShareError(SHARE_MEDIA media, Throwable throwable);
}
