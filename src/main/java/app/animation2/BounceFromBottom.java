/*
 * Overrides a to pair the view's translationY with the values 0, d, d, 0, where d is the gap from
 * the view's top to its parent's bottom, and passes the array to a.i.
 */
package app.animation2;

import android.view.View;
import android.view.ViewGroup;

public final
class BounceFromBottom extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		View v = view;
		// The parent must be a ViewGroup; a detached view has a null parent, so getHeight then
		// throws NullPointerException.
		ViewGroup parent = (ViewGroup)v.getParent();


		int top = v.getTop();
		int height = parent.getHeight();
		// A view with top 100 in a 500-tall parent gives 400, so the values are 0, 400, 400, 0.
		float distance = height - top;
		float values[] = { 0f,distance,distance,0f};

		l6.a_2[] animators =
		{ l6.g_2.p(view,"translationY",values)
		};

		a.i(animators);
	}
}
