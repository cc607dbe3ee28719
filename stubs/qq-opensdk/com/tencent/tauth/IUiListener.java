// Stand-in for the QQ open SDK (not served by the registry): the members the project calls.
package com.tencent.tauth;

/** Result of one SDK call (share, publish). */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
