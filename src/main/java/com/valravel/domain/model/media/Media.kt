package com.valravel.domain.model.media

import java.io.Serializable

data class Media(
    val id: Int,
    val mimeType: String?,
    val type: MediaType,
    val link: String,
    val width: Float,
    val height: Float,
    val thumbnailBig: String?,
    val thumbnailMedium: String?,
    val thumbnailSmall: String?,
    val size: Long
) : Serializable {
  /**
   * Set once at construction; copy() recomputes it from thumbnailSmall.
   */
  val defaultThumbnail: String? = thumbnailSmall

  /**
   * Float division: 1600 / 1000 = 1.6 is true, 1500 / 1000 is false; zero width never throws.
   */
  val isLongImage: Boolean = height / width > 1.5
}
