/*
 * Koin definition building AuthDataRepository from two dependencies, each resolved by type from
 * the container.
 */
package com.valravel.motority.di

import com.valravel.data.repository.auth.AuthDataRepository
import org.koin.core.definition.Definition

internal val authDataRepositoryDefinition: Definition<AuthDataRepository> = {
    AuthDataRepository(get(), get())
}
