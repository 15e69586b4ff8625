/*
 * Declares the Koin modules that wire the app together: app-wide singletons and helpers, use
 * cases, repositories, and the network services with their JSON parsing. Every module must be
 * loaded into the same Koin container at startup, with androidContext set first, because several
 * definitions call androidContext() and networkModule resolves AuthRepository from another module.
 * Definitions are built lazily on their first request. A single is shared across the whole
 * container, a factory is new per injection, and a scoped instance lives as long as its
 * MakePostFragment scope.
 */
package com.valravel.motority.di

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.valravel.data.fcm.adapter.NotificationDataTypeAdapter
import com.valravel.data.fcm.enums.NotificationDataType
import com.valravel.data.fcm.model.CommentLikeData
import com.valravel.data.fcm.model.CtaData
import com.valravel.data.fcm.model.FollowerData
import com.valravel.data.fcm.model.ManagementData
import com.valravel.data.fcm.model.NotificationData
import com.valravel.data.fcm.model.PostCommentData
import com.valravel.data.fcm.model.PostLikeData
import com.valravel.data.fcm.model.ReplyCommentData
import com.valravel.data.fcm.model.RepostData
import com.valravel.data.fcm.model.RewardsData
import com.valravel.data.fcm.model.StorePostData
import com.valravel.data.fcm.model.UnknownNotification
import com.valravel.motority.app.core.listener.ListenerState
import com.valravel.domain.usecase.profile.ProfileUseCase
import app.analytics.AnalyticsTracker
import app.playback.notification.PlaybackNotificationManager
import app.ui.activity.tooltips.TooltipsHelper
import android.app.Activity
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.util.Locale
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import app.localization.LocalizedString
import app.auth2.AuthRepository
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
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val appModule: Module = module {

    // Every injection of SharedPreferences gets this one private "user_prefs" file, so all readers
    // and writers see the same stored values.
    single {
        androidContext().getSharedPreferences(
            "user_prefs", Context.MODE_PRIVATE
        )
    }

    single {
        // One ListenerState is shared by the whole container, so every class that injects it reads
        // and changes the same state.
        ListenerState()
    }

    // Consumers must ask for this channel with the same "currentAuthorChanges" qualifier.
    // CONFLATED keeps only the latest value sent, so a slow subscriber skips the values in
    // between. The Any? element type lets null be sent.
    single(qualifier(name = "currentAuthorChanges")) {
        BroadcastChannel<Any?>(Channel.CONFLATED)
    }

    single {
        // The parser picks a subtype from the "notification_type" field. Each label is the enum
        // name lowercased with Locale.US, so POST_LIKE becomes "post_like" on any device locale. A
        // label missing from the list decodes to the single UnknownNotification given to
        // withDefaultValue instead of failing the parse. A new notification type needs both an
        // enum entry and a withSubtype line here.
        val notificationParser = Moshi.Builder()
            .add(NotificationDataTypeAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(
                    NotificationData::class.java,
                    "notification_type"
                )
                    .withSubtype(
                        FollowerData::class.java, NotificationDataType.FOLLOWER.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        RepostData::class.java, NotificationDataType.REPOST.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        PostLikeData::class.java, NotificationDataType.POST_LIKE.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        CommentLikeData::class.java,
                        NotificationDataType.COMMENT_LIKE.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        ManagementData::class.java, NotificationDataType.MANAGEMENT.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        ReplyCommentData::class.java,
                        NotificationDataType.REPLY_COMMENT.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        PostCommentData::class.java,
                        NotificationDataType.POST_COMMENT.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        StorePostData::class.java, NotificationDataType.STORE_POST.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        CtaData::class.java, NotificationDataType.CTA.name.lowercase(Locale.US)
                    )
                    .withSubtype(
                        RewardsData::class.java, NotificationDataType.REWARDS.name.lowercase(Locale.US)
                    )
                    .withDefaultValue(
                        UnknownNotification()
                    )
            )
            .build().adapter(NotificationData::class.java)
        // The bound type is JsonAdapter<NotificationData>, not Moshi. Koin keys definitions by
        // class only, so a second unqualified JsonAdapter single would collide with this one.
        notificationParser
    }

    single {
        // Built with the application context on first request and then reused for the life of the
        // container.
        AnalyticsTracker(androidContext())
    }

    single {
        PlaybackNotificationManager(androidContext())
    }

    // Callers must pass the Activity as a parameter, for example with parametersOf(activity). Each
    // call makes a new helper, so none is shared between activities.
    factory { (activity: Activity) -> TooltipsHelper(activity) }

    // A single GoogleSignInClient is built, asking for an ID token and the user's email.
    single {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build() // Request an ID token for the server client and the user's email address.

        GoogleSignIn.getClient(
            androidContext(),
            gso
        ) // Build a GoogleSignInClient with the options specified by gso.

    }

    // Each MakePostFragment scope gets its own PostBuilder, which is shared by everything resolved
    // inside that scope and dropped when the scope closes.
    scope<MakePostFragment> {
        scoped {
            PostBuilder(get())
        }
    }
}

/**
 * Entries written as single(definition = ...) share one instance. The extension calls (channels,
 * tags, auth, main) register factories, so those use cases are new on each injection.
 */
