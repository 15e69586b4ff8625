/*
 * Enumerates four subscription states as plain constants that carry no extra data.
 */
package com.valravel.domain.model.author

enum class SubscriptionStatus {
    AVAILABLE,
    SUBSCRIBED,
    NOT_AVAILABLE,
    PRIVATE
}
