/*
 * Wraps NotificationsSettingsUseCase as a suspend (Boolean) -> Any? function that toggles follower
 * notifications.
 */
package com.valravel.domain.usecase.settings

import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchFollowersNotificationsStateAction(receiver: NotificationsSettingsUseCase): FunctionReferenceImpl(
    2,
    receiver,
    NotificationsSettingsUseCase::class.java,
    "switchFollowersNotificationsState",
    "switchFollowersNotificationsState(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (Boolean) -> Any? {
    /**
     * Casts the bound receiver back to the use case and sets only followers, leaving the other
     * eight flags null.
     */
    override suspend fun invoke(p1: Boolean) = (receiver as NotificationsSettingsUseCase).updateNotificationSettings(followers = p1)
}
