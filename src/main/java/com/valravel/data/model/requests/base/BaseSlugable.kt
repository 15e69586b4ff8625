/*
 * Holds one non-null slug string, read and written as a one-key JSON object.
 */
package com.valravel.data.model.requests.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseSlugable (val slug: String)
