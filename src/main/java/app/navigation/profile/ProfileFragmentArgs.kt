/*
 * Holds the profile screen's arguments: an optional slug and a poster type that defaults to USER.
 * toBundle writes both values into a Bundle, and fromBundle reads them back. fromBundle falls back
 * to the same defaults when a key is absent, so a round trip keeps both values.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valravel.domain.repository.poster.PosterType
import java.io.Serializable

data class ProfileFragmentArgs(
  val slug: String? = null,
  val type: PosterType = PosterType.USER,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A null slug is still written, so the key exists and reads back as null.
    result.putString("slug", this.slug)
    if (Parcelable::class.java.isAssignableFrom(PosterType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PosterType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
      // This lets the Bundle rebuild Parcelable or Serializable values with this app's classes.
      bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
      } else {
        __slug = null
      }
      val __type : PosterType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(PosterType::class.java) ||
            Serializable::class.java.isAssignableFrom(PosterType::class.java)) {
          __type = bundle.get("type") as PosterType?
        } else {
          throw UnsupportedOperationException(PosterType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present "type" key holding null is rejected, while a missing key falls back to USER.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __type = PosterType.USER
      }
      return ProfileFragmentArgs(__slug, __type)
    }
  }
}
