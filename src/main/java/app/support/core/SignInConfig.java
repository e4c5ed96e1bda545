package app.support.core;

import com.google.android.gms.common.api.Api;

/**
 * The options of the SignIn API.
 */
public final class SignInConfig implements Api.ApiOptions.Optional {
}
