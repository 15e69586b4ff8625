package com.valravel.motority.di

import common.core.data.repository.PostsDataRepository
import common.core.data.repository.auth.AuthDataRepository
import common.core.data.repository.author.AuthorRepository
import common.core.data.repository.cache.CacheRepository
import common.core.data.repository.channels.ChannelsDataRepository
import common.core.data.repository.feedback.FeedbackDataRepository
import common.core.data.repository.handbook.HandbookRepository
import common.core.data.repository.image.ImageRepository
import common.core.data.repository.interactions.InteractionsDataRepository
import common.core.data.repository.logbook.LogbookNetworkRepository
import common.core.data.repository.media.MediaDataRepository
import common.core.data.repository.remotehandbook.HandbookNetworkRepository
import common.core.data.repository.search.SearchRepository
import common.core.data.repository.settings.AppSettingsDataRepository
import common.core.data.repository.sync.SyncRepository
import common.core.data.repository.tags.TagsDataRepository
import common.core.data.repository.token.TokenDataRepository
import common.core.data.repository.users.UsersDataRepository
import common.core.data.repository.verification.AuthorVerificationNetworkRepository
import app.web.json.MoshiAdapter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

/**
 * Registers every repository as a root-scope singleton; as a (Module) -> Unit it can be passed
 * wherever a module body is expected. Each definition is keyed by its class with a null qualifier,
 * so each type can be bound only once.
 */
object AppModuleKtRepositoryModule1 : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Kind.Single yields one shared instance per Koin container. makeOptions(false, false)
        // asks neither for override nor for eager creation, so the instance is built on first
        // lookup unless the module itself enables these. A second definition for the same type is
        // rejected unless override is allowed.
        module.rootScope.save(BeanDefinition(module.rootScope, MoshiAdapter::class, null, errorAdapterFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, AuthDataRepository::class, null, authDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, ChannelsDataRepository::class, null, channelsDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, FeedbackDataRepository::class, null, feedbackDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, InteractionsDataRepository::class, null, interactionsDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, MediaDataRepository::class, null, mediaDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // Consumers resolve by the bound class, not by the factory's name; here AuthorRepository
        // is served by authorDataRepositoryFactory.
        module.rootScope.save(BeanDefinition(module.rootScope, AuthorRepository::class, null, authorDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, ImageRepository::class, null, imageRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, SyncRepository::class, null, syncRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, TagsDataRepository::class, null, tagsDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, UsersDataRepository::class, null, usersDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, PostsDataRepository::class, null, postsDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, TokenDataRepository::class, null, tokenDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, HandbookNetworkRepository::class, null, handbookNetworkRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, LogbookNetworkRepository::class, null, logbookNetworkRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // Order inside this block doesn't matter for resolution, because factories run lazily at
        // lookup, after all definitions are saved.
        module.rootScope.save(BeanDefinition(module.rootScope, CacheRepository::class, null, cacheRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, AuthorVerificationNetworkRepository::class, null, authorVerificationNetworkRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, SearchRepository::class, null, searchRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // HandbookRepository and HandbookNetworkRepository are distinct keys, so the two bindings
        // don't collide even though both concern the handbook.
        module.rootScope.save(BeanDefinition(module.rootScope, HandbookRepository::class, null, exploreNetworkRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.rootScope.save(BeanDefinition(module.rootScope, AppSettingsDataRepository::class, null, appSettingsDataRepositoryFactory, Kind.Single, emptyList(), module.makeOptions(false, false)))
    }
}
