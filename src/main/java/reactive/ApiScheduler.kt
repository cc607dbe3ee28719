package reactive

/**
 * The network layer's name for an RxJava 2 scheduler, beside ApiCall: the request helpers
 * subscribe on and observe on one (Schedulers.io(), the main-thread scheduler).
 */
typealias ApiScheduler = io.reactivex.Scheduler
