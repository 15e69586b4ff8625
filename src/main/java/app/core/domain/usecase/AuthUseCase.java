/*
 * Holds one AuthRepository, fixed at construction and exposed as public final field.
 */
package app.core.domain.usecase;

import app.auth2.AuthRepository;

public final class AuthUseCase {
    public final AuthRepository authRepository;

    public AuthUseCase(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }
}
