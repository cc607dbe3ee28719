package app.qsn.track

/**
 * What a questionnaire trigger gives back: a TriggerResult, or a DeferredTriggerHandler to await
 * one. None stands for no result.
 */
interface QsnResult {
    object None : QsnResult
}
