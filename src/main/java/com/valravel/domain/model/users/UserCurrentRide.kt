/*
 * Records the user's current ride as a handbook make and model, plus whether notifications for it
 * are on.
 */
package com.valravel.domain.model.users

import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import java.io.Serializable

data class UserCurrentRide(
    val isNotificationOn: Boolean,
    @JvmField val make: HandbookMake,
    @JvmField val model: HandbookModel
) : Serializable
