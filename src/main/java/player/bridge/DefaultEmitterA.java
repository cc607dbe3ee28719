package player.bridge;

import sls.LogResult;

/**
 * Final LogResult subclass adding nothing; it only gives this emitter its own type.
 */
public final class DefaultEmitterA extends LogResult {
}
