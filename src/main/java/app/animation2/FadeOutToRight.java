/*
 * Pairs alpha from 1 to 0 with translationX from 0 to the gap between the view's left edge and the
 * parent's right edge.
 */
package app.animation2;

import android.view.View;
import android.view.ViewGroup;

public final
class FadeOutToRight extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		View v = view;
		ViewGroup parent = (ViewGroup)v.getParent();
		int left = v.getLeft();
		int width = parent.getWidth();
		// A view with left 40 in a 400-wide parent gives 360, so its left edge ends at the
		// parent's right.
		int distance = width - left;

		l6.a_2[] animators =
		{ l6.g_2.p(view,"alpha",1f,0f),
		  l6.g_2.p(view,"translationX",0,distance)
		};

		a.i(animators);
	}
}
