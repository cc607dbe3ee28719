/*
 * Pairs alpha from 1 to 0 with translationX from 0 to minus the view's right edge, which puts that
 * edge at the parent's left.
 */
package app.animation2;

import android.view.View;

public final
class FadeOutToLeft extends c1.a_2
{
	@Override
	public final
	void a(View view)
	{
		int right = view.getRight();

		l6.a_2[] animators =
		{ l6.g_2.p(view,"alpha",1f,0f),
		  l6.g_2.p(view,"translationX",0,-right)
		};

		a.i(animators);
	}
}
