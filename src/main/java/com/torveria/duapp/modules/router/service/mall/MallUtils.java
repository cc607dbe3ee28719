/*
 * Final class with no members, so it holds no state or methods.
 */
package com.torveria.duapp.modules.router.service.mall;

public final class MallUtils {
}
