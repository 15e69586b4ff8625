/*
 * Koin definition building AuthorVerificationNetworkRepository from one dependency, which get()
 * resolves from the container by the constructor parameter's type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.author_verification.AuthorVerificationNetworkRepository
import org.koin.core.definition.Definition

internal val authorVerificationNetworkRepositoryDefinition: Definition<AuthorVerificationNetworkRepository> = {
    AuthorVerificationNetworkRepository(get())
}
