/*
 * Declares an empty final class with no fields or methods.
 */
package com.torveria.duapp.libs.du_hawk.channels;

public final class EmptyChannelStubThree {
}
