package androidx.recyclerview.widget;

import android.content.Context;

/**
 * A LinearLayoutManager that lets subclasses outside the recyclerview package move the layout
 * anchor once it is chosen, through onAnchorReady with a public AnchorInfo.
 */
public class DuExLinearLayoutManager extends LinearLayoutManager {
    /** The position and coordinate the layout starts from. */
    public static class AnchorInfo {
        public int mPosition;
        public int mCoordinate;
        public boolean mLayoutFromEnd;
        public boolean mValid;
    }

    public DuExLinearLayoutManager(Context context) {
        super(context);
    }

    public DuExLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    void onAnchorReady(RecyclerView.Recycler recycler, RecyclerView.State state,
                       LinearLayoutManager.AnchorInfo anchorInfo, int firstLayoutItemDirection) {
        super.onAnchorReady(recycler, state, anchorInfo, firstLayoutItemDirection);
        AnchorInfo info = new AnchorInfo();
        info.mPosition = anchorInfo.mPosition;
        info.mCoordinate = anchorInfo.mCoordinate;
        info.mLayoutFromEnd = anchorInfo.mLayoutFromEnd;
        info.mValid = anchorInfo.mValid;
        onAnchorReady(recycler, state, info, firstLayoutItemDirection);
        anchorInfo.mPosition = info.mPosition;
        anchorInfo.mCoordinate = info.mCoordinate;
        anchorInfo.mLayoutFromEnd = info.mLayoutFromEnd;
        anchorInfo.mValid = info.mValid;
    }

    /** Called once the anchor is chosen; the anchor may be changed in place. */
    public void onAnchorReady(RecyclerView.Recycler recycler, RecyclerView.State state, AnchorInfo anchorInfo,
                              int firstLayoutItemDirection) {
    }
}
