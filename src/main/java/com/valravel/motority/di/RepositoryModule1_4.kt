/*
 * Koin definition building FeedbackDataRepository from two dependencies, each resolved by type
 * from the container.
 */
package com.valravel.motority.di

import com.valravel.data.repository.feedback.FeedbackDataRepository
import org.koin.core.definition.Definition

internal val feedbackDataRepositoryDefinition: Definition<FeedbackDataRepository> = {
    FeedbackDataRepository(get(), get())
}
