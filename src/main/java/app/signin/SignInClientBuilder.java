/*
 * Overrides the builder method a so that every call throws NullPointerException, ignoring the
 * context, looper, settings, options and both callbacks, and so no client is ever returned.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d_2;

public final
class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3
{
	@Override
	public final
	com.google.android.gms.common.api.a_2.e a(Context context
						  ,Looper looper
						  ,com.google.android.gms.common.internal.c_2 settings
						  ,Object options
						  ,d_2.a_2 callbacks
						  ,d_2.b_2 connection)
	{
		throw new NullPointerException();
	}
}
