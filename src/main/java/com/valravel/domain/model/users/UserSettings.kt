/*
 * Bundles preset tags, push flags and two author counts; as a plain class it has no data-class
 * equality or copy().
 */
package com.valravel.domain.model.users

import java.io.Serializable

class UserSettings(
    val presetTags: List<String>,
    val pushStates: PushStates,
    val countCreatedAuthors: Int,
    val countAssignedAuthors: Int
) : Serializable
