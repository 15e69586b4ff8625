package com.valravel.motority.di

import app.auth2.AuthRepository
import app.media.upload.MediaUploader
import app.repository.ContentRepository
import app.repository.fans.FansDataSource
import app.user.settings.UserSettingsStore
import app.web.json.MoshiAdapter
import author.AuthorRepository
import data.feedback.FeedbackRepository
import data.interaction.InteractionRepository
import data.logbook.LogbookRepository
import data.media.MediaRepository
import data.notes.NotesRepository
import data.session.SessionRepository
import data.settings.SettingsRepository
import data.suggestions.SuggestionsRepository
import data.tags.TagsRepository
import data.users.UsersRepository
import org.koin.core.module.Module
import app.channel.author.ChannelsRepository
import app.core.domain.data.handbook.HandbookRepository as HandbookNetworkRepository
import app.handbook2.HandbookRepository

/**
 * Registers every repository as a root-scope singleton; as a (Module) -> Unit it can be passed
 * wherever a module body is expected. Each definition is keyed by its class with a null qualifier,
 * so each type can be bound only once.
 */
object RepositoryModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        // single yields one shared instance per Koin container, asking neither for override nor
        // for eager creation, so the instance is built on first lookup unless the module itself
        // enables these. A second definition for the same type is rejected unless override is
        // allowed.
        module.single<MoshiAdapter<*>>(definition = validationErrorAdapterDefinition)
        module.single<AuthRepository>(definition = authDataRepositoryDefinition)
        module.single<ChannelsRepository>(definition = channelsDataRepositoryDefinition)
        module.single<FeedbackRepository>(definition = feedbackDataRepositoryDefinition)
        module.single<InteractionRepository>(definition = interactionsDataRepositoryDefinition)
        module.single<MediaRepository>(definition = mediaDataRepositoryDefinition)
        // Consumers resolve by the bound class, not by the definition's name; here AuthorRepository
        // is served by authorDataRepositoryDefinition.
        module.single<AuthorRepository>(definition = authorDataRepositoryDefinition)
        module.single<FansDataSource>(definition = fansDataSourceDefinition)
        module.single<SuggestionsRepository>(definition = suggestionsStorageDefinition)
        module.single<TagsRepository>(definition = tagsDataRepositoryDefinition)
        module.single<UsersRepository>(definition = usersDataRepositoryDefinition)
        module.single<ContentRepository>(definition = postsDataRepositoryDefinition)
        module.single<SessionRepository>(definition = tokenDataRepositoryDefinition)
        module.single<HandbookNetworkRepository>(definition = handbookNetworkRepositoryDefinition)
        module.single<LogbookRepository>(definition = logbookNetworkRepositoryDefinition)
        // Order inside this block doesn't matter for resolution, because factories run lazily at
        // lookup, after all definitions are saved.
        module.single<UserSettingsStore>(definition = onboardingPreferencesDefinition)
        module.single<MediaUploader>(definition = authorVerificationNetworkRepositoryDefinition)
        module.single<NotesRepository>(definition = localSettingsStorageDefinition)
        // HandbookRepository and HandbookNetworkRepository are distinct keys, so the two bindings
        // don't collide even though both concern the handbook.
        module.single<HandbookRepository>(definition = exploreNetworkRepositoryDefinition)
        module.single<SettingsRepository>(definition = appSettingsDataRepositoryDefinition)
    }
}
