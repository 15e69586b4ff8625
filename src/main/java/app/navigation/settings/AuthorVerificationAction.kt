package app.navigation.settings

import android.os.Bundle
import android.os.Parcelable
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import g0.t.n
import java.io.Serializable

data class AuthorVerificationAction(
    val author: Author
) : n {

    override fun c(): Int = R.id.action_settingsFragment_to_authorVerificationFragment

    override fun b(): Bundle {
        return Bundle().apply {
            // Parcelable is checked first, so if Author implements both interfaces it is stored as
            // Parcelable. The receiver must read the same "author" key.
            if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
                putParcelable("author", author as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Author::class.java)) {
                putSerializable("author", author as Serializable)
            } else {
                // If Author implements neither interface, every call to b() throws.
                throw UnsupportedOperationException(Author::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String =
        "ActionSettingsFragmentToAuthorVerificationFragment(author=$author)"
}
