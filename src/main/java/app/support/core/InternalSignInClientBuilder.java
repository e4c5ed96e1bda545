/*
 * Builds the SignIn API client for APIs that take no options.
 */
package app.support.core;

import com.google.android.gms.common.api.Api;

final class InternalSignInClientBuilder extends Api.AbstractClientBuilder<SignInApiClient, Api.ApiOptions.NoOptions> {
}
