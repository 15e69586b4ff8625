/*
 * Launch activity that sends its intent extras to SplashPresenter for the requirement check, then
 * in startMainActivity opens MainActivity with the launch data and finishes itself. Its loading,
 * error and navigation callbacks are all empty.
 */
package com.valravel.motority.ui.activity

import android.content.Intent
import android.os.Bundle
import com.valravel.data.fcm.model.NotificationData
import com.valravel.motority.presentation.presenters.SplashPresenter
import app.ui.listeners.base.BasePresenterComponent
import navigation.NotificationNavigationView
import javax.inject.Inject

class SplashActivity: BasePresenterComponent(), NotificationNavigationView {
    @Inject lateinit var presenter: SplashPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Extras are not passed on when the intent carries notification data
		var extras = intent?.extras
		if (extras?.containsKey("com.valravel.motority.ui.activity.extra.EXTRA_NOTIFICATION_DATA") == true) {
			extras = null
		}

		// Receives null whenever the notification key is present, otherwise the raw launch extras,
		// or null if the intent has none.
		presenter.checkAppRequirements(extras)
	}

	override fun startMainActivity(authorized: Boolean, data: NotificationData?) {
		val intent = Intent(
			applicationContext,
			MainActivity::class.java
		).apply {
			// Launch extras are copied before "Authorized", so a same-named key in the launch
			// intent cannot replace that flag.
			putExtras(this@SplashActivity.intent)
			putExtra("Authorized", authorized)
			// A null NotificationData adds nothing here, and any same-named key already copied
			// from the launch intent stays.
			if (data != null) {
				putExtra("com.valravel.motority.ui.activity.extra.EXTRA_NOTIFICATION_DATA", data)
			}
			setData(this@SplashActivity.intent.data)
		}

		startActivity(intent)
		// finish() removes the splash screen from the back stack, so Back from MainActivity does
		// not return to it.
		finish()
	}

	fun showLoading() {}

	override fun showNetworkError() {}

	override fun showError(message: String) {}

	fun showUpdateRequired() {}

	fun hideLoading() {}

	fun showMaintenance() {}

	override fun showUnknownError() {}

	override fun showNotFoundError() {}

	override fun navigateToLogin() {}

	override fun navigateUp() {}
}
