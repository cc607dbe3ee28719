/*
 * Callback with a single onEvent method that takes no arguments; the type parameter T appears in
 * no method.
 */
package com.torveria.duapp.hawk.event;

public interface EventCallback<T> {
    void onEvent();
}
