/*
 * Pairs the SignIn API's client type with its options type, for Play services' Api builder.
 */
package app.support.core;

import com.google.android.gms.common.api.Api;

final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInApiClient, SignInConfig> {
}
