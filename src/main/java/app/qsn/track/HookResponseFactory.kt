package app.qsn.track

/** A scene's own handler factory (QsnTrackParams.hook): QsnHelper asks it before the registered factories; no caller sets one yet. */
interface HookResponseFactory : TriggerFactory
