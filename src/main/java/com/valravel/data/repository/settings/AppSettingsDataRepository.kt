package com.valravel.data.repository.settings

import com.valravel.data.api.FansPublicApiService
import com.valravel.data.model.response.settings.AppSettingsResponse
import com.valravel.domain.model.settings.AppSettings
import com.valravel.domain.model.settings.InAppNotification
import com.valravel.domain.model.settings.rewards.ButtonInfo
import com.valravel.domain.model.settings.rewards.RewardsInvite
import com.valravel.domain.model.settings.rewards.RewardsSettings
import com.orhanobut.hawk.Hawk
import data.settings.SettingsRepository

/**
 * Репозиторий, отвечающий за настройки приложения. Настройки хранятся в кэше и обновляются
 * методом [getAppSettings].
 */
class AppSettingsDataRepository(private val fansPublicApi: FansPublicApiService) :
    SettingsRepository {

    /**
     * Выполняет запрос на получение настроек приложения с бэка и сохраняет их в кэш.
     *
     * @return [AppSettings].
     */
    override suspend fun getAppSettings(): AppSettings {
        // The response is mapped before caching, so only the domain model is stored. If the
        // request throws, nothing is written and getSettings keeps returning the previous copy.
        return fansPublicApi.getAppSettings().data.map().also {
            Hawk.put(APP_SETTINGS, it)
        }
    }

    /**
     * Достает из кэша уведомление, скрытое пользователем. Детали смотри в [saveNotification].
     *
     * @return [InAppNotification] или **null**.
     */
    override suspend fun getNotificationSettings(): InAppNotification? {
        // Returns null until the user has hidden a notification. Only one hidden notification is
        // kept under this key.
        return Hawk.get(CANCELED_REWARDS_NOTIFICATION, null)
    }

    /**
     * Сохраняет в кэш уведомление, скрытое пользователем.
     *
     * @param notification - настройки уведомления.
     */
    override suspend fun saveNotification(notification: InAppNotification) {
        // Overwrites any notification hidden earlier.
        Hawk.put(CANCELED_REWARDS_NOTIFICATION, notification)
    }

    /**
     * Достает настройки приложения из кэша.
     *
     * @return [AppSettings] или **null**.
     */
    override suspend fun getSettings(): AppSettings? {
        // Stays null until getAppSettings has completed successfully at least once.
        return Hawk.get(APP_SETTINGS, null)
    }

    /**
     * Конвертер из модели сетевого слоя в модель домена.
     */
    private fun AppSettingsResponse.map(): AppSettings = AppSettings(
        RewardsSettings(
            buttonHow = ButtonInfo(
                text = rewards.btnHow.text,
                url = rewards.btnHow.url
            ),
            buttonRedeem = ButtonInfo(
                text = rewards.btnRedeem.text,
                url = rewards.btnRedeem.url
            ),
            invite = rewards.invite?.let {
                // A missing invite in the response maps to null, not to an empty object.
                RewardsInvite(
                    generalText = it.generalText,
                    shortText = it.shortText,
                    linkLearnMore = it.linkLearnMore,
                    inviteInfoText = it.inviteInfoText,
                    inviteLink = it.inviteLink
                )
            },
            notification = rewards.notification?.let {
                // Uses the same InAppNotification type that saveNotification stores.
                InAppNotification(
                    text = it.text,
                    startDate = it.startDate,
                    endDate = it.endDate,
                    link = it.link,
                    type = it.type,
                    isPromotional = it.isPromotional
                )
            }
        )
    )

    /**
     * Changing these keys would orphan data already stored on devices, and reads would fall back
     * to their defaults.
     */
    companion object {

        /**
         * Ключ для хранения настроек приложения в кэше.
         */
        private const val APP_SETTINGS = "com.valravel.data.repository.settings.extra.APP_SETTINGS"

        /**
         * Ключ для хранения скрытых пользователем уведомлений в кэше.
         */
        private const val CANCELED_REWARDS_NOTIFICATION =
            "com.valravel.data.repository.settings.extra.CANCELED_REWARDS_NOTIFICATION"
    }
}
