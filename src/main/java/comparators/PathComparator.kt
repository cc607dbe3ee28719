package comparators

import com.torveria.duapp.libs.networkdiagnose.tasks.TraceRouteTask

/** Orders a trace route's hops by their hop number (TTL), nearest first. */
class PathComparator : Comparator<TraceRouteTask.Path> {
    override fun compare(a: TraceRouteTask.Path, b: TraceRouteTask.Path): Int = a.hop.compareTo(b.hop)
}
