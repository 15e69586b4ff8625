/*
 * Koin definition building TokenDataRepository from a single dependency that get() resolves by
 * type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.token.TokenDataRepository
import org.koin.core.definition.Definition

internal val tokenDataRepositoryDefinition: Definition<TokenDataRepository> = {
    TokenDataRepository(get())
}
