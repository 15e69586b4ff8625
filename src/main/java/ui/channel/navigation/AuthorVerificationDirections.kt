/*
 * Navigation directions that carry one Author to the destination of the
 * channel-settings-to-author-verification action. getArguments stores the author under the key
 * "author", choosing Parcelable or Serializable by Author's runtime class. Equality and hashing
 * depend on the author alone.
 */
package ui.channel.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import java.io.Serializable

class AuthorVerificationDirections(
  val author: Author
) : NavDirections {
  override fun getActionId(): Int = R.id.action_channelSettingsFragment_to_authorVerificationFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
      result.putParcelable("author", this.author as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Author::class.java)) {
      result.putSerializable("author", this.author as Serializable)
    } else {
      // The check runs when the arguments are built, not at construction, so an unsupported Author
      // type fails only at navigation time.
      throw UnsupportedOperationException(Author::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun hashCode(): Int {
    return this.author.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthorVerificationDirections) return false
    if (this.author != other.author) return false
    return true
  }

  override fun toString(): String {
    return "ActionChannelSettingsFragmentToAuthorVerificationFragment(author=" + this.author + ")"
  }
}
