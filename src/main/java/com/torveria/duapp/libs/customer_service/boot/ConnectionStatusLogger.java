/*
 * Stateless shared consumer that traces each ConnectionStatus by its enum name under the
 * "DuSocketBoot" tag, and throws ClassCastException for any other type.
 */
package com.torveria.duapp.libs.customer_service.boot;

import app.tracking.Log2;

import com.torvivia.sdk.entity.ConnectionStatus;

import common.function.ThrowingConsumer;

public final class ConnectionStatusLogger<T> implements ThrowingConsumer {
    public static final ConnectionStatusLogger INSTANCE = new ConnectionStatusLogger<>();

    @Override
    public final void accept(Object obj) {
        Log2.infoIf("DuSocketBoot", "ConnectionStatus : " + ((ConnectionStatus) obj).name(), true);
    }
}
