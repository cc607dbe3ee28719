/*
 * Handles load-more and footer visibility on each scroll-state change. When scrolling stops or
 * settles at the list's end, it calls onLoadMore on layout.d and sets y, and while y stays true
 * that call is not repeated. footerView is then hidden or shown; because the load-more check runs
 * first, an idle event that sets y shows the footer in the same call.
 */
package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public final
class ScrollVisibilityListener extends RecyclerView.OnScrollListener
{
	public final
	SwipeToLoadLayout swipeLayout;

	public final
	View    footerView;

	public ScrollVisibilityListener(SwipeToLoadLayout swipeLayout, View footerView)
	{ this.swipeLayout = swipeLayout;
	  this.footerView  = footerView;
	}

	@Override
	public final
	void onScrollStateChanged(RecyclerView recycler, int state)
	{
		SwipeToLoadLayout layout = this.swipeLayout;

		// When layout.B is true, both the load-more check and the footer update are skipped.
		if(layout.B)
			return;

		if(state == RecyclerView.SCROLL_STATE_IDLE || state == RecyclerView.SCROLL_STATE_SETTLING)
		{
			// A missing adapter counts as zero items, so nothing is loaded.
			int count = recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
			if(!SwipeToLoadLayout.i_2.a(layout.p) && count != 0)
			{
				RecyclerView.LayoutManager manager = recycler.getLayoutManager();
				if(manager != null && manager.getItemCount() != 0)
				{
					// The end is reached once the last item is fully visible.
					boolean end = false;

					// Direction 1 asks whether the list can still scroll down.
					if(manager instanceof LinearLayoutManager)
						end = !ViewCompat.canScrollVertically(recycler, 1);

					else if(manager instanceof StaggeredGridLayoutManager)
					{
						StaggeredGridLayoutManager m = (StaggeredGridLayoutManager)manager;

						// One position per span: with 20 items and spans at 18 and 19, the second
						// span matches the last index 19.
						int counts[] = m.findLastCompletelyVisibleItemPositions(null);
						int items = m.getItemCount();
						items -= 1;

						for(int i = 0; i < counts.length; ++i)
						{
							if(counts[i] == items)
							{
								end = true;
								break;
							}
						}
					}

					if(end && !layout.y && !layout.B)
					{ if(layout.d != null)
					  {
					  	layout.d.onLoadMore();
					  	layout.y = true;
					  }
					}
				}
			}
		}

		View        view  = this.footerView;
		final View    tv  = layout.f;

		// While dragging or settling, visibility follows whether layout.f can scroll up, not the
		// recycler.
		if(state != RecyclerView.SCROLL_STATE_IDLE)
		{
			// Hide the view while the list is at its top, show it otherwise.
			if(!ViewCompat.canScrollVertically(tv, -1))
			{
				if(view.getVisibility() == View.VISIBLE)
				   view.setVisibility(View.GONE);
			}
			else
			{
				if(view.getVisibility() != View.VISIBLE)
				   view.setVisibility(View.VISIBLE);
			}
		}

		if(state == RecyclerView.SCROLL_STATE_IDLE)
		{
			// When idle, the view is shown only while loading more.
			view.setVisibility(layout.y ? View.VISIBLE : View.GONE);
		}
	}
}
