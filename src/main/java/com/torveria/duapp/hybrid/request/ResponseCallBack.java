package com.torveria.duapp.hybrid.request;

/**
 * The body of a package info request, or why it failed.
 */
public interface ResponseCallBack {
    void onSuccess(String data);

    void onFail(RequestException e);
}
