package app.qsn.track

/** Hands a survey trigger a prepared response in place of the server's (QsnTrackParams.hook); no caller sets one yet. */
interface HookResponseFactory
