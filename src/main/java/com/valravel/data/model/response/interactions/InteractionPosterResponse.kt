/*
 * Holds six fields read from JSON, compared and hashed by value across all of them.
 */
package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class InteractionPosterResponse(id: Int, type: String, name: String, picture: MediaResponse, isSubscribe: Boolean?, slug: String) {
    val id: Int

    val type: String

    val name: String

    val picture: MediaResponse

    /**
     * Read from and written to the is_subscribe key. It is the only nullable field here, so null
     * is a valid state and not an error.
     */
    @Json(name = "is_subscribe")
    val isSubscribe: Boolean?

    val slug: String

    override fun toString(): String {
        val sb = StringBuilder(83)
        sb.append("InteractionPosterResponse(id=")
        sb.append(id)
        sb.append(", type=")
        sb.append(type)
        sb.append(", name=")
        sb.append(name)
        sb.append(", picture=")
        sb.append(picture)
        sb.append(", isSubscribe=")
        sb.append(isSubscribe)
        sb.append(", slug=")
        sb.append(slug)
        sb.append(")")
        return sb.toString()
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, with each step multiplying by 31. A null isSubscribe
        // contributes 0 to its step, and intermediate overflow wraps.
        return (((((id * 31 + type.hashCode()) * 31 + name.hashCode()) * 31 + picture.hashCode()) * 31 + (isSubscribe?.hashCode() ?: 0))
                * 31) + slug.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is InteractionPosterResponse) {
            // picture is compared with MediaResponse's own equals, so the result depends on how
            // that class defines equality.
            return (id == other.id && type == other.type && name == other.name && picture == other.picture
                    && isSubscribe == other.isSubscribe && slug == other.slug)
        }
        return false
    }

    init {
        this.id = id
        this.type = type
        this.name = name
        this.picture = picture
        this.isSubscribe = isSubscribe
        this.slug = slug
    }
}
