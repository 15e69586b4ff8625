/*
 * On first attach, two separate launches fill the view: one fetches, stores and shows the current
 * author, the other fetches and shows permitted channel authors. Nothing orders them, so either
 * view update may come first.
 */
package com.valravel.motority.presentation.presenters.posters

import com.valravel.domain.model.author.Author
import com.valravel.domain.repository.poster.PosterType
import com.valravel.domain.usecase.poster.AuthorsUseCase
import app.users.UsersUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import app.user.edit.UserEditView
import org.koin.core.inject

class SelectPosterPresenter: BasePresenter<UserEditView>(){

    private val authorsUseCase by inject<AuthorsUseCase>()
    private val posterUseCase by inject<UsersUseCase>()

    /**
     * Stays null until the first launch finishes, or if no current author is returned.
     */
    @JvmField var currentUser: Author? = null
    @JvmField var permittedChannels: List<Author> = emptyList()

    override fun onFirstViewAttach() {
        launchIOWithDefaults {
            val author = authorsUseCase.getCurrentAuthor()
            currentUser = author
            withUI {
                // A null author leaves the view unchanged.
                author?.let {
                    view.updateUser(it)
                }
            }
        }
        launchIOWithDefaults {
            permittedChannels = posterUseCase.usersRepository.getPermittedAuthors(1, 25, listOf(PosterType.CHANNEL)).items
            withUI {
                view.updateChannels(permittedChannels)
            }
        }
    }

}
