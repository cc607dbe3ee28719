/*
 * Groups the entries behind one load request together with its load timer and its progress state.
 * DownloadQueue calls startLoad each time a load task of this group succeeds.
 */
package app.download2;

import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin.RepayMinTask;

import app.reflect.Logger2;
import app.reflect.ThreadDispatcher;
import app.report.FenririaLoadTimer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadGroup {
    public FenririaLoadTimer loadState;
    public DownloadProgressState progress;
    public String tag;
    public FenririaEntry entry;
    /**
     * A raw list of FenririaEntry, and DownloadTask.isSameTask compares it element by element.
     */
    public ArrayList entries;
    public AtomicInteger counter;

    /**
     * Logs the entry names, for example "start load [a,b,]" with a trailing comma, or "[]" when
     * entries is null, and then passes this group to RepayMinTask on the async dispatcher.
     */
    public final void startLoad() {
        final StringBuilder sb = new StringBuilder();
        sb.append("start load ");
        if(entries == null) {
            sb.append("[]");
        }
        else {
            StringBuilder sb1 = new StringBuilder();
            sb1.append("[");
            Iterator iter = entries.iterator();
            while(iter.hasNext()){
                FenririaEntry ent = (FenririaEntry) iter.next();
                sb1.append(ent.getName());
                sb1.append(",");
            }
            sb1.append("]");
            sb.append(sb1.toString());
        }
        final String infoString = sb.toString();
        Logger2.info(infoString);

        ThreadDispatcher.runAsync(new RepayMinTask(this, 1));
    }


}
