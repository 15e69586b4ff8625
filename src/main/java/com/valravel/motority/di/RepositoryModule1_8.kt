/*
 * Koin definition building FansDataSource from one dependency resolved by type.
 */
package com.valravel.motority.di

import app.repository.fans.FansDataSource
import org.koin.core.definition.Definition

internal val fansDataSourceDefinition: Definition<FansDataSource> = {
    FansDataSource(get())
}
