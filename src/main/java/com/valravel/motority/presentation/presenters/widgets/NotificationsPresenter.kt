/*
 * Loads the user's current ride and the rewards in-app notification on background coroutines, then
 * pushes each to the RideView on the UI thread. The ride is cached in currentRide so the
 * call-to-action can reuse it. A session flag, once set by onCurrentRideCancel, makes later ride
 * checks produce null. Rewards notifications arrive as a flow, and cancelling one saves it and
 * clears the view.
 */
package com.valravel.motority.presentation.presenters.widgets

import app.rides.current.RideView
import com.valravel.domain.model.settings.InAppNotification
import com.valravel.domain.model.users.UserCurrentRide
import com.valravel.domain.usecase.MainUseCase
import com.valravel.domain.usecase.settings.AppSettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.flow.collect
import org.koin.core.inject

class NotificationsPresenter : BasePresenter<RideView>() {
    private val mainUseCase: MainUseCase by inject()
    private val appSettingsUseCase: AppSettingsUseCase by inject()
    var currentRide: UserCurrentRide? = null
    var rewardsNotification: InAppNotification? = null

    override fun onFirstViewAttach() {
        checkCurrentRide()
        checkRewardsNotification()
    }

    fun checkCurrentRide() {
        launchIO {
            // The session-hidden flag takes priority, so when it is true the view receives null
            // even if the repository has a ride.
            val hiddenForCurrentSession = mainUseCase.eventsRepository.isRideHiddenForSession()
            currentRide = if (hiddenForCurrentSession) {
                null
            } else {
                mainUseCase.usersRepository.getUserCurrentRide()
            }
            withUI {
                view.updateUserCurrentRide(currentRide)
            }
        }
    }

    fun checkRewardsNotification() {
        launchIO {
            // The view is updated for each value the flow emits, not only the first one.
            appSettingsUseCase.getRewardsNotification().collect { notification ->
                rewardsNotification = notification
                withUI {
                    view.updateRewardsNotification(notification)
                }
            }
        }
    }

    fun cancelRewardsNotification(notification: InAppNotification) {
        launchIO {
            appSettingsUseCase.repository.saveNotification(notification)
            rewardsNotification = null
            withUI {
                view.updateRewardsNotification(null)
            }
        }
    }

    fun onCtaNotificationClicked() {
        launchIO {
            // Uses the cached ride if there is one, otherwise repeats the lookup from
            // checkCurrentRide. If the ride is hidden or missing, it returns without showing the
            // fragment.
            val ride = currentRide ?: run {
                val hiddenForCurrentSession = mainUseCase.eventsRepository.isRideHiddenForSession()
                if (hiddenForCurrentSession) {
                    null
                } else {
                    mainUseCase.usersRepository.getUserCurrentRide()
                }
            } ?: return@launchIO
            currentRide = ride
            withUI {
                view.showCreateLogbookFragment(ride)
            }
        }
    }

    fun onCurrentRideCancel() {
        launchIO {
            mainUseCase.eventsRepository.setRideHiddenForSession(true)
            // Runs only after the flag is saved, so this check reads true and sends null to the
            // view.
            checkCurrentRide()
        }
    }
}
