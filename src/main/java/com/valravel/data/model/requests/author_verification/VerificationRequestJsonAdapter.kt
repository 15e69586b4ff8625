package com.valravel.data.model.requests.author_verification

import com.valravel.data.model.requests.base.BaseWithId
import com.squareup.moshi.JsonReader
import r.j.a.e.d.q.e
import r.n.a.a0
import r.n.a.c0
import r.n.a.g0.b
import r.n.a.u

class VerificationRequestJsonAdapter(moshi: c0) : u<VerificationRequest>() {
    private val options: JsonReader.a = JsonReader.a.a("images")

    private val listOfBaseWithIdAdapter: u<List<BaseWithId>> =
        moshi.d(e.Y0(List::class.java, BaseWithId::class.java), emptySet(),
            "images")

    override fun a(reader: JsonReader): VerificationRequest {
        var images: List<BaseWithId>? = null
        reader.c()
        while (reader.p()) {
            when (reader.A(this.options)) {
                -1 -> {
                    reader.E()
                    reader.J()
                }
                // An explicit null for images fails here, inside the loop, before any later keys
                // are read.
                0 -> images = this.listOfBaseWithIdAdapter.a(reader) ?: throw b.q("images", "images", reader)
            }
        }
        reader.f()
        // Images can only be null here if the key never appeared, so this error is separate from
        // the null-value error above.
        return VerificationRequest(
            images = images ?: throw b.j("images", "images", reader)
        )
    }

    override fun e(writer: a0, value: VerificationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.r("images")
        this.listOfBaseWithIdAdapter.e(writer, value.images)
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerificationRequest)"
    }
}
