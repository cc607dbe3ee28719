/*
 * Shared update state read by AppUpdateEvent; null means none.
 */
package com.torveria.duapp.libs.update;

public final class UpdateStateHolder {

    public static UpdateState state;

    public interface UpdateState {}
}
