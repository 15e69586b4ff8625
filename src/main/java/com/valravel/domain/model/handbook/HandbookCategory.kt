/*
 * Serializable category record with slug, name, description, a plain-string target and a
 * requireSeries flag.
 */
package com.valravel.domain.model.handbook

import java.io.Serializable

data class HandbookCategory(
        val slug: String, val name: String, val description: String, val target: String, val requireSeries: Boolean
) : Serializable
