/*
 * Registers MainUseCase as a factory. Each injection gets a new instance, with its five
 * repositories resolved by type.
 */
package com.valravel.motority.di

import com.valravel.domain.usecase.MainUseCase
import org.koin.core.module.Module

internal fun Module.mainUseCaseDefinition() = factory {
    MainUseCase(
        authorRepository = get(),
        tokenRepository = get(),
        eventsRepository = get(),
        channelsRepository = get(),
        usersRepository = get()
    )
}
