/*
 * Suspending access to settings: app settings come non-null from getAppSettings but nullable from
 * getSettings; notification settings read nullable.
 */
package data.settings

import com.valravel.domain.model.settings.AppSettings
import com.valravel.domain.model.settings.InAppNotification

interface SettingsRepository {
    suspend fun getAppSettings(): AppSettings

    suspend fun getNotificationSettings(): InAppNotification?

    suspend fun getSettings(): AppSettings?

    suspend fun saveNotification(inAppNotification: InAppNotification)
}
