/*
 * Stand-in for Google+ sign-in: only the API and scope names that the sign-in client is built with.
 */
package com.google.android.gms.plus;

public final class Plus {

	public static final String API = "Plus.API";
	public static final String SCOPE_PLUS_LOGIN = "Plus.SCOPE_PLUS_LOGIN";
}
