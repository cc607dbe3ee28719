package com.torveria.duapp.libs.seller_rn.dubridge;

import com.facebook.react.bridge.Callback;
import com.torveria.duapp.modules.du_mall_common.animator.dynamic_card.MallFavAnimator;
import com.torveria.duapp.modules.du_mall_common.animator.dynamic_card.NormalItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This runnable has two jobs, chosen by kind. Kind 0 delivers a face-verify result; any other value
 * replays queued animator changes. first and second must match the kind, or the casts throw
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The result goes to the React callback as its success argument (error first, as
                // DuFaceVerifyBridgeModule answers); no caller in the tree posts kind 0 yet.
                ((Callback) this.first).invoke(null, (String) this.second);
                return;
            default:
                ArrayList arrayList = (ArrayList) this.first;
                Iterator it = arrayList.iterator();
                NormalItemAnimator animator;
                while (true) {
                    boolean hasNext = it.hasNext();
                    // The animator is cast even when the list is empty, because it is needed after
                    // the loop.
                    animator = (MallFavAnimator) this.second;
                    if (!hasNext) {
                        break;
                    }
                    animator.animateChangeImpl((NormalItemAnimator.ChangeInfo) it.next());
                }
                // The batch is emptied and dropped from the animator's changesList only after
                // every change in it has been started.
                arrayList.clear();
                animator.changesList.remove(arrayList);
                return;
        }
    }
}
