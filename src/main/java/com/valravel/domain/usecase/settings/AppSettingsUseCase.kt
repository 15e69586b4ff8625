/*
 * Reads rewards settings and the rewards in-app notification from SettingsRepository, preferring
 * getSettings() and falling back to getAppSettings(). The notification flow checks both sources
 * against the notification from getNotificationSettings() and emits only null or new values.
 */
package com.valravel.domain.usecase.settings

import com.valravel.domain.model.settings.InAppNotification
import com.valravel.domain.model.settings.rewards.RewardsInvite
import com.valravel.domain.model.settings.rewards.RewardsSettings
import data.settings.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppSettingsUseCase(val repository: SettingsRepository) {

    suspend fun getRewardsInviteSettings(): RewardsInvite? {
        return getRewardsSettings().invite
    }

    suspend fun getRewardsSettings(): RewardsSettings {
        val settings = repository.run {
            // getAppSettings() is only called when getSettings() returns null.
            getSettings() ?: getAppSettings()
        }
        return settings.rewardsSettings
    }

    fun getRewardsNotification(): Flow<InAppNotification?> = flow {
        val cachedNotification = repository.getNotificationSettings()
        val settingsNotification = repository.getSettings()?.rewardsSettings?.notification
        // A null is always emitted; a non-null value equal to the stored one is skipped.
        if (settingsNotification == null || cachedNotification != settingsNotification)
            emit(settingsNotification)
        val appSettingsNotification = repository.getAppSettings().rewardsSettings.notification
        // If both sources return the same non-null notification, it is emitted at most once.
        if (appSettingsNotification == null ||
            (cachedNotification != appSettingsNotification && settingsNotification != appSettingsNotification)
        )
            emit(appSettingsNotification)
    }

}
