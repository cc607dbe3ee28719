/*
 * Pairs translationY with the values 0, d, d, 0, where d is minus the view's height plus its top,
 * then passes them to a.i.
 */
package app.animation2;

import android.view.View;

public final
class BounceFromTop extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		View v = view;
		int top = v.getTop();
		// A view with top 50 and height 80 gives -130, which puts its bottom edge at the parent's
		// top.
		float distance = -(v.getHeight() + top);
		float values[] = { 0f, distance, distance, 0f };

		l6.a_2[] animators =
		{ l6.g_2.p(view, "translationY", values)
		};

		a.i(animators);
	}
}
