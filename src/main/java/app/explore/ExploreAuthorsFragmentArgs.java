/*
 * Holds the three required navigation arguments for the authors screen: two HandbookFilterType
 * values and a title. fromBundle reads them under the keys "filter_type", "filter_content" and
 * "title", checking them in that order. It throws IllegalArgumentException as soon as a key is
 * missing or maps to null, so only a complete bundle yields an instance. equals, hashCode and
 * toString all cover the same three fields, so two instances built from equal bundles compare
 * equal.
 */
package app.explore;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.handbook.HandbookFilterType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreAuthorsFragmentArgs implements androidx.navigation.NavArgs {

    public final HandbookFilterType filterType;

    public final HandbookFilterType filterContent;

    public final String title;

    /**
     * Each checkNotNullParameter call throws on a null argument, so an instance built here never
     * holds a null field.
     */
    public ExploreAuthorsFragmentArgs(HandbookFilterType filterType,
        HandbookFilterType filterContent, String title) {
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        Intrinsics.checkNotNullParameter(filterContent, "filterContent");
        Intrinsics.checkNotNullParameter(title, "title");
        this.filterType = filterType;
        this.filterContent = filterContent;
        this.title = title;
    }

    public static final ExploreAuthorsFragmentArgs fromBundle(Bundle bundle) {
        HandbookFilterType filterType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Bundle values that are Parcelable or Serializable are unmarshalled with this class
        // loader; without it the app's own classes may fail to load when the bundle came from
        // saved state.
        bundle.setClassLoader(ExploreAuthorsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filter_type")) {
            // The test looks at the class, not the stored value, so it passes on every call or
            // fails on every call; an enum passes because every Java enum is Serializable.
            if (!Parcelable.class.isAssignableFrom(HandbookFilterType.class) &&
                    !Serializable.class.isAssignableFrom(HandbookFilterType.class)) {
                throw new UnsupportedOperationException(HandbookFilterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Bundle.get returns Object, so a value of another type under this key fails here with
            // ClassCastException rather than with the messages below.
            filterType = (HandbookFilterType) bundle.get("filter_type");
            if (filterType == null) {
                throw new IllegalArgumentException("Argument \"filter_type\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"filter_type\" is missing and does not have an android:defaultValue");
        }

        HandbookFilterType filterContent2;
        // Gets the same type check and null rejection as filter_type, under its own key.
        if (bundle.containsKey("filter_content")) {
            if (!Parcelable.class.isAssignableFrom(HandbookFilterType.class) &&
                    !Serializable.class.isAssignableFrom(HandbookFilterType.class)) {
                throw new UnsupportedOperationException(HandbookFilterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            filterContent2 = (HandbookFilterType) bundle.get("filter_content");
            if (filterContent2 == null) {
                throw new IllegalArgumentException("Argument \"filter_content\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"filter_content\" is missing and does not have an android:defaultValue");
        }

        String title;
        if (bundle.containsKey("title")) {
            // getString yields null both for a stored null and for a non-String value, so both end
            // in the null-value exception below.
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

        // Missing keys are reported one at a time: with both filter keys absent, only the
        // filter_type message is thrown.
        return new ExploreAuthorsFragmentArgs(filterType, filterContent2, title);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExploreAuthorsFragmentArgs(filterType=");
        sb.append(this.filterType);
        sb.append(", filterContent=");
        sb.append(this.filterContent);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        HandbookFilterType value = this.filterType;
        // Combines as 31*(31*h1 + h2) + h3 from the three field hashes, with a null field counting
        // as 0; for example hashes 1, 2 and 3 give 31*(31+2)+3 = 1026.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.filterContent;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        String titleValue = this.title;
        return result + (titleValue != null ? titleValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise each field is compared with the null-safe
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof ExploreAuthorsFragmentArgs) {
                ExploreAuthorsFragmentArgs that = (ExploreAuthorsFragmentArgs) other;
                if (Intrinsics.areEqual(this.filterType, that.filterType) &&
                        Intrinsics.areEqual(this.filterContent, that.filterContent) &&
                        Intrinsics.areEqual(this.title, that.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
