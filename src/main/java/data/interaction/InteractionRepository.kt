/*
 * Suspending page loads of interactions, following or self, by page number.
 */
package data.interaction

import app.interaction2.InteractionPage

interface InteractionRepository {
    suspend fun getFollowingInteractions(page: Int): InteractionPage

    suspend fun getSelfInteractions(page: Int): InteractionPage
}
