/*
 * Decides the splash screen's next step. Inside launchIO it reads the current session, turns the
 * launch extras into a JSON string and parses that into NotificationData. Then, inside withUI, it
 * tells the view whether an access token exists and passes along the parsed notification, or null.
 */
package com.valravel.motority.presentation.presenters

import android.os.Bundle
import app.core.domain.usecase.AuthUseCase as SessionUseCase
import navigation.NotificationNavigationView
import com.valravel.data.fcm.model.NotificationData
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.inject
import com.squareup.moshi.JsonAdapter

class SplashPresenter : BasePresenter<NotificationNavigationView>() {
    private val sessionRepository: SessionUseCase by inject()
    private val notificationParser: JsonAdapter<NotificationData> by inject()

    fun checkAppRequirements(extras: Bundle?) {
        launchIO {
            val authData = sessionRepository.authRepository.getCurrentSession()

            // Any failure here, whether the extras are absent, the JSON is malformed or parsing
            // throws, gives null, so startup goes on without a notification.
            val notificationData: NotificationData? = try {
                val params = extras?.toJson()
                if (params != null) notificationParser.fromJson(params) else null
            } catch (t: Throwable) {
                null
            }

            withUI {
                // A session exists when the stored auth data carries a token
                view.startMainActivity(authData?.accessToken != null, notificationData)
            }
        }
    }
}

private fun Bundle.toJson(): String? {
    val jsonObject = JSONObject()
    try {
        val keys = this.keySet()
        for (key in keys)
            // Any JSONException from put drops the whole conversion and returns null rather than a
            // partial object.
            jsonObject.put(key, this.get(key))
    } catch (e: JSONException) {
        return null
    }
    return jsonObject.toString()
}
