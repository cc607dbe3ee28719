package player.bridge;

import emitter.EventEmitter;

/**
 * Final EventEmitter subclass adding nothing; it only gives this emitter its own type.
 */
public final class DefaultEmitterA extends EventEmitter {
}
