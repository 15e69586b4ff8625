/*
 * Enumerates media kinds, each flagged as video or not; only VIDEO and YOUTUBE are flagged.
 */
package com.valravel.domain.model.media

enum class MediaType(@JvmField val isVideo: Boolean) {
  UNKNOWN(false), VIDEO(true), IMAGE(false), YOUTUBE(true), GIF(false);
}
