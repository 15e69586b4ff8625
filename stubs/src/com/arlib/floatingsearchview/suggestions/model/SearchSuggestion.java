// Stand-in for floatingsearchview 2.1.1 (its AAR is built on the old android.support library and
// can't run with androidx): a suggestion row's model.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    String getBody();
}
