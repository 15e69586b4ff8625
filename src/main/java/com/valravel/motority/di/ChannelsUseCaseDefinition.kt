/*
 * Registers ChannelsUseCase as a factory, so each injection gets a new instance built from two
 * repositories.
 */
package com.valravel.motority.di

import com.valravel.domain.usecase.channels.ChannelsUseCase
import org.koin.core.module.Module

internal fun Module.channelsUseCaseDefinition() = factory {
    ChannelsUseCase(repository = get(), authorRepository = get())
}
