/*
 * Koin definition building PostsDataRepository from two dependencies that get() resolves by type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.PostsDataRepository
import org.koin.core.definition.Definition

internal val postsDataRepositoryDefinition: Definition<PostsDataRepository> = {
    PostsDataRepository(get(), get())
}
