/*
 * Koin definition building MediaDataRepository from one container dependency plus the Android
 * context, which must be supplied to Koin at start-up.
 */
package com.valravel.motority.di

import com.valravel.data.repository.media.MediaDataRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val mediaDataRepositoryDefinition: Definition<MediaDataRepository> = {
    MediaDataRepository(get(), androidContext())
}
