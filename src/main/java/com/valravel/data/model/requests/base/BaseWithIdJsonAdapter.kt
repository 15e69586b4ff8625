package com.valravel.data.model.requests.base

import com.squareup.moshi.JsonReader
import r.n.a.a0
import r.n.a.c0
import r.n.a.g0.b
import r.n.a.u

class BaseWithIdJsonAdapter(moshi: c0) : u<BaseWithId>() {
    private val options: JsonReader.a = JsonReader.a.a("id")

    private val intAdapter: u<Int> = moshi.d(Int::class.java, emptySet(), "id")

    override fun a(reader: JsonReader): BaseWithId {
        // The id is boxed so that a missing key can be told apart from an id of zero.
        var id: Int? = null
        reader.c()
        while (reader.p()) {
            when (reader.A(this.options)) {
                -1 -> {
                    reader.E()
                    reader.J()
                }
                // A JSON null for id fails here. A repeated id key keeps the last value.
                0 -> id = this.intAdapter.a(reader) ?: throw b.q("id", "id", reader)
            }
        }
        reader.f()
        return BaseWithId(id ?: throw b.j("id", "id", reader))
    }

    override fun e(writer: a0, value: BaseWithId?) {
        // Null input is refused, so nullable output needs the wrapping the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.r("id")
        this.intAdapter.e(writer, value.id)
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseWithId)"
    }
}
