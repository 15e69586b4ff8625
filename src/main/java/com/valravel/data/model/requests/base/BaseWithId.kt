package com.valravel.data.model.requests.base

import r.n.a.v

/**
 * The adapter rejects a missing or null id.
 */
@v(generateAdapter = true)
data class BaseWithId (val id: Int)
