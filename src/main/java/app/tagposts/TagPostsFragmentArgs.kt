/*
 * Moves the single required Tag navigation argument into and out of a Bundle under the key "tag".
 * toBundle stores it as Parcelable when Tag implements that, otherwise as Serializable, and
 * otherwise throws. fromBundle reads the same key back and rejects a missing or null value, so a
 * Bundle produced by toBundle round-trips to an equal args object.
 */
package app.tagposts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valravel.domain.model.tags.Tag
import java.io.Serializable

data class TagPostsFragmentArgs(
    val tag: Tag
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Tag that implements both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
            result.putParcelable("tag", this.tag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
            result.putSerializable("tag", this.tag as Serializable)
        } else {
            throw UnsupportedOperationException(Tag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagPostsFragmentArgs {
            // The class loader is set before reading so the stored Tag can be unmarshalled with
            // this app's classes.
            bundle.classLoader = TagPostsFragmentArgs::class.java.classLoader
            val __tag : Tag?
            if (bundle.containsKey("tag")) {
                if (Parcelable::class.java.isAssignableFrom(Tag::class.java) || Serializable::class.java.isAssignableFrom(Tag::class.java)) {
                    // bundle.get returns whichever form toBundle stored, and the cast to Tag?
                    // accepts either form.
                    __tag = bundle.get("tag") as Tag?
                } else {
                    throw UnsupportedOperationException(Tag::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            return TagPostsFragmentArgs(__tag)
        }
    }
}
