/*
 * Koin definition building InteractionsDataRepository from one dependency, which get() resolves
 * from the container by its type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.interactions.InteractionsDataRepository
import org.koin.core.definition.Definition

internal val interactionsDataRepositoryDefinition: Definition<InteractionsDataRepository> = {
    InteractionsDataRepository(get())
}
