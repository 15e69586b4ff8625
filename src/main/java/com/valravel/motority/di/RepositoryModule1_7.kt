/*
 * Koin definition building AuthorDataRepository from three dependencies, each resolved by its
 * constructor parameter's type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.poster.AuthorDataRepository
import org.koin.core.definition.Definition

internal val authorDataRepositoryDefinition: Definition<AuthorDataRepository> = {
    AuthorDataRepository(get(), get(), get())
}
