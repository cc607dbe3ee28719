/*
 * A Kotlin predicate that matches any DownloadTask whose entry id equals the captured task's id,
 * and any other argument type fails the cast.
 */
package app.download2;

import kotlin.jvm.functions.Function1;

public final class DownloadTaskIdPredicate implements Function1 {
    public final DownloadTask task;

    public DownloadTaskIdPredicate(DownloadTask downloadtask) {
        task = downloadtask;
    }

    @Override
    public final Object invoke(Object obj) {

        return ((DownloadTask)obj).entry.getId().equals(task.entry.getId());
    }
}
