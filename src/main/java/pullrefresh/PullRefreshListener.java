package pullrefresh;

import app.refresh2.RefreshContainer;

/**
 * Told when a DuSmartLayout is pulled down to refresh (DuSmartLayout.setDuRefreshListener / u).
 */
public interface PullRefreshListener {
    void onPullRefresh(RefreshContainer refreshContainer);
}
