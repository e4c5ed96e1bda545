/*
 * Defines client keys and builders for two sign-in Api entries: a public one configured by
 * SignInConfig and an internal one that takes no options.
 */
package app.support.core;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApi
{
    private static final Api.ClientKey<SignInApiClient> CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.ClientKey<SignInApiClient> INTERNAL_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInApiClient, SignInConfig> SIGN_IN_API = new SignInClientBuilder();
    private static final Api.AbstractClientBuilder<SignInApiClient, Api.ApiOptions.NoOptions> INTERNAL_API = new InternalSignInClientBuilder();

    /**
     * Runs once at class load, after the static fields above are set, so the keys and builders it
     * passes to each Api are already built.
     */
    static
    {
        new Scope("profile");
        new Scope("email");
        new Api<>("SignIn.API", SIGN_IN_API, CLIENT_KEY);
        new Api<>("SignIn.INTERNAL_API", INTERNAL_API, INTERNAL_CLIENT_KEY);
    }
}
