/*
 * Empty final class that declares no members.
 */
package com.torvivia.sdk;

public final class SdkConstants {
}
