/*
 * Tencent SDK IUiListener whose complete, error and cancel callbacks all ignore their input.
 */
package app.share.callback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class QqUiListener implements IUiListener {
	public void onComplete(Object response) {

	}

	public void onError(UiError error) {

	}

	public void onCancel() {

	}
}
