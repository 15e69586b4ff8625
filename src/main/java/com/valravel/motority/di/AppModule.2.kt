package com.valravel.motority.di

import app.localization.LocalizedString
import app.auth2.AuthRepository
import app.auth3.AuthUseCase2
import app.events.EventsUseCase
import app.feedback2.FeedbackUseCase
import app.obneVex.ObneVexUseCase
import app.handbook3.HandbookUseCase
import app.interaction3.InteractionUseCase
import app.media4.MediaUseCase
import app.suggestions.SuggestionsUseCase
import app.tags2.TagsUseCase
import app.users.UsersUseCase
import app.navigation.LocaleManager
import com.valravel.data.api.AuthApiService
import com.valravel.data.api.FansApiService
import com.valravel.data.api.FansPublicApiService
import com.valravel.data.api.utils.adapters.NULL_TO_DEFAULT_INT_ADAPTER
import com.valravel.data.api.utils.service.RetrofitServiceCreator
import com.valravel.data.model.requests.base.SerializeNulls
import com.valravel.data.model.requests.post.BlockRequest
import com.valravel.data.model.requests.post.GalleryBlockRequest
import com.valravel.data.model.requests.post.TextBlockRequest
import com.valravel.data.model.response.posts.GalleryContentResponse
import com.valravel.data.model.response.posts.PostContentResponse
import com.valravel.data.model.response.posts.TextContentResponse
import com.valravel.data.model.response.posts.UnknownBlock
import com.valravel.domain.usecase.AuthUseCase
import com.valravel.domain.usecase.MainUseCase
import com.valravel.domain.usecase.PostsUseCase
import com.valravel.domain.usecase.channels.ChannelsUseCase
import com.valravel.domain.usecase.logbook.LogbookUseCase
import com.valravel.domain.usecase.onboarding.OnboardingUseCase
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.domain.usecase.settings.AppSettingsUseCase
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase
import com.valravel.domain.usecase.settings.SettingsUseCase
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Locale

/**
 * Each single is created lazily on first request and then reused. Every get() is resolved by
 * parameter type, so a missing binding fails only at runtime, when that use case is first
 * requested.
 */
val domainModule = module {
    single {
        ChannelsUseCase(get())
    }
    single {
        ObneVexUseCase(get())
    }
    single {
        InteractionUseCase(get(), get(), get(), get(), get(), get(), get(), get())
    }
    single {
        MediaUseCase(get())
    }
    single {
        AuthorsUseCase(get(), get(), get(), get(), get(), get(), get())
    }
    single {
        UsersUseCase(get(), get(), get(), get(), get())
    }
    single {
        NotificationsSettingsUseCase(get())
    }
    single {
        SettingsUseCase(get(), get(), get(), get())
    }
    single {
        SuggestionsUseCase(get())
    }
    single {
        TagsUseCase(get())
    }
    single {
        AuthUseCase(get(), get(), get())
    }
    single {
        MainUseCase(get())
    }
    single {
        PostsUseCase(get(), get())
    }
    single {
        AuthUseCase2(get(), get(), get(), get(), get(), get())
    }
    single {
        HandbookUseCase(get(), get(), get(), get(), get(), get(), get())
    }
    single {
        LogbookUseCase(get(), get())
    }
    single {
        OnboardingUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        FeedbackUseCase(get(), get(), get(), get(), get(), get(), get(), get())
    }
    single {
        EventsUseCase(get(), get(), get())
    }
    single {
        AppSettingsUseCase(get())
    }
}

val networkModule = module {
    single {
        // The locale code is passed as a function reference, so it is read each time it is needed
        // rather than fixed when this singleton is first built.
        LocalizedString(androidContext(), LocaleManager::getSelectedLocalizationCode)
    }
    single {
        val repository = get<AuthRepository>()
        val localizationProvider = get<LocalizedString>()
        // Moshi asks its adapters in the order they were added, so the custom and polymorphic
        // adapters must come before KotlinJsonAdapterFactory, which would otherwise claim these
        // types by reflection. Locale.US keeps the lowercasing independent of the device locale,
        // so the labels are always "text" and "gallery".
        val moshi = Moshi.Builder()
            .add(NULL_TO_DEFAULT_INT_ADAPTER)
            .add(SerializeNulls.JSON_ADAPTER_FACTORY)
            .add(
                PolymorphicJsonAdapterFactory.of(PostContentResponse::class.java, "type")
                    .withSubtype(TextContentResponse::class.java, "TEXT".toLowerCase(Locale.US))
                    .withSubtype(GalleryContentResponse::class.java, "GALLERY".toLowerCase(Locale.US))
                    // Blocks of an unrecognised type are read as UnknownBlock
                    .withDefaultValue(UnknownBlock())
            )
            .add(
                PolymorphicJsonAdapterFactory.of(BlockRequest::class.java, "type")
                    .withSubtype(TextBlockRequest::class.java, "TEXT".toLowerCase(Locale.US))
                    .withSubtype(GalleryBlockRequest::class.java, "GALLERY".toLowerCase(Locale.US))
            )
            .add(KotlinJsonAdapterFactory())
            .build()

        // Retrofit requires the base URL to end with "/". Relative endpoint paths resolve beneath
        // it, so "posts" becomes .../api/posts.
        val apiRetrofit = Retrofit.Builder()
            .baseUrl("https://backend.app.example/api/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(RetrofitServiceCreator.createHttpClient(repository, localizationProvider))
            .build()
        apiRetrofit.create(FansApiService::class.java)
    }
    single {
        val repository = get<AuthRepository>()
        val localizationProvider = get<LocalizedString>()
        // This builder registers no default value for PostContentResponse, so a block whose type
        // label is neither "text" nor "gallery" makes Moshi throw instead of yielding
        // UnknownBlock.
        val moshi = Moshi.Builder()
            .add(NULL_TO_DEFAULT_INT_ADAPTER)
            .add(SerializeNulls.JSON_ADAPTER_FACTORY)
            .add(
                PolymorphicJsonAdapterFactory.of(PostContentResponse::class.java, "type")
                    .withSubtype(TextContentResponse::class.java, "TEXT".toLowerCase(Locale.US))
                    .withSubtype(GalleryContentResponse::class.java, "GALLERY".toLowerCase(Locale.US))
            )
            .add(
                PolymorphicJsonAdapterFactory.of(BlockRequest::class.java, "type")
                    .withSubtype(TextBlockRequest::class.java, "TEXT".toLowerCase(Locale.US))
                    .withSubtype(GalleryBlockRequest::class.java, "GALLERY".toLowerCase(Locale.US))
            )
            .add(KotlinJsonAdapterFactory())
            .build()

        // Endpoints of FansPublicApiService resolve under /api/public/. This service builds its
        // own Moshi and HTTP client rather than sharing those of FansApiService.
        val apiRetrofit = Retrofit.Builder()
            .baseUrl("https://backend.app.example/api/public/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(RetrofitServiceCreator.createHttpClient(repository, localizationProvider))
            .build()
        apiRetrofit.create(FansPublicApiService::class.java)
    }
    single {
        // This service is built from RetrofitServiceCreator.retrofit, not from the clients
        // configured above, so the Moshi setup above does not apply to it.
        RetrofitServiceCreator.retrofit.create(AuthApiService::class.java)
    }
}
