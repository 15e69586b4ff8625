package com.valravel.domain.model.media

import java.io.Serializable

/**
 * All fields are non-null, unlike Media, where mimeType may be null.
 */
data class Audio(
        @JvmField val id: Int,
        @JvmField val mimeType: String,
        @JvmField val type: String,
        @JvmField val link: String,
        @JvmField val duration: Long
) : Serializable
