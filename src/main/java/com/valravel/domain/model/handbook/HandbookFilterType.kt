/*
 * Serializable filter option pairing a label and value with a default flag.
 */
package com.valravel.domain.model.handbook

import java.io.Serializable

data class HandbookFilterType(val label: String, val value: String, val default : Boolean) : Serializable
