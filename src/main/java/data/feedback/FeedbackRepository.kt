/*
 * Suspending feedback sending; the email may be null, the message may not.
 */
package data.feedback

interface FeedbackRepository {
    suspend fun sendFeedback(email: String?, message: String)
}
