/*
 * Content block with no data, tagged UNKNOWN; equality stays identity-based.
 */
package com.valravel.domain.model.posts

class UnknownContent : PostContent(PostContentType.UNKNOWN)
