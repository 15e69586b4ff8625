/*
 * Fragment that plays one video in a VideoView, with play/pause, skip and seek controls whose
 * overlay fades out during playback. onResume sets the video URI, and the prepared listener then
 * fills in the duration, hides the spinner and shows the controls; onPause stops playback and
 * resets the UI. togglePlayback pauses or starts the player, and while the video plays a coroutine
 * updates the seek bar and elapsed time. skipHideControls is shared between togglePlayback and the
 * fade listener, so an interrupted fade does not hide the controls.
 */
package app.gallery

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.ids.ViewIds
import com.valravel.domain.model.media.Media
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.gallery.AnimationActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.text.format.DateUtils
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.show
import unnamed.VideoControlsListener as VideoClickListener
import java.util.concurrent.TimeUnit

class VideoFragment : Fragment() {
  private val hideControlsListener = HideControlsAnimationListener()
  /**
   * The fade goes from opaque to transparent over 2000 ms after a 2000 ms delay, so the controls
   * start fading 2 s after playback starts and are gone at 4 s.
   */
  @JvmField val hideAnimation = AlphaAnimation(1F, 0F).apply {
    duration = TimeUnit.SECONDS.toMillis(2)
    startOffset = TimeUnit.SECONDS.toMillis(2)
  }
  private val preparedListener = VideoPreparedListener()

  lateinit var video: Media
  lateinit var runMainUiAnimation: (AnimationActions, Boolean) -> Unit

  /**
   * Returns null while the fragment has no view.
   */
  fun findCachedView(id: Int): View? = view?.findViewById(id)

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.item_gallery_video, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<VideoView>(ViewIds.videoView).setOnPreparedListener(preparedListener)
    // All four views share one listener type, so the index from 0 to 3 is what tells the
    // container, skip-back, skip-forward and play/pause taps apart.
    requireView().findViewById<FrameLayout>(ViewIds.videoContainer).setOnClickListener(VideoClickListener(0, this))
    requireView().findViewById<ImageView>(ViewIds.ibFastBack).setOnClickListener(VideoClickListener(1, this))
    requireView().findViewById<ImageView>(ViewIds.ibFastForward).setOnClickListener(VideoClickListener(2, this))
    requireView().findViewById<ImageView>(ViewIds.ibPlayPause).setOnClickListener(VideoClickListener(3, this))
    requireView().findViewById<SeekBar>(ViewIds.sbVideoProgress).setOnSeekBarChangeListener(ProgressSeekBarListener(this))
  }

  override fun onPause() {
    super.onPause()
    // The fade listener is detached before the clearAnimation below, so no end callback can act on
    // the view; onResume attaches it again.
    hideAnimation.setAnimationListener(null)
    view?.findViewById<ProgressBar>(ViewIds.pbLoading)?.show()
    view?.findViewById<ConstraintLayout>(ViewIds.controlContainer)?.clearAnimation()
    view?.findViewById<ConstraintLayout>(ViewIds.controlContainer)?.hide()
    view?.findViewById<VideoView>(ViewIds.videoView)?.stopPlayback()
    // This returns the UI to the loading state that a fresh prepare starts from.
    view?.findViewById<SeekBar>(ViewIds.sbVideoProgress)?.progress = 0
    view?.findViewById<ImageView>(ViewIds.ibPlayPause)?.setImageResource(R.drawable.ic_play)
  }

  override fun onResume() {
    super.onResume()
    hideAnimation.setAnimationListener(hideControlsListener)
    // Setting the URI starts preparation, and the prepared listener finishes setting up the screen
    // once the video is ready.
    requireView().findViewById<VideoView>(ViewIds.videoView).setVideoURI(Uri.parse(video.link))
  }

  companion object {
    @JvmStatic fun togglePlayback(fragment: VideoFragment) {
      // If the fade is still running, the clearAnimation below interrupts it, and this flag tells
      // the end callback to leave the controls visible.
      if (fragment.hideAnimation.hasStarted() && !fragment.hideAnimation.hasEnded()) {
        fragment.skipHideControls = true
      }
      fragment.requireView().findViewById<ConstraintLayout>(ViewIds.controlContainer).clearAnimation()
      val player = fragment.requireView().findViewById<VideoView>(ViewIds.videoView)
      // Pausing keeps the controls shown and asks the main UI to show, while starting asks the
      // main UI to hide and begins the fade.
      if (player.isPlaying) {
        player.pause()
        fragment.requireView().findViewById<ConstraintLayout>(ViewIds.controlContainer).show()
        fragment.requireView().findViewById<ImageView>(ViewIds.ibPlayPause).setImageResource(R.drawable.ic_play)
        fragment.runMainUiAnimation(AnimationActions.SHOW, false)
      } else {
        player.start()
        // Track the playback position while the video is playing
        CoroutineScope(Job() + Dispatchers.Main).launch {
          while (player.isPlaying) {
            val seconds = TimeUnit.MILLISECONDS
                .toSeconds(player.currentPosition.toLong())
                .toInt()
            fragment.view?.findViewById<SeekBar>(ViewIds.sbVideoProgress)?.progress = seconds
            fragment.view?.findViewById<TextView>(ViewIds.tvProgress)?.text = DateUtils.formatElapsedTime(seconds.toLong())
            delay(TimeUnit.SECONDS.toMillis(1))
          }
        }
        fragment.requireView().findViewById<ConstraintLayout>(ViewIds.controlContainer).startAnimation(fragment.hideAnimation)
        fragment.runMainUiAnimation(AnimationActions.HIDE, true)
        fragment.requireView().findViewById<ImageView>(ViewIds.ibPlayPause).setImageResource(R.drawable.ic_pause)
      }
    }
  }

  private var skipHideControls = false

  private inner class HideControlsAnimationListener : Animation.AnimationListener {
    override fun onAnimationEnd(animation: android.view.animation.Animation?) {
      // Each end callback clears the flag, so one set flag prevents only one hide.
      if (!skipHideControls) {
        view?.findViewById<ConstraintLayout>(ViewIds.controlContainer)?.hide()
      }
      skipHideControls = false
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
  }

  private inner class VideoPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
      // Seek bar units are whole seconds: a 125900 ms video gets a max of 125, matching the
      // truncated seconds the playback loop writes.
      val durationInSeconds = TimeUnit.MILLISECONDS
          .toSeconds(mediaPlayer!!.duration.toLong())
          .toInt()
      requireView().findViewById<SeekBar>(ViewIds.sbVideoProgress).max = durationInSeconds
      requireView().findViewById<TextView>(ViewIds.tvProgress).text = DateUtils.formatElapsedTime(0L)
      requireView().findViewById<TextView>(ViewIds.tvDuration).text = DateUtils.formatElapsedTime(durationInSeconds.toLong())
      requireView().findViewById<VideoView>(ViewIds.videoView).seekTo(1)
      requireView().findViewById<ProgressBar>(ViewIds.pbLoading).hide()
      requireView().findViewById<ConstraintLayout>(ViewIds.controlContainer).show()
    }
  }
}
