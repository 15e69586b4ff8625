/*
 * Serializable city value pairing an id and name with its containing Region.
 */
package com.valravel.domain.model.common

import java.io.Serializable

data class City(val id: Int, val name: String, val region: Region) : Serializable
