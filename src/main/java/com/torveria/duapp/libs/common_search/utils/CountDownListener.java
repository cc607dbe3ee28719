/*
 * Callbacks from SearchCountDownTimer: onTick per interval, onFinish once time runs out.
 */
package com.torveria.duapp.libs.common_search.utils;

public interface CountDownListener {
    void onFinish();

    void onTick();
}
