/*
 * Pairs alpha from 1 to 0 with translationY from 0 to minus the view's bottom, so its bottom edge
 * ends at the parent's top.
 */
package app.animation2;

import android.view.View;
import android.view.ViewGroup;

public final
class FadeOutToTop extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		View v = view;
		ViewGroup parent = (ViewGroup) v.getParent();

		int bottom = v.getBottom();

		l6.a_2[] animators =
		{ l6.g_2.p(view,"alpha",1f,0f),
		  l6.g_2.p(view,"translationY",0,-bottom)
		};

		a.i(animators);
	}
}
