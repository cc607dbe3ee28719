/*
 * Implements an options type with every value unset: equality and the hash depend on no instance
 * state, and NO_OPTIONS is one shared instance.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.j_2;

import java.util.Arrays;

/**
 * Options with every value left unset.
 */
public final
class NoSignInOptions implements com.google.android.gms.common.api.a_2.c_2
{
	/** A static instance with no options. */
	@NonNull
	public final static NoSignInOptions NO_OPTIONS = new NoSignInOptions();

	@Override
	public final
	boolean equals(@Nullable Object other)
	{
		if (other == this) { return true; }

		// Objects that are not NoSignInOptions are unequal; for two instances the answer rests on
		// five j_2.a(null, null) calls.
		if (!(other instanceof NoSignInOptions)) { return false; }

		return j_2.a(null, null)
				   && j_2.a(null, null)
				   && j_2.a(null, null)
				   && j_2.a(null, null)
				   && j_2.a(null, null);
	}

	@Override
	public final
	int hashCode()
	{
		// The array is fixed, so every instance returns the same hash.
		Object[] v =
		{ false,
		  false,
		  null,
		  false,
		  false,
		  null,
		  null,
		  null,
		  null
		};

		return Arrays.hashCode(v);
	}
}
