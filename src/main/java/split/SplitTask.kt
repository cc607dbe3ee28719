package split

/**
 * One piece of work that the split-frame scheduler runs in a frame's spare time.
 */
class SplitTask(private val work: () -> Unit = {}) {

    /** Runs the task's work. */
    operator fun invoke() = work()

    /**
     * A SplitTask equals only itself, since each holds its own work.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitTask) {
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashing follows identity, matching equals.
        return System.identityHashCode(this)
    }

    /**
     * Each field prints a fixed value, so all instances render identically.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("SplitTask ")
        builder.append("[taskKey]=").append(null as Any?).append(" ")
        builder.append("[taskId]=").append(null as String?).append(" ")
        builder.append("[singleTaskThresholdTime]=").append(0)
            .append(" ")
        builder.append("[isSingle]=").append(false).append(" ")
        builder.append("[canBeSubTask]=").append(false)
        return builder.toString()
    }
}
