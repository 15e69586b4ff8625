/*
 * Kinds of post content; each subclass passes one to PostContentResponse.
 */
package com.valravel.data.model.response.posts

enum class PostContentType {
  UNKNOWN,
  TEXT,
  GALLERY
}
