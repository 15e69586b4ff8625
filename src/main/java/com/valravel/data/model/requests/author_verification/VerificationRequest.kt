package com.valravel.data.model.requests.author_verification

import com.valravel.data.model.requests.base.BaseWithId
import r.n.a.v

/**
 * Images is required, but the adapter accepts an empty list.
 */
@v(generateAdapter = true)
data class VerificationRequest (val images: List<BaseWithId>)
