/*
 * Serializable value object holding a series id and its name.
 */
package com.valravel.domain.model.channels

import java.io.Serializable

data class Series(val id: Int, val name: String) : Serializable
