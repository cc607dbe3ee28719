package player.bridge;

import sls.LogResult;

/**
 * Another empty final LogResult subclass, a type distinct from DefaultEmitterA.
 */
public final class DefaultEmitterB extends LogResult {
}
