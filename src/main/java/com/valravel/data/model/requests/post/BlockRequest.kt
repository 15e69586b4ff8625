/*
 * Closed base for post blocks; each subclass fixes its own type tag string.
 */
package com.valravel.data.model.requests.post

sealed class BlockRequest (val type: String)
