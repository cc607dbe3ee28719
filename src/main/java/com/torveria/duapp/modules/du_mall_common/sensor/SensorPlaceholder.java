/*
 * Declares an empty class with no fields or methods.
 */
package com.torveria.duapp.modules.du_mall_common.sensor;

public final class SensorPlaceholder {
}
