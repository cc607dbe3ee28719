/*
 * Success takes Object; the typed subinterfaces add their own overloads.
 */
package com.torveria.duapp.common.helper.locationsearch;

public interface ResultCallback<T> {
    void onSuccess(Object result);

    void onFailure(int errno, String error);
}
