package app.ui.suggestions

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.valravel.domain.model.suggestions.Suggestion

/**
 * A recent query shown as a row of the search box's suggestion list; its body is the query.
 */
class SuggestionItem(val suggestion: Suggestion) : SearchSuggestion {

    override fun getBody(): String = suggestion.query

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(suggestion.query)
        dest.writeString(suggestion.date)
    }

    companion object {
        /** Reads back what writeToParcel wrote, in the same order. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestionItem> {
            override fun createFromParcel(source: Parcel) =
                SuggestionItem(Suggestion(source.readString().orEmpty(), source.readString().orEmpty()))

            override fun newArray(size: Int) = arrayOfNulls<SuggestionItem>(size)
        }
    }
}
