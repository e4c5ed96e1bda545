package app.support.core;

import com.google.android.gms.common.api.Api;

/**
 * The client the SignIn API builds.
 */
interface SignInApiClient extends Api.Client {
}
