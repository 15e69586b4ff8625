package com.valravel.data.model.requests.channels

import com.valravel.data.model.requests.author.AuthorUpdateRequest

/**
 * A channel is created and updated with the same body as an author update: general information
 * plus the channel section.
 */
typealias CreateChannelRequest = AuthorUpdateRequest
