package app.ui.suggestions

import android.os.Parcel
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
}
