/*
 * Runnable that refreshes a MallUnderlineTextView's underlines by clearing the view's stored lines
 * and asking it to redraw.
 */
package ui.span;

import com.torveria.duapp.modules.du_mall_common.widget.underLine.MallUnderLineOptions;
import com.torveria.duapp.modules.du_mall_common.widget.underLine.MallUnderlineTextView;

import java.util.Iterator;
import java.util.List;

public final class UnderlineRefreshTask implements Runnable {

    public final MallUnderlineTextView view;

    public final List<MallUnderLineOptions> options;

    public UnderlineRefreshTask(MallUnderlineTextView view, List<MallUnderLineOptions> options) {
        this.view = view;
        this.options = options;
    }

    @Override
    public void run() {
        // Without a layout the text has no line positions yet, so the run does nothing and the old
        // lines stay.
        if (view.getLayout() != null) {
            view.lines.clear();

            Iterator<MallUnderLineOptions> iterator = options.iterator();
            if (iterator.hasNext()) {
                MallUnderLineOptions option = iterator.next();
                throw null;
            }
            view.invalidate();
        }
    }
}
