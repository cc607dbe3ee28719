/*
 * Out-parameter that shouldCatchCrash fills with the configured rule it matched, or null.
 */
package com.torveria.duapp.core.heiner.crash;

public final class CrashCatchHolder {
  public CrashCatchInfo catchInfo;
}
