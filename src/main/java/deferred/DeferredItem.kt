package deferred

/**
 * One layout that the X2C view cache builds ahead of its use; [state] is the stage it has reached,
 * which the cache's filters pick items by.
 */
class DeferredItem(var state: Int = 0)
