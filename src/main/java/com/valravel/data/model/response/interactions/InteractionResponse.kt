/*
 * Holds one interaction read from JSON: id, type, message text, an optional sub-message, author,
 * an optional target and the creation time, compared by value. Every property is a @JvmField, so
 * Java code reads them as public fields with no getters.
 */
package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.base.BaseItemResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * BaseItemResponse is implemented without a constructor call, so it is an interface, and instances
 * can be used wherever that type is expected.
 */
class InteractionResponse(
    id: Int,
    type: String,
    message: String,
    subMessage: String?,
    author: AuthorResponse,
    target: InteractionTargetResponse?,
    createdAt: String
) : BaseItemResponse {
    @JvmField val id: Int

    @JvmField val type: String

    @JvmField val message: String

    @JvmField @Json(name = "sub_message")
    val subMessage: String?

    @JvmField val author: AuthorResponse

    /**
     * The JSON key event_target maps to target. Only target and subMessage are nullable; the
     * Kotlin types require every other field.
     */
    @JvmField @Json(name = "event_target")
    val target: InteractionTargetResponse?

    @JvmField @Json(name = "created_at")
    val createdAt: String

    override fun toString(): String {
        val sb = StringBuilder(130)
        sb.append("InteractionResponse(id=")
        sb.append(id)
        sb.append(", type=")
        sb.append(type)
        sb.append(", message=")
        sb.append(message)
        sb.append(", subMessage=")
        sb.append(subMessage)
        sb.append(", author=")
        sb.append(author)
        sb.append(", target=")
        sb.append(target)
        sb.append(", createdAt=")
        sb.append(createdAt)
        sb.append(")")
        return sb.toString()
    }

    override fun hashCode(): Int {
        // Fields fold in the same order as equals compares them, with each step multiplying by 31.
        // A null subMessage or target contributes 0 at its step.
        return ((((((id * 31 + type.hashCode()) * 31 + message.hashCode()) * 31 + (subMessage?.hashCode() ?: 0)) * 31 + author.hashCode()) * 31 + (target?.hashCode() ?: 0)) * 31
                + createdAt.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is InteractionResponse) {
            return (id == other.id && type == other.type && message == other.message && subMessage == other.subMessage
                    && author == other.author && target == other.target && createdAt == other.createdAt)
        }
        return false
    }

    init {
        this.id = id
        this.type = type
        this.message = message
        this.subMessage = subMessage
        this.author = author
        this.target = target
        this.createdAt = createdAt
    }
}
