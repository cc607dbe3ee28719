/*
 * Empty final class with no fields, methods or state.
 */
package com.torveria.duapp.common.utils.devicelevel;

public final class DeviceLevelHolder {
}
