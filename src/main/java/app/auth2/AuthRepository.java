package app.auth2;

import com.valravel.domain.usecase.auth.SocialNetwork;

import k0.e;
import k0.i.c;

import app.auth.AuthData;

public interface AuthRepository {
    Object loginWithEmail(String email, String password, c<? super AuthData> continuation);

    /**
     * isIndividual and isRacer are adjacent booleans; swapping them at a call site still compiles,
     * so match the order.
     */
    Object registerUser(String email, String username, String password, String phone, String name, boolean isIndividual, boolean isRacer, String kartDrivingExperience, c<? super e> continuation);

    Object resetPassword(String email, c<? super e> continuation);

    Object loginWithSocial(SocialNetwork network, String token, String name, c<? super AuthData> continuation);

    Object saveSession(AuthData session, c<? super e> continuation);

    Object refreshSession(c<? super AuthData> continuation);

    Object logout(c<? super e> continuation);

    Object getCurrentSession(c<? super AuthData> continuation);

}
