/*
 * Koin definition building TagsDataRepository from one dependency resolved by type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.tags.TagsDataRepository
import org.koin.core.definition.Definition

internal val tagsDataRepositoryDefinition: Definition<TagsDataRepository> = {
    TagsDataRepository(get())
}
