/*
 * Pairs translationY from minus the view's height plus its top, which starts it just above the
 * parent, to 0.
 */
package app.animation2;

import android.view.View;

public final
class SlideInFromTop extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		final View   v = view;
		final int top = v.getTop();
		l6.a_2[] animators =
		{ l6.g_2.p(view, "translationY", -(view.getHeight() + top), 0)
		};

		a.i(animators);
	}
}
