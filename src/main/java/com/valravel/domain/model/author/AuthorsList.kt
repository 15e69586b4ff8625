/*
 * One serializable PagedItems page of authors, adding total and count figures beside the page
 * bounds.
 */
package com.valravel.domain.model.author

import app.paging.PagedItems
import java.io.Serializable

data class AuthorsList(
    override val items: List<Author>,
    override val currentPage: Int,
    override val lastPage: Int,
    val total: Int,
    val count: Int
) : PagedItems<Author>, Serializable
