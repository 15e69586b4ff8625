/*
 * Serializable container for nullable lists of Media items and Audio items.
 */
package com.valravel.domain.model.media

import java.io.Serializable

data class Gallery(
    @JvmField val media: List<Media>?,
    val audios: List<Audio>?
) : Serializable
