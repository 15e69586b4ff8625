/*
 * Wraps NotificationsSettingsUseCase as a suspend (Boolean) -> Any? function that toggles repost
 * notifications.
 */
package com.valravel.domain.usecase.settings

import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchRepostsNotificationsStateAction(receiver: NotificationsSettingsUseCase): FunctionReferenceImpl(
    2,
    receiver,
    NotificationsSettingsUseCase::class.java,
    "switchRepostsNotificationsState",
    "switchRepostsNotificationsState(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (Boolean) -> Any? {
    /**
     * Casts the bound receiver back to the use case and sets only reposts, leaving the other eight
     * flags null.
     */
    override suspend fun invoke(p1: Boolean) = (receiver as NotificationsSettingsUseCase).updateNotificationSettings(reposts = p1)
}
