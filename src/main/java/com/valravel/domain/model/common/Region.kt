/*
 * Serializable region value holding only an id and a name.
 */
package com.valravel.domain.model.common

import java.io.Serializable

data class Region(val id: Int, val name: String) : Serializable
