package com.valravel.motority.presentation.presenters.settings

import app.ui.mvp.views.UserSettingsView
import com.valravel.domain.model.author.Author
import com.valravel.domain.usecase.settings.SettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.channels.BroadcastChannel
import org.koin.core.inject
import org.koin.core.qualifier.named

class SettingsPresenter : BasePresenter<UserSettingsView>() {

    private val settingsUseCase: SettingsUseCase by inject()
    val authorChanges: BroadcastChannel<Author?> by inject(named("currentAuthorChanges"))

    fun loadSettings() = launchIOWithDefaults {
        val settings = settingsUseCase.settingsRepository.getUserSettings()
        withUI {
            view.updateCounters(settings)
        }
    }

    fun deleteAccount() = launchIOWithDefaults {
        // If this call throws, authorChanges is not given null and the view does not navigate up,
        // because both steps come after it.
        settingsUseCase.deleteAccount()
        // No author is signed in any more
        authorChanges.trySend(null)
        withUI {
            view.navigateUp()
        }
    }

    fun logout() = launchIOWithDefaults {
        settingsUseCase.logout()
        // No author is signed in any more
        authorChanges.trySend(null)
        withUI { view.navigateUp() }
    }

    fun verificationClicked() = launchIOWithDefaults {
        // With no current author the click does nothing, so navigation happens only for a non-null
        // author.
        val author = settingsUseCase.authorRepository.getCurrentAuthor() ?: return@launchIOWithDefaults
        withUI { view.navigateToVerification(author) }
    }
}
