/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

public final class RttPlaceholder {
}
