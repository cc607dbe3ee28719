/*
 * An empty final class with no fields or methods, so it holds no state and has no behaviour.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

public final class ScanViewMarker {
}
