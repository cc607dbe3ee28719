/*
 * Holds DEFAULT_BUILDER; its static block creates a SignInClientBuilder and the profile and email
 * scopes, and keeps none of them.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final
class SignInScopes
{
	public
	final static SignInClientKey DEFAULT_BUILDER = new SignInClientKey();

	static
	{
		new SignInClientBuilder();
		new Scope("profile");
		new Scope("email");
	}
}
