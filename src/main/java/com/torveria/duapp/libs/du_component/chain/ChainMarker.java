/*
 * Final class with no members, holding no state or behaviour.
 */
package com.torveria.duapp.libs.du_component.chain;

public final class ChainMarker {
}
