/*
 * Roles an author holds; reordering the constants changes ordinals and comparisons.
 */
package com.valravel.domain.model.author

enum class AuthorRole {
    NONE,
    IS_STAFF,
    IS_ADMIN,
    IS_OWNER
}
