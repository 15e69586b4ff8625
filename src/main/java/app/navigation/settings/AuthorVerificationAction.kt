/*
 * Builds the navigation request from settings to the author verification screen: getActionId names
 * the navigation action and getArguments packs the author into a Bundle under the key "author",
 * which the destination must read with that same key. The branch is picked from the declared
 * Author class, so each call takes the same path.
 */
package app.navigation.settings

import android.os.Bundle
import android.os.Parcelable
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class AuthorVerificationAction(
    val author: Author
) : NavDirections {

    override fun getActionId(): Int = R.id.action_settingsFragment_to_authorVerificationFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
                putParcelable("author", author as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Author::class.java)) {
                putSerializable("author", author as Serializable)
            } else {
                // If Author implements neither interface, every call to getArguments() throws.
                throw UnsupportedOperationException(Author::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String =
        "ActionSettingsFragmentToAuthorVerificationFragment(author=$author)"
}
