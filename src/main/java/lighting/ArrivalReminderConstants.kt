package lighting

/**
 * A launch task: one named piece of start-up work in the launch task graph. It becomes ready once
 * every task it depends on has finished; then the scheduler runs it, async tasks on the lighting
 * thread pool and the others on the main thread, and it hands on to the tasks behind it.
 */
open class ArrivalReminderConstants @JvmOverloads constructor(
    id: String?,
    async: Boolean = false
) : Runnable, Comparable<ArrivalReminderConstants> {

    val id: String = id ?: ""

    val isAsyncTask: Boolean = async

    /**
     * Higher runs first among ready tasks; anchors and what they wait for get Int.MAX_VALUE.
     */
    var priority: Int = 0

    /**
     * When the task became ready, in ms; among equal priorities the earlier runs first.
     */
    var executeTime: Long = 0L

    @Volatile
    var state: Int = IDLE
        private set

    val dependTasks = ArrayList<ArrivalReminderConstants>()

    val behindTasks = ArrayList<ArrivalReminderConstants>()

    val dependTaskName: MutableSet<String> = LinkedHashSet()

    /**
     * A held task that is ready waits until release(); the later init releases it.
     */
    @Volatile
    var deferred: Boolean = false

    private val unfinishedDepends = HashSet<String>()

    private val listeners = ArrayList<TaskStateListener>()

    private var runtime: TaskScheduler? = null

    /**
     * The work itself; processName is the name of the process that the launch runs in.
     */
    open fun onTaskRun(processName: String) {
    }

    /**
     * The processes that the task runs in; null runs it in every process.
     */
    open fun executeProcess(): Array<String>? = null

    fun addTaskListener(listener: TaskStateListener?) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * This task runs only after task has finished.
     */
    @Synchronized
    fun dependOn(task: ArrivalReminderConstants) {
        if (task === this || dependTasks.contains(task)) {
            return
        }
        dependTasks.add(task)
        dependTaskName.add(task.id)
        unfinishedDepends.add(task.id)
        task.behindTasks.add(this)
    }

    @JvmName("bindRuntime\$lighting_release")
    fun bindRuntime(runtime: TaskScheduler) {
        this.runtime = runtime
        for (listener in listeners) {
            listener.onTaskAdded(this)
        }
    }

    /**
     * Hands the task to the scheduler once it is ready; a task starts once.
     */
    @Synchronized
    fun start() {
        if (state != IDLE || unfinishedDepends.isNotEmpty() || deferred) {
            return
        }
        val scheduler = runtime ?: throw IllegalStateException("task $id is not bound to a scheduler")
        moveTo(START)
        executeTime = System.currentTimeMillis()
        for (listener in listeners) {
            listener.onTaskReady(this)
        }
        scheduler.enqueue(this)
    }

    fun release() {
        deferred = false
        start()
    }

    override fun run() {
        val scheduler = runtime
        moveTo(RUNNING)
        val processName = scheduler?.threadName ?: ""
        val processes = executeProcess()
        if (processes == null || processes.contains(processName)) {
            onTaskRun(processName)
        }
        moveTo(FINISHED)
        for (listener in listeners) {
            listener.onTaskFinished(this)
        }
        if (scheduler != null && scheduler.pendingIds.contains(id)) {
            // An anchor is released: the main-thread loop stops waiting once none is left.
            synchronized(scheduler.queueLock) {
                scheduler.pendingIds.remove(id)
                (scheduler.queueLock as Object).notifyAll()
            }
        }
        for (behind in ArrayList(behindTasks)) {
            behind.onDependFinished(this)
        }
    }

    private fun onDependFinished(task: ArrivalReminderConstants) {
        val ready = synchronized(this) {
            unfinishedDepends.remove(task.id)
            unfinishedDepends.isEmpty()
        }
        if (ready) {
            start()
        }
    }

    private fun moveTo(newState: Int) {
        state = newState
        runtime?.recordState(this)
    }

    override fun compareTo(other: ArrivalReminderConstants): Int = TaskComparator.compare(this, other)

    override fun toString(): String = "Task($id)"

    companion object {
        const val IDLE = 0
        const val START = 1
        const val RUNNING = 2
        const val FINISHED = 3

        @JvmField
        val taskComparator: Comparator<ArrivalReminderConstants> =
            Comparator { first, second -> TaskComparator.compare(first, second) }
    }
}
