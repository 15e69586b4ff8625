/*
 * Block request with no properties, passing "unknown" to BlockRequest.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownRequest: BlockRequest("unknown")
