/*
 * Koin module that registers the localized-string helper and three API services as singletons,
 * each taking its one argument from the container by type.
 */
package com.valravel.motority.di

import app.localization.LocalizedString
import com.valravel.data.api.AuthApiService
import com.valravel.data.api.FansApiService
import com.valravel.data.api.FansPublicApiService
import org.koin.dsl.module

val networkModule = module {
    single { LocalizedString(context = get()) }

    single { FansApiService(get()) }
    single { FansPublicApiService(get()) }
    single { AuthApiService(get()) }
}
