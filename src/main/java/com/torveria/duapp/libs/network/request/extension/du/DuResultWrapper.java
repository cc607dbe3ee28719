/*
 * Final generic class with no fields or methods; E must extend DuApiException.
 */
package com.torveria.duapp.libs.network.request.extension.du;

public final class DuResultWrapper<T, E extends DuApiException> {
}
