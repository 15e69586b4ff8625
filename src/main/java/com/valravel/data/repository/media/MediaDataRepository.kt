/*
 * Both operations end the same way, with MediaResponseMapper turning the API response's data into
 * a domain Media. uploadMedia takes the MIME type and file name from the URI and wraps the content
 * in a body that reads the URI only when the request is written.
 */
package com.valravel.data.repository.media

import android.content.Context
import android.net.Uri
import app.mapping.media.MediaResponseMapper
import com.valravel.data.api.FansApiService
import com.valravel.data.model.requests.media.YoutubeUrlRequest
import com.valravel.domain.model.media.Media
import data.media.MediaRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.FileNotFoundException

/**
 * Uploads the file behind a content or file URI as a multipart "file" part; videos go to the
 * video endpoint, everything else to the image one.
 */
class MediaDataRepository(private val api: FansApiService, private val context: Context) : MediaRepository {

    override suspend fun requestYoutubeLink(link: String): Media =
        MediaResponseMapper.INSTANCE.toMedia(api.uploadYoutubeMedia(YoutubeUrlRequest(link)).data)

    override suspend fun uploadMedia(source: String, extra: String?): Media {
        val uri = Uri.parse(source)
        val resolver = context.contentResolver
        // A URI with no known type is sent as image/jpeg, which also routes it to the image
        // endpoint.
        val mime = resolver.getType(uri) ?: "image/jpeg"
        val body = streamBody(uri, mime)
        val name = uri.lastPathSegment ?: "file"
        val part = MultipartBody.Part.createFormData("file", name, body)
        // Only the video call takes extra, and a null extra is sent as an empty string.
        val response = if (mime.startsWith("video/")) api.uploadVideoAsync(part, extra ?: "") else api.uploadImageAsync(part)
        return MediaResponseMapper.INSTANCE.toMedia(response.data)
    }

    private fun streamBody(uri: Uri, mime: String): RequestBody = object : RequestBody() {
        override fun contentType() = mime.toMediaTypeOrNull()
        override fun writeTo(sink: BufferedSink) {
            // Each write opens a new stream, so the body can be written more than once; use closes
            // the stream after the copy.
            val stream = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
            stream.source().use { sink.writeAll(it) }
        }
    }
}
