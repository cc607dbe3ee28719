/*
 * Load callbacks: onStart and onFailure receive the URL, onSuccess the result.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

public interface LoadListener<T> {
    void onStart(String url);

    void onSuccess(T t);

    void onFailure(String url);
}
