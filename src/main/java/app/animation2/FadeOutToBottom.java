/*
 * Pairs alpha from 1 to 0 with translationY from 0 to the gap between the view's top and the
 * parent's bottom.
 */
package app.animation2;

import android.view.View;
import android.view.ViewGroup;

public final
class FadeOutToBottom extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		View v = view;
		ViewGroup parent = (ViewGroup)v.getParent();


		int top = v.getTop();
		int height = parent.getHeight();
		// A view with top 100 in a 500-tall parent gives 400, so its top reaches the parent's
		// bottom edge.
		int distance = height - top;

		l6.a_2[] animators =
		{ l6.g_2.p(view,"alpha",1f,0f),
		  l6.g_2.p(view,"translationY",0,distance)
		};

		a.i(animators);
	}
}
