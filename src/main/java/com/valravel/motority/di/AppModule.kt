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
import app.analytics.AnalyticsTracker
import app.playback.notification.PlaybackNotificationManager
import app.ui.activity.tooltips.TooltipsHelper
import android.app.Activity
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.util.Locale
import l0.a.u1.h
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

/**
 * Definitions below are created lazily by Koin on the first get() of their type, then shared
 * app-wide.
 */
val appModule: Module = module {

    // Every injected SharedPreferences is this one private "user_prefs" file, so all consumers
    // read and write the same store.
    single {
        androidContext().getSharedPreferences(
            "user_prefs", Context.MODE_PRIVATE
        )
    }

    single {
        ListenerState()
    }

    // Only injections that ask for the "currentAuthorChanges" qualifier receive this instance; an
    // unqualified get() does not resolve to it.
    single(qualifier(name = "currentAuthorChanges")) {
        h<Any>()
    }

    // The NotificationData subtype is chosen by the "notification_type" field. Labels are enum
    // names lowercased with Locale.US, e.g. POST_LIKE becomes "post_like", so locale rules cannot
    // change them. An unrecognized label decodes to UnknownNotification instead of throwing.
    single {
        val notificationParser = Moshi.Builder()
            .add(NotificationDataTypeAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(
                    NotificationData::class.java,
                    "notification_type"
                )
                    .withSubtype(
                        FollowerData::class.java, NotificationDataType.FOLLOWER.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        RepostData::class.java, NotificationDataType.REPOST.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        PostLikeData::class.java, NotificationDataType.POST_LIKE.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        CommentLikeData::class.java,
                        NotificationDataType.COMMENT_LIKE.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        ManagementData::class.java, NotificationDataType.MANAGEMENT.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        ReplyCommentData::class.java,
                        NotificationDataType.REPLY_COMMENT.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        PostCommentData::class.java,
                        NotificationDataType.POST_COMMENT.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        StorePostData::class.java, NotificationDataType.STORE_POST.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        CtaData::class.java, NotificationDataType.CTA.name.toLowerCase(Locale.US)
                    )
                    .withSubtype(
                        RewardsData::class.java, NotificationDataType.REWARDS.name.toLowerCase(Locale.US)
                    )
                    .withDefaultValue(
                        UnknownNotification()
                    )
            )
            .build().adapter(NotificationData::class.java)
        // Only the built adapter is registered, so consumers inject JsonAdapter<NotificationData>,
        // not Moshi.
        notificationParser
    }

    single {
        AnalyticsTracker(androidContext())
    }

    single {
        PlaybackNotificationManager(androidContext())
    }

    factory { (activity: Activity) -> TooltipsHelper(activity) }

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

    // Each MakePostFragment scope gets its own PostBuilder, dropped when that scope closes.
    scope<MakePostFragment> {
        scoped {
            PostBuilder(get())
        }
    }
}
