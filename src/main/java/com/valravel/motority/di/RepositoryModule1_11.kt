/*
 * Koin definition building UsersDataRepository from two dependencies, each resolved by type from
 * the container.
 */
package com.valravel.motority.di

import com.valravel.data.repository.users.UsersDataRepository
import org.koin.core.definition.Definition

internal val usersDataRepositoryDefinition: Definition<UsersDataRepository> = {
    UsersDataRepository(get(), get())
}
