/*
 * Serializable audio item holding id, MIME type, a type string, link and duration.
 */
package com.valravel.domain.model.media

import java.io.Serializable

data class Audio(
        val id: Int,
        val mimeType: String,
        val type: String,
        val link: String,
        val duration: Long
) : Serializable
