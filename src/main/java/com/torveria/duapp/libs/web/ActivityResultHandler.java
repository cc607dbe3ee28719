/*
 * Contract for receiving an activity result tied to one request code and replying through the JS
 * bridge callback.
 */
package com.torveria.duapp.libs.web;

import android.content.Intent;

public interface ActivityResultHandler {
    /**
     * activity返回的request code
     */
    int getRequestCode();

    /**
     * activity返回
     */
    void onActivityResult(int requestCode, int resultCode, Intent data, JsBridgeCallback callback);
}
