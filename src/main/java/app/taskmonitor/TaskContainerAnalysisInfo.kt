/*
 * Carries no fields: any two instances compare equal, and toString returns a fixed text listing
 * null and zero values.
 */
package app.taskmonitor

class TaskContainerAnalysisInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskContainerAnalysisInfo) return false
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "TaskContainerAnalysisInfo(className=null, taskNum=0, showNum=0, queueSizeWhenDestroy=0, createTime=0, activeTimeAfterFirstTask=null, status=null)"
}
