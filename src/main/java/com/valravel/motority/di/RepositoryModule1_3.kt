/*
 * Koin definition building ChannelsDataRepository from two dependencies, each resolved by type
 * from the container.
 */
package com.valravel.motority.di

import com.valravel.data.repository.channels.ChannelsDataRepository
import org.koin.core.definition.Definition

internal val channelsDataRepositoryDefinition: Definition<ChannelsDataRepository> = {
    ChannelsDataRepository(get(), get())
}
