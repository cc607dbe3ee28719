/*
 * Holds three fixed long timeouts of 850, 500 and 300 that no instance can change.
 */
package com.torveria.duapp.modules.rn;

public final class TimeoutConfig {
    public final long totalTimeout = 850;
    public final long longTimeout = 500;
    public final long mediumTimeout = 300;
}
