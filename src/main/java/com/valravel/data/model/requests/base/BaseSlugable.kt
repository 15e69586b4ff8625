package com.valravel.data.model.requests.base

import r.n.a.v

/**
 * Slug is required, and the adapter rejects both a missing slug and a null slug.
 */
@v(generateAdapter = true)
data class BaseSlugable (val slug: String)
