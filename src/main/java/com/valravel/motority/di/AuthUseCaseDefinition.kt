package com.valravel.motority.di

import com.valravel.domain.usecase.AuthUseCase
import org.koin.core.module.Module

/**
 * Factory makes a new AuthUseCase per injection; repositories are resolved by type.
 */
internal fun Module.authUseCaseDefinition() = factory {
    AuthUseCase(authRepository = get(), sessionRepository = get())
}
