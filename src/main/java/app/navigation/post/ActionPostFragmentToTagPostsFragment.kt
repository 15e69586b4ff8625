/*
 * Packages a Tag as the only argument of the navigation action from the post screen to the tag
 * posts screen, stored in a Bundle under the key "tag".
 */
package app.navigation.post

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import java.io.Serializable

data class ActionPostFragmentToTagPostsFragment(
  val tag: Tag,
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_postFragment_to_tagPostsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch depends on Tag's declared type. Parcelable is tried first, then Serializable,
      // and a type that is neither throws.
      if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
        result.putParcelable("tag", this.tag as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
        result.putSerializable("tag", this.tag as Serializable)
      } else {
        throw UnsupportedOperationException(Tag::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
