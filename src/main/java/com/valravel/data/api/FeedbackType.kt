/*
 * Feedback categories, each holding its integer code.
 */
package com.valravel.data.api

enum class FeedbackType(val code: Int) {
    NONE(0),
    APPROVE_LOGBOOK_CUSTOM(1),
    SUSPICIOUS_CONTENT(2),
    USER_REQUEST(3)
}
