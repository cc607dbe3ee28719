/*
 * Declares three no-argument callbacks: close, onConfirm and success.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

public interface DialogActionListener {
    void close();

    void onConfirm();

    void success();
}
