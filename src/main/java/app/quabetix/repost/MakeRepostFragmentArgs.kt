/*
 * Moves the repost screen's arguments through a Bundle: the post goes in as a Serializable under
 * "post" and the flag under "isEdit", and fromBundle reads them back with the same keys.
 */
package app.quabetix.repost

import android.os.Bundle
import androidx.navigation.NavArgs
import com.valravel.domain.model.posts.Post

/**
 * Arguments of MakeRepostFragment: the post to repost, or with isEdit the repost being edited.
 */
data class MakeRepostFragmentArgs(@JvmField val post: Post, @JvmField val isEdit: Boolean) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("post", post)
        putBoolean("isEdit", isEdit)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakeRepostFragmentArgs {
            bundle.setClassLoader(MakeRepostFragmentArgs::class.java.classLoader)
            // A missing or null post throws here.
            val post = bundle.getSerializable("post") as Post?
                ?: throw IllegalArgumentException("Required argument \"post\" is missing")
            // A missing isEdit reads as false.
            return MakeRepostFragmentArgs(post, bundle.getBoolean("isEdit"))
        }
    }
}
