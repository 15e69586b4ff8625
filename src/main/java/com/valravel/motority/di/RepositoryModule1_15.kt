/*
 * Koin definition building LogbookNetworkRepository from one container dependency, which get()
 * looks up by parameter type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.logbook.LogbookNetworkRepository
import org.koin.core.definition.Definition

internal val logbookNetworkRepositoryDefinition: Definition<LogbookNetworkRepository> = {
    LogbookNetworkRepository(get())
}
