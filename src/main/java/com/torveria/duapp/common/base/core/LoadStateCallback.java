/*
 * A callback with one method for each placeholder state a screen can show: loading, empty and no
 * network.
 */
package com.torveria.duapp.common.base.core;

public interface LoadStateCallback {
    void showLoading();

    void showEmpty();

    void showNoNetwork();
}
