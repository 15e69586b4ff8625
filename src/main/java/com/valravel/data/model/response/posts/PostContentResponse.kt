/*
 * Sealed base giving each content subclass a fixed type, mapped to the JSON key type.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.Json

sealed class PostContentResponse(@field:Json(name = "type") val contentType: PostContentType)
