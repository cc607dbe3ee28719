/*
 * Runnable that marks the given NestedScrollableHost as having set its initial index, so the
 * marking can be posted to run later.
 */
package app.view;

import com.torveria.duapp.hawk.render.view.swiper.NestedScrollableHost;

public final class SetInitialIndexTask implements Runnable {
    public final NestedScrollableHost host;

    public SetInitialIndexTask(NestedScrollableHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.setDidSetInitialIndex(true);
    }
}
