package player.bridge;

import emitter.EventEmitter;

/**
 * Another empty final EventEmitter subclass, a type distinct from DefaultEmitterA.
 */
public final class DefaultEmitterB extends EventEmitter {
}
