/*
 * Extends a_2.e with handleSignInResponse and flushPending, both declared without bodies.
 */
package app.signin;

public
interface SignInClient extends com.google.android.gms.common.api.a_2.e
{
	void handleSignInResponse(com.google.android.gms.signin.internal.e response);

	void flushPending();
}
