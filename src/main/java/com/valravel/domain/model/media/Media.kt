/*
 * Serializable media item with size, float dimensions and three thumbnail links, plus two values
 * derived once at construction.
 */
package com.valravel.domain.model.media

import java.io.Serializable

data class Media(
    val id: Int,
    @JvmField val mimeType: String?,
    @JvmField val type: MediaType,
    @JvmField val link: String,
    val width: Float,
    val height: Float,
    @JvmField val thumbnailBig: String?,
    @JvmField val thumbnailMedium: String?,
    val thumbnailSmall: String?,
    @JvmField val size: Long
) : Serializable {
  /**
   * Always the small thumbnail, so it is null whenever thumbnailSmall is.
   */
  @JvmField val defaultThumbnail: String? = thumbnailSmall

  /**
   * Float division: 300 high by 150 wide gives 2.0, so true.
   */
  @JvmField val isLongImage: Boolean = height / width > 1.5
}
