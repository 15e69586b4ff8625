/*
 * Handles the onboarding profile edit. changeProfile copies the stored user details with the new
 * nickname and names, and sends them to the authors use case keyed by the old slug. It then
 * publishes the returned author on the shared current-author channel and updates the view on the
 * UI thread. onError shows form validation errors as per-field messages and always hides the
 * loading state.
 */
package com.valravel.motority.presentation.presenters.onboarding

import com.valravel.data.exceptions.FormValidationException
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import app.author.list.view.ProfileEditView
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.launch
import org.koin.core.inject
import org.koin.core.qualifier.named

class OnboardingChangeProfilePresenter : BasePresenter<ProfileEditView>() {

    val authorsUseCase: AuthorsUseCase by inject()
    val currentAuthorChanges: BroadcastChannel<Author?> by inject(named("currentAuthorChanges"))
    /**
     * Must be assigned before changeProfile runs, or reading it throws.
     */
    lateinit var mDetails: UserDetails


    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        if (throwable is FormValidationException) {
            // Errors are keyed by server field name, and only the first message of each field is
            // shown.
            with(throwable.error.errors) {
                get("author.slug")?.let {
                    view.showNicknameError(it.first().message)
                }
                get("user.firstname")?.let {
                    view.showFirstNameError(it.first().message)
                }
                get("user.surname")?.let {
                    view.showLastNameError(it.first().message)
                }
            }
        }
        view.hideLoading()
    }

    fun changeProfile(firstName: String, lastName: String, userName: String) {
        launch {
            with(mDetails) {
                val updatedDetails = copy(
                    slug = userName,
                    firstname = firstName,
                    surname = lastName
                )
                // Inside with, slug resolves to mDetails.slug, so the update is addressed by the
                // nickname as it was before the change.
                authorsUseCase.updateAuthorProfile(slug, updatedDetails, null).also {
                    // Sent before the UI update, so a suspended send delays the view callbacks.
                    currentAuthorChanges.send(it.author)
                    withUI {
                        view.hideLoading()
                        view.onProfileChanged(it.author)
                    }
                }
            }
        }
    }

}
