package app.mapping;

import com.valravel.data.model.response.auth.AuthDataResponse;

import app.auth.AuthData;

import k0.k.b.g;

public final class AuthTokenMapper {
  public final static AuthTokenMapper instance = new AuthTokenMapper();

  public final AuthData toAuthToken(AuthDataResponse response) {
    g.e(response, "response");
    String accessToken = response.accessToken;
    Long expiresIn = response.expiresIn;
    String scope = response.scope;
    String tokenType = response.tokenType;
    // AuthData takes tokenType before scope, the reverse of the reads above. Keep this order when
    // editing either side.
    return new AuthData(accessToken, expiresIn, tokenType, scope, response.refreshToken, response.expireInDate);
  }
}
