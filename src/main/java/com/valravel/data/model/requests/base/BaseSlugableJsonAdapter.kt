package com.valravel.data.model.requests.base

import com.squareup.moshi.JsonReader
import r.n.a.a0
import r.n.a.c0
import r.n.a.g0.b
import r.n.a.u

class BaseSlugableJsonAdapter(moshi: c0) : u<BaseSlugable>() {
    private val options: JsonReader.a = JsonReader.a.a("slug")

    private val stringAdapter: u<String> = moshi.d(String::class.java, emptySet(), "slug")

    override fun a(reader: JsonReader): BaseSlugable {
        var slug: String? = null
        reader.c()
        while (reader.p()) {
            when (reader.A(this.options)) {
                -1 -> {
                    reader.E()
                    reader.J()
                }
                // A null slug fails at once. A repeated slug key overwrites the earlier value.
                0 -> slug = this.stringAdapter.a(reader) ?: throw b.q("slug", "slug", reader)
            }
        }
        reader.f()
        // Only a missing slug key leaves this null, which keeps this error apart from the
        // null-value error above.
        return BaseSlugable(slug ?: throw b.j("slug", "slug", reader))
    }

    override fun e(writer: a0, value: BaseSlugable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.r("slug")
        this.stringAdapter.e(writer, value.slug)
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseSlugable)"
    }
}
