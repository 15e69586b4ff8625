package app.quabetix.repost

import android.os.Bundle
import androidx.navigation.NavArgs
import com.valravel.domain.model.posts.Post

/**
 * Repost screen arguments: the post to repost, or with isEdit the repost being edited.
 */
data class MakeRepostFragmentArgs(
  val post: Post,
  val isEdit: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putSerializable("post", this.post)
    result.putBoolean("isEdit", this.isEdit)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MakeRepostFragmentArgs {
      bundle.setClassLoader(MakeRepostFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("post")) {
        throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
      }
      val post = bundle.getSerializable("post") as Post?
        ?: throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
      return MakeRepostFragmentArgs(post, bundle.getBoolean("isEdit", false))
    }
  }
}
