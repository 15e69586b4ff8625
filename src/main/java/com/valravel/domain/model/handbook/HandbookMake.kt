/*
 * Serializable make whose name and slug are exposed as Java fields; models may be null.
 */
package com.valravel.domain.model.handbook

import java.io.Serializable

data class HandbookMake(
    @JvmField val name: String,
    @JvmField val slug: String,
    val models: List<HandbookModel>?
) : Serializable
