/*
 * Sealed base for post content blocks, allowing exhaustive when checks.
 */
package com.valravel.domain.model.posts

import java.io.Serializable

sealed class PostContent (type: PostContentType) : Serializable
