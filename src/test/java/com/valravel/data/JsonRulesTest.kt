/*
 * Checks three JSON rules with Moshi. Push payloads decode by their notification_type label.
 * Requests write null only for marked fields. Responses turn a null id into -1 and fail on a
 * missing required field.
 */
package com.valravel.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.valravel.data.api.utils.adapters.NULL_TO_DEFAULT_INT_ADAPTER
import com.valravel.data.fcm.adapter.NotificationDataTypeAdapter
import com.valravel.data.fcm.model.FollowerData
import com.valravel.data.fcm.model.NotificationData
import com.valravel.data.fcm.model.PostLikeData
import com.valravel.data.fcm.model.UnknownNotification
import com.valravel.data.model.requests.author.UserDetailsRequest
import com.valravel.data.model.requests.base.SerializeNulls
import com.valravel.data.model.response.media.MediaResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonRulesTest {
    /**
     * Adapters added with add() are consulted before Moshi's built-in ones, in the order added, so
     * these two take precedence for the types they claim.
     */
    private val moshi = Moshi.Builder().add(NULL_TO_DEFAULT_INT_ADAPTER).add(SerializeNulls.JSON_ADAPTER_FACTORY).build()

    @Test
    fun pushPayloadDecodesToTheSubtypeItsLabelNames() {
        // With withDefaultValue, any label that is not registered decodes to that single
        // UnknownNotification instance instead of throwing.
        val parser = Moshi.Builder().add(NotificationDataTypeAdapter())
            .add(PolymorphicJsonAdapterFactory.of(NotificationData::class.java, "notification_type")
                .withSubtype(FollowerData::class.java, "follower")
                .withSubtype(PostLikeData::class.java, "post_like")
                .withDefaultValue(UnknownNotification()))
            .build().adapter(NotificationData::class.java)
        val follower = parser.fromJson("""{"notification_type":"follower","slug":"ann","type":"user"}""")
        assertEquals(FollowerData("ann", "user"), follower)
        // gift has no registered subtype, so the default applies; the check is by type, not by
        // equality.
        assertTrue(parser.fromJson("""{"notification_type":"gift","slug":"x"}""") is UnknownNotification)
    }

    @Test
    fun requestEncodesNullsOnlyWhereMarked() {
        val json = moshi.adapter(UserDetailsRequest::class.java)
            .toJson(UserDetailsRequest("ann", "Ann", null, null, null, null, null))
        // The comparison is on the exact string, so key order and spacing matter. Only picture
        // keeps its null; the other four nulls are left out.
        assertEquals("""{"slug":"ann","firstname":"Ann","picture":null}""", json)
    }

    @Test
    fun responseDecodesAndRejectsAMissingRequiredField() {
        val adapter = moshi.adapter(MediaResponse::class.java)
        val media = adapter.fromJson("""{"id":null,"link":"l","width":2,"height":3,"size":9}""")!!
        assertEquals(-1, media.id)
        assertEquals(9L, media.size)
        // runCatching captures the throw. If decoding succeeded, exceptionOrNull() is null and the
        // check below fails.
        val error = runCatching { adapter.fromJson("""{"id":1,"width":2,"height":3}""") }.exceptionOrNull()
        assertTrue(error is JsonDataException && error.message!!.contains("link"))
    }
}
