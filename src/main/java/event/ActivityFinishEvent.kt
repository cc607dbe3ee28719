package event

/**
 * Posted on EventBus once a want-buy is submitted (WBSSubmitHelper); the ask-price detail page
 * (AskPriceDetailFragmentV2) finishes its activity when it hears it.
 */
class ActivityFinishEvent
