package com.valravel.domain.model.users

import java.io.Serializable

/**
 * This is a plain class, so equality is by identity and copy() is unavailable.
 */
class UserSettings(
    @JvmField val presetTags: List<String>,
    @JvmField val pushStates: PushStates,
    @JvmField val countCreatedAuthors: Int,
    @JvmField val countAssignedAuthors: Int
) : Serializable
