/*
 * Copies the fields of an auth data response into an AuthData, one to one and without any
 * conversion.
 */
package app.mapping;

import com.valravel.data.model.response.auth.AuthDataResponse;

import app.auth.AuthData;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenMapper {
  public final static AuthTokenMapper instance = new AuthTokenMapper();

  public final AuthData toAuthToken(AuthDataResponse response) {
    Intrinsics.checkNotNullParameter(response, "response");
    String accessToken = response.getAccessToken();
    Long expiresIn = response.getExpiresIn();
    String scope = response.getScope();
    String tokenType = response.getTokenType();
    // AuthData takes the token type before the scope, the reverse of the order in which they are
    // read above; all values, nulls included, pass through unchanged.
    return new AuthData(accessToken, expiresIn, tokenType, scope, response.getRefreshToken(), response.getExpireInDate());
  }
}
