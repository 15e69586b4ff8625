package app.users

import com.valravel.domain.model.author.AuthorsList

import author.AuthorRepository
import data.users.UsersRepository

/**
 * Forwards user author lookups to UsersRepository.
 */
class UsersUseCase(val usersRepository: UsersRepository, authorRepository: AuthorRepository) {

    /**
     * page and pageSize pass through unchanged; the poster types and the role keep their
     * defaults.
     */
    suspend fun getUserAuthorsPage(page: Int, pageSize: Int): AuthorsList =
        usersRepository.getPermittedAuthors(page, pageSize)

    // The query defaults to null.
    suspend fun getUserAuthors(userId: String, page: Int, pageSize: Int, query: String? = null): AuthorsList =
        usersRepository.getUserAuthors(userId, page, pageSize, query)
}
