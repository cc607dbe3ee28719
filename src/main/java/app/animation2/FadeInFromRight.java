/*
 * Pairs alpha from 0 to 1 with translationX from the gap between the view's left edge and the
 * parent's right edge, back to 0.
 */
package app.animation2;

import android.view.View;
import android.view.ViewGroup;

public final
class FadeInFromRight extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		View v = view;
		ViewGroup parent = (ViewGroup)v.getParent();
		int left = v.getLeft();
		int width = parent.getWidth();
		// A view with left 40 in a 400-wide parent gives 360, so translationX starts at 360.
		int distance = width - left;

		l6.a_2[] animators =
		{ l6.g_2.p(view, "alpha", 0f, 1f),
		  l6.g_2.p(view, "translationX", distance, 0)
		};

		a.i(animators);
	}
}
