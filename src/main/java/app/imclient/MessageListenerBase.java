/*
 * Receives server events from Torvivia and passes on only those whose domain matches this
 * listener's fixed domain 0. Single act and data events go through dispatchMessage, and batches
 * are converted item by item into a local list. Every conversion runs through toMessage, which
 * builds a DuIMBaseMessage and fills a missing uid with the owner client's userId. Meta and
 * presence events are read and classified here rather than converted.
 */
package app.imclient;

import android.os.Handler;
import android.os.Looper;

import com.torvivia.core.Torvivia;
import com.torvivia.core.model.MsgRange;
import com.torvivia.core.model.MsgServerAct;
import com.torvivia.core.model.MsgServerData;
import com.torvivia.core.model.MsgServerInfo;
import com.torvivia.core.model.MsgServerMeta;
import com.torvivia.core.model.MsgServerPres;
import com.torvivia.sdk.DuIMBaseMessage;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MessageListenerBase extends Torvivia.EventListener {

    /**
     * Client whose userId is filled into messages that arrive without a uid; while it is null an
     * empty string is used instead.
     */
    public UlcClient owner;

    /**
     * Always 0, so every handler below lets through only domain-0 events.
     */
    public final int domain = 0;


    @Override
    public final void onActMessage(final MsgServerAct act) {
        final int msgDomain = act.domain;
        if (this.domain != msgDomain) {
            return;
        }
        dispatchMessage(act);
    }

    @Override
    public final void onDataMessages(ArrayList messages, final Integer msgDomain) {
        // msgDomain is an Integer, so this comparison unboxes it and a null domain throws
        // NullPointerException, unlike onPresMessage, which maps null to 0.
        if (this.domain != msgDomain) {
            return;
        }
        // An empty batch returns before any list is allocated.
        if (messages.size() == 0) {
            return;
        }

        final ArrayList<DuIMBaseMessage> duMessages = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            // Each element is cast to MsgServerData; an element of any other type throws
            // ClassCastException.
            final MsgServerData serverMessage = (MsgServerData) messages.get(i);
            final DuIMBaseMessage duMessage = toMessage(serverMessage);
            // Items that DuIMBaseMessage.newInstance cannot convert come back null and are left
            // out of the batch.
            if (duMessage != null) {
                if (duMessage.uid == null || "".equals(duMessage.uid)) {
                    duMessage.uid = owner == null ? "" : owner.userId;
                }
                duMessages.add(duMessage);
            }
        }

    }

    @Override
    public final void onRetrievedMessages(ArrayList messages, final Integer msgDomain) {
        // Applies the same domain filter and per-item conversion as onDataMessages.
        if (this.domain != msgDomain) {
            return;
        }
        if (messages.size() == 0) {
            return;
        }

        final ArrayList<DuIMBaseMessage> duMessages = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            final MsgServerData serverMessage = (MsgServerData) messages.get(i);
            final DuIMBaseMessage duMessage = toMessage(serverMessage);
            if (duMessage != null) {
                if (duMessage.uid == null || "".equals(duMessage.uid)) {
                    duMessage.uid = owner == null ? "" : owner.userId;
                }
                duMessages.add(duMessage);
            }
        }
    }

    @Override
    public final void onDataMessage(MsgServerData data) {
        final int msgDomain = data.domain;
        if (this.domain != msgDomain) {
            return;
        }
        dispatchMessage(data);
    }


    @Override
    public final void onInfoMessage(MsgServerInfo info) {
        final int msgDomain = info.domain;
    }

    @Override
    public final void onMetaMessage(MsgServerMeta meta) {
        // Only meta for a topic other than me, or for me without a sub field, reaches the
        // deletion-range check.
        if (meta != null && (!"me".equals(meta.topic) || meta.sub == null)) {
            if (meta.del != null) {
                MsgRange[] delseq = meta.del.delseq;
            }
        }
    }

    @Override
    public final void onPresMessage(MsgServerPres pres) {
        // A presence event with no domain counts as domain 0 and so passes this listener's filter.
        int domain = pres.domain == null ? 0 : pres.domain;
        if (this.domain != domain) {
            return;
        }
        MsgServerPres.What what = MsgServerPres.parseWhat(pres.what);
        boolean isMe = "me".equals(pres.topic);
        // DEL, REJECT and REMOVE are all treated as leaving, and only ON counts as coming online.
        boolean isLeave = (what == MsgServerPres.What.DEL || what == MsgServerPres.What.REJECT || what == MsgServerPres.What.REMOVE);
        boolean isOnline = what == MsgServerPres.What.ON;

    }

    /**
     * Null messages are ignored; anything else is converted through toMessage.
     */
    public final void dispatchMessage(Object message) {
        if (message == null) {
            return;
        }

        final DuIMBaseMessage duMessage = toMessage(message);
        if (duMessage != null) {
            if (duMessage.uid == null || "".equals(duMessage.uid)) {
                duMessage.uid = owner == null ? "" : owner.userId;
            }
        }
    }

    /**
     * DuIMBaseMessage.newInstance may return null for a message it does not handle; otherwise a
     * null or empty uid is replaced, e.g. owner.userId "u1" turns uid "" into "u1".
     */
    public final DuIMBaseMessage toMessage(Object message) {
        final DuIMBaseMessage duMessage = DuIMBaseMessage.newInstance(message);
        if (duMessage != null) {
            if (duMessage.uid == null || "".equals(duMessage.uid)) {
                duMessage.uid = owner == null ? "" : owner.userId;
            }
        }
        return duMessage;
    }

    /**
     * Copy-on-write list, so iteration can proceed while other threads add or remove entries.
     */
    private final CopyOnWriteArrayList<Object> onPresence = new CopyOnWriteArrayList<>();

    /**
     * Its static block creates a Handler on the main looper once, when the class first
     * initialises, which happens as the guard field below is set during construction.
     */
    public static final class MainLooperHolder {

        static {
            new Handler(Looper.getMainLooper());
        }
    }

    public final MainLooperHolder guard = new MainLooperHolder();
}
