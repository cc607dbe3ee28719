/*
 * Pairs translationY, starting at the gap between the view's top and the parent's bottom and
 * ending at 0, and passes it to a.i.
 */
package app.animation2;

import android.view.View;
import android.view.ViewGroup;

public final
class SlideInFromBottom extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		View v = view;
		ViewGroup parent = (ViewGroup)v.getParent();
		int top = v.getTop();
		int height = parent.getHeight();
		// A view with top 100 in a 500-tall parent starts 400 pixels lower.
		int distance = height - top;

		l6.a_2[] animators =
		{ l6.g_2.p(view,"translationY",distance,0)
		};

		a.i(animators);
	}
}
