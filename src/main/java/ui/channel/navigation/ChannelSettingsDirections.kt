/*
 * Navigation directions that carry a channel, its general info and its author to the channel
 * settings destination. getArguments puts each value into one Bundle under "channel",
 * "general_info" and "author". For each value it picks Parcelable or Serializable from the
 * declared class at runtime, testing Parcelable first. Equality compares all three values, and
 * hashCode combines their hashes in the same order, so equal directions always hash alike.
 * toString prints the action name rather than the class name.
 */
package ui.channel.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.motority.R
import java.io.Serializable

class ChannelSettingsDirections(
  val channel: ChannelDetails,
  val generalInfo: AuthorGeneralInfo,
  val author: Author
) : NavDirections {
  override fun getActionId(): Int = R.id.action_ChannelFragment_to_channelSettingsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ChannelDetails::class.java)) {
      result.putParcelable("channel", this.channel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelDetails::class.java)) {
      result.putSerializable("channel", this.channel as Serializable)
    } else {
      // Throwing here abandons the partly filled Bundle; nothing is returned.
      throw UnsupportedOperationException(ChannelDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The bundle key is "general_info", not the property name generalInfo.
    if (Parcelable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
      result.putParcelable("general_info", this.generalInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
      result.putSerializable("general_info", this.generalInfo as Serializable)
    } else {
      throw UnsupportedOperationException(AuthorGeneralInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
      result.putParcelable("author", this.author as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Author::class.java)) {
      result.putSerializable("author", this.author as Serializable)
    } else {
      throw UnsupportedOperationException(Author::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun hashCode(): Int {
    // Hashes are folded left to right with 31 as the multiplier, and Int overflow wraps silently.
    // For example, hashes 1, 2 and 3 give 1, then 31*1+2=33, then 31*33+3=1026.
    var result = this.channel.hashCode()
    result = 31 * result + this.generalInfo.hashCode()
    result = 31 * result + this.author.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelSettingsDirections) return false
    // The checks stop at the first field that differs, in the same order the hash uses.
    if (this.channel != other.channel) return false
    if (this.generalInfo != other.generalInfo) return false
    if (this.author != other.author) return false
    return true
  }

  override fun toString(): String {
    return "ActionChannelFragmentToChannelSettingsFragment(channel=" + this.channel + ", generalInfo=" + this.generalInfo + ", author=" + this.author + ")"
  }
}
