package com.torveria.duapp.modules.du_mall_account.ui;

import io.reactivex.functions.Consumer;

/**
 * Subscriber of a permission request: it is handed whether the permission was granted.
 */
public interface ActivityResultCallback2 extends Consumer<Boolean> {
}
