/*
 * ReactCallback implementation that declares no members, adding nothing beyond the interface.
 */
package com.torveria.duapp.libs.seller_rn;

import mini.ReactCallback;

public final class EmptyReactCallback implements ReactCallback {
}
