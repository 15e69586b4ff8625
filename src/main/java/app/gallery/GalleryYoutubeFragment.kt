/*
 * Shows one YouTube video inside the gallery. Once the view exists, it finds the player view,
 * attaches a YouTubeStateListener built from this fragment, and registers the player view as an
 * observer of the fragment's lifecycle. On destroy, it releases the player if the view can still
 * be found.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.view.toggle.VisibilityToggle
import com.valravel.domain.model.media.Media
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.gallery.AnimationActions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class GalleryYoutubeFragment : Fragment(R.layout.item_gallery_youtube_video) {

    /**
     * These three lateinit fields have no value until something assigns them, and reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var media: Media
    lateinit var runMainUiAnimation: (AnimationActions, Boolean) -> Unit
    lateinit var youTubePlayer: YouTubePlayer

    var visibilityToggle: VisibilityToggle? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<YouTubePlayerView>(R.id.ytPlayer)
            .also { youTubePlayerView ->
                // <editor-fold desc="youtube player">
                youTubePlayerView.addYouTubePlayerListener(YouTubeStateListener(this))
                // The observer is added to the fragment's own lifecycle, so the player view
                // receives the fragment's lifecycle events, not those of the view.
                lifecycle.addObserver(youTubePlayerView)
                // </editor-fold>
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        // The view may already be gone here, so the lookup is allowed to yield null
        view?.findViewById<YouTubePlayerView>(R.id.ytPlayer)
                ?.release()
        super.onDestroy()
    }
}
