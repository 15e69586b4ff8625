/*
 * Fragment that shows one media item in a zoomable PhotoView and lets taps toggle the surrounding
 * screen UI through the supplied runMainUiAnimation function. image and runMainUiAnimation must be
 * set before the view is created. animationState holds the action the next tap will request; each
 * tap passes it on and then flips it.
 */
package app.gallery

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.navigation.AppRequestManager
import app.ui.ids.ViewIds
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.media.MediaType
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.gallery.AnimationActions
import com.bumptech.glide.request.target.Target

class ImageFragment : Fragment() {
  lateinit var image: Media
  lateinit var runMainUiAnimation: (AnimationActions, Boolean) -> Unit
  private var animationState = AnimationActions.HIDE

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.item_gallery_image, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // GIFs load from the full link, and every other type loads from thumbnailBig.
    val url = if (image.type == MediaType.GIF) {
      image.link
    } else {
      image.thumbnailBig
    }

    (Glide.with(this) as AppRequestManager)
        .load(url)
        .into(requireView().findViewById<PhotoView>(ViewIds.pvPicture))

    with(requireView().findViewById<PhotoView>(ViewIds.pvPicture)) {
      setOnClickListener {
        runMainUiAnimation(animationState, false)
        // Example: starting from HIDE, the first tap requests HIDE and leaves SHOW for the next
        // tap.
        animationState = if (animationState == AnimationActions.SHOW) {
          AnimationActions.HIDE
        } else {
          AnimationActions.SHOW
        }
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // After a pause, the next tap requests SHOW.
    animationState = AnimationActions.SHOW
  }

  /**
   * Loads the full link, even for images that are not GIFs, into a target the caller supplies
   * instead of into the PhotoView.
   */
  fun loadImage(target: Target<Drawable>) {
    (Glide.with(this) as AppRequestManager)
        .asDrawable()
        .load(image.link)
        .into(target)
  }
}
