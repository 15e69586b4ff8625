/*
 * Koin definition building ExploreNetworkRepository from one container dependency, which get()
 * looks up by parameter type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.explore.ExploreNetworkRepository
import org.koin.core.definition.Definition

internal val exploreNetworkRepositoryDefinition: Definition<ExploreNetworkRepository> = {
    ExploreNetworkRepository(get())
}
