/*
 * Koin definition building HandbookNetworkRepository from one container dependency, which get()
 * looks up by parameter type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.HandbookNetworkRepository
import org.koin.core.definition.Definition

internal val handbookNetworkRepositoryDefinition: Definition<HandbookNetworkRepository> = {
    HandbookNetworkRepository(get())
}
