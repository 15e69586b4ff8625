/*
 * Navigation directions that carry two handbook filter values and a title to the explore authors
 * destination. getActionId names the navigation action, and getArguments packs the three fields
 * into a Bundle. equals, hashCode and toString treat the object as a value made of those same
 * three fields.
 */
package app.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valravel.domain.model.handbook.HandbookFilterType
import java.io.Serializable

class ExploreAuthorsNavAction(
    val filterType: HandbookFilterType,
    val filterContent: HandbookFilterType,
    val title: String
) : NavDirections {

  override fun getActionId(): Int {
    return com.valravel.motority.R.id.action_navigation_explore_to_exploreAuthorsFragment
  }

  override fun getArguments(): Bundle {
    val __result = Bundle()
    // The check runs at runtime on the declared type. A Parcelable type is stored with
    // putParcelable, otherwise a Serializable one with putSerializable (every Kotlin enum is
    // Serializable), and any other type makes the call throw.
    if (Parcelable::class.java.isAssignableFrom(HandbookFilterType::class.java)) {
      __result.putParcelable("filter_type", this.filterType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HandbookFilterType::class.java)) {
      __result.putSerializable(
          "filter_type",
          this.filterType as Serializable
      )
    } else {
      throw UnsupportedOperationException(HandbookFilterType::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // filterContent has the same declared type, so it always takes the same branch as filterType.
    if (Parcelable::class.java.isAssignableFrom(HandbookFilterType::class.java)) {
      __result.putParcelable("filter_content", this.filterContent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HandbookFilterType::class.java)) {
      __result.putSerializable(
          "filter_content",
          this.filterContent as Serializable
      )
    } else {
      throw UnsupportedOperationException(HandbookFilterType::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // These three keys are the names the receiving side must use to read the values back.
    __result.putString("title", this.title)
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Comparing javaClass instead of using is means an instance of a subclass is never equal to
    // this one.
    if (other == null || javaClass != other.javaClass) {
      return false
    }
    val that = other as ExploreAuthorsNavAction
    if (filterType != (that.filterType)) {
      return false
    }
    if (filterContent != (that.filterContent)) {
      return false
    }
    if (title != (that.title)) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // With field hashes a, b and c the result is 961a + 31b + c, wrapping on Int overflow, and it
    // uses exactly the fields equals compares, so equal objects hash alike.
    var result = filterType.hashCode()
    result = 31 * result + filterContent.hashCode()
    result = 31 * result + title.hashCode()

    return result
  }

  override fun toString(): String {
    return "ActionNavigationExploreToExploreAuthorsFragment(filterType=$filterType, " +
        "filterContent=$filterContent, title=$title)"
  }
}
