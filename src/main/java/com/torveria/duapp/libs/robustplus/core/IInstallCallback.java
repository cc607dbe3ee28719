package com.torveria.duapp.libs.robustplus.core;

/** Told how a patch install ended: whether it applied, whether it validated, and the message. */
public interface IInstallCallback {
    void installResult(boolean success, boolean validate, String msg);
}