val domainModule = module {
    channelsUseCaseDefinition()
    single(definition = ObneVexUseCaseDefinition)
    single(definition = InteractionUseCaseDefinition)
    single(definition = MediaUseCaseDefinition)
    single(definition = AuthorsUseCaseDefinition)
    single(definition = UsersUseCaseDefinition)
    // ProfileUseCase gets its only constructor argument by type from whichever module binds it.
    single { ProfileUseCase(get()) }
    single(definition = NotificationsSettingsUseCaseDefinition)
    single(definition = SettingsUseCaseDefinition)
    single(definition = SuggestionsUseCaseDefinition)
    tagsUseCaseDefinition()
    authUseCaseDefinition()
    mainUseCaseDefinition()
    single(definition = PostsUseCaseDefinition)
    single(definition = AuthUseCaseDefinition)
    single(definition = HandbookUseCaseDefinition)
    single(definition = LogbookUseCaseDefinition)
    single(definition = OnboardingUseCaseDefinition)
    single(definition = FeedbackUseCaseDefinition)
    single(definition = EventsUseCaseDefinition)
    single(definition = AppSettingsUseCaseDefinition)
}

/**
 * Every repository, bound under the interface the use cases and screens ask for.
 */
val repositoryModule = module(moduleDeclaration = RepositoryModuleDeclaration)

val networkModule = module {
    single {
        // The locale code is passed as a function, so it is read each time it is needed
        // rather than fixed when this singleton is first built.
        LocalizedString(androidContext()) { LocaleManager.INSTANCE.getLocalization(it).code }
    }
    // Builds the authenticated FansApiService with its own Moshi instance, Retrofit instance and
    // HTTP client.
    single {
        val repository = get<AuthRepository>()
        val localizationProvider = get<LocalizedString>()
        // Moshi checks adapters and factories in the order they were added. The custom adapters
        // therefore take precedence, and KotlinJsonAdapterFactory, which is added last, handles
        // any remaining Kotlin classes by reflection. Type labels lowercase to "text" and
        // "gallery".
        val moshi = Moshi.Builder()
            .add(NULL_TO_DEFAULT_INT_ADAPTER)
            .add(SerializeNulls.JSON_ADAPTER_FACTORY)
            .add(
                PolymorphicJsonAdapterFactory.of(PostContentResponse::class.java, "type")
                    .withSubtype(TextContentResponse::class.java, "TEXT".lowercase(Locale.US))
                    .withSubtype(GalleryContentResponse::class.java, "GALLERY".lowercase(Locale.US))
                    // Blocks of an unrecognised type are read as UnknownBlock
                    .withDefaultValue(UnknownBlock())
            )
            .add(
                PolymorphicJsonAdapterFactory.of(BlockRequest::class.java, "type")
                    .withSubtype(TextBlockRequest::class.java, "TEXT".lowercase(Locale.US))
                    .withSubtype(GalleryBlockRequest::class.java, "GALLERY".lowercase(Locale.US))
            )
            .add(KotlinJsonAdapterFactory())
            .build()

        // The HTTP client is built from the AuthRepository and LocalizedString resolved above, so
        // both must be resolvable before this service is first requested.
        val apiRetrofit = Retrofit.Builder()
            .baseUrl(RetrofitServiceCreator.baseUrl("api/", "https://backend.app.example/api/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(RetrofitServiceCreator.createWithAuthToken(repository, localizationProvider))
            .build()
        apiRetrofit.create(FansApiService::class.java)
    }
    // Built the same way as FansApiService, but with the "api/public/" path. No default is set for
    // PostContentResponse here, so a block type other than text or gallery makes Moshi throw while
    // reading the response.
    single {
        val repository = get<AuthRepository>()
        val localizationProvider = get<LocalizedString>()
        val moshi = Moshi.Builder()
            .add(NULL_TO_DEFAULT_INT_ADAPTER)
            .add(SerializeNulls.JSON_ADAPTER_FACTORY)
            .add(
                PolymorphicJsonAdapterFactory.of(PostContentResponse::class.java, "type")
                    .withSubtype(TextContentResponse::class.java, "TEXT".lowercase(Locale.US))
                    .withSubtype(GalleryContentResponse::class.java, "GALLERY".lowercase(Locale.US))
            )
            .add(
                PolymorphicJsonAdapterFactory.of(BlockRequest::class.java, "type")
                    .withSubtype(TextBlockRequest::class.java, "TEXT".lowercase(Locale.US))
                    .withSubtype(GalleryBlockRequest::class.java, "GALLERY".lowercase(Locale.US))
            )
            .add(KotlinJsonAdapterFactory())
            .build()

        val apiRetrofit = Retrofit.Builder()
            .baseUrl(RetrofitServiceCreator.baseUrl("api/public/", "https://backend.app.example/api/public/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(RetrofitServiceCreator.createWithAuthToken(repository, localizationProvider))
            .build()
        apiRetrofit.create(FansPublicApiService::class.java)
    }
    // Uses the shared RetrofitServiceCreator.retrofit, so its converter and client are the ones
    // set up there, not the Moshi instances built above.
    single {
        RetrofitServiceCreator.retrofit.create(AuthApiService::class.java)
    }
}
