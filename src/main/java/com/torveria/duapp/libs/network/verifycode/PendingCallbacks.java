package com.torveria.duapp.libs.network.verifycode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One static list shared by every launch, so a single result drains all waiting callbacks.
 */
public final class PendingCallbacks {
    // Callbacks waiting for the result of the cloud verification.
    public static final ArrayList<Function1<Boolean, Unit>> callbacks = new ArrayList<>();
}
