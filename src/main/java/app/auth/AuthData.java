/*
 * Holds one set of token data as an immutable value. The constructor stores six fields and
 * requires only accessToken to be non-null. equals, hashCode and toString all cover the same six
 * fields, so two instances built from the same data compare and hash alike.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthData {
    public final String accessToken;
    /**
     * Primitive, so unlike the nullable expiresIn it always holds a number.
     */
    public final long expireInDate;
    public final Long expiresIn;
    public final String refreshToken;
    public final String scope;
    public final String tokenType;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthData) {
                AuthData authData = (AuthData) obj;
                // Intrinsics.areEqual is a null-safe equals, so two instances whose expiresIn,
                // tokenType, scope or refreshToken are both null still match on that field.
                if (Intrinsics.areEqual(this.accessToken, authData.accessToken) && Intrinsics.areEqual(this.expiresIn, authData.expiresIn) && Intrinsics.areEqual(this.tokenType, authData.tokenType) && Intrinsics.areEqual(this.scope, authData.scope) && Intrinsics.areEqual(this.refreshToken, authData.refreshToken) && this.expireInDate == authData.expireInDate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String accessToken = this.accessToken;
        // Each field hash is added and the sum multiplied by 31, with a null field counting as 0.
        // The fields come in the same set as equals, so equal objects hash equally.
        int hashCode = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        Long expiresIn = this.expiresIn;
        int hashCode2 = (hashCode + (expiresIn != null ? expiresIn.hashCode() : 0)) * 31;
        String tokenType = this.tokenType;
        int hashCode3 = (hashCode2 + (tokenType != null ? tokenType.hashCode() : 0)) * 31;
        String scope = this.scope;
        int hashCode4 = (hashCode3 + (scope != null ? scope.hashCode() : 0)) * 31;
        String refreshToken = this.refreshToken;
        int hashCode5 = (hashCode4 + (refreshToken != null ? refreshToken.hashCode() : 0)) * 31;
        long expireInDate = this.expireInDate;
        // Folds the long by XORing its high and low 32 bits, as Long.hashCode does. For example,
        // expireInDate 4294967297 (2^32 + 1) gives 1 ^ 1 = 0 in the low bits, so it contributes 0.
        return hashCode5 + ((int) (expireInDate ^ (expireInDate >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("AuthData(accessToken=");
        s.append(this.accessToken);
        s.append(", expiresIn=");
        s.append(this.expiresIn);
        s.append(", tokenTypo=");
        s.append(this.tokenType);
        s.append(", scope=");
        s.append(this.scope);
        s.append(", refreshToken=");
        s.append(this.refreshToken);
        s.append(", expireInDate=");
        s.append(this.expireInDate);
        s.append(")");
        return s.toString();
    }

    public AuthData(String accessToken, Long expiresIn, String tokenType, String scope, String refreshToken, long expireInDate) {
        // Only accessToken is checked, so a null here fails at construction instead of at a later
        // use.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.scope = scope;
        this.refreshToken = refreshToken;
        this.expireInDate = expireInDate;
    }
}
