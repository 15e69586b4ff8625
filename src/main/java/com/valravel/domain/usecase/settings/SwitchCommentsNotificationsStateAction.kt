/*
 * Wraps NotificationsSettingsUseCase as a suspend (Boolean) -> Any? function that toggles
 * notifications for comments.
 */
package com.valravel.domain.usecase.settings

import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchCommentsNotificationsStateAction(receiver: NotificationsSettingsUseCase): FunctionReferenceImpl(
    2,
    receiver,
    NotificationsSettingsUseCase::class.java,
    "switchCommentsNotificationsState",
    "switchCommentsNotificationsState(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (Boolean) -> Any? {
    /**
     * Casts the bound receiver back to the use case and sets only comments, leaving the other
     * eight flags null.
     */
    override suspend fun invoke(p1: Boolean) = (receiver as NotificationsSettingsUseCase).updateNotificationSettings(comments = p1)
}
