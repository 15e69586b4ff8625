/*
 * Reacts to YouTube player events for a GalleryYoutubeFragment. onReady stores the player on the
 * fragment and loads, from 0 seconds, the video whose id is cut out of the fragment's media link.
 * onStateChange maps two player states onto the fragment's runMainUiAnimation callback to hide or
 * show the surrounding UI. media must be set before onReady, and runMainUiAnimation before either
 * of those two states arrives, or the Kotlin uninitialized-property helper throws.
 */
package app.gallery;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.ui.fragment.gallery.AnimationActions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class YouTubeStateListener extends AbstractYouTubePlayerListener {
  public final GalleryYoutubeFragment fragment;

  public YouTubeStateListener(GalleryYoutubeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    Intrinsics.checkNotNullParameter(state, "state");
    int ordinal = state.ordinal();
    Function2<? super AnimationActions, ? super Boolean, kotlin.Unit> animation;
    AnimationActions actions;
    Boolean hideUi;
    // State ordinal 3 hides the surrounding UI, ordinal 4 shows it again
    if (ordinal != 3) {
      if (ordinal != 4) {
        // Every other player state is ignored and leaves the UI as it is.
        return;
      }
      animation = fragment.runMainUiAnimation;
      if (animation == null) {
        Intrinsics.throwUninitializedPropertyAccessException("runMainUiAnimation");
        throw null;
      }
      actions = AnimationActions.SHOW;
      hideUi = Boolean.FALSE;
    } else {
      animation = fragment.runMainUiAnimation;
      if (animation == null) {
        Intrinsics.throwUninitializedPropertyAccessException("runMainUiAnimation");
        throw null;
      }
      actions = AnimationActions.HIDE;
      hideUi = Boolean.TRUE;
    }
    // The callback gets an action and a matching flag: HIDE with true, or SHOW with false.
    animation.invoke(actions, hideUi);
  }

  @Override
  public void onReady(YouTubePlayer youTubePlayer) {
    Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    GalleryYoutubeFragment fragment = this.fragment;
    fragment.youTubePlayer = youTubePlayer;
    Media video = fragment.media;
    if (video == null) {
      Intrinsics.throwUninitializedPropertyAccessException("media");
      throw null;
    }
    String link = video.link;
    // The video id sits between "v=" and the next "&"
    String afterV = StringsKt.substringAfter(link, "v=", link);
    // Example: "x?v=abc&t=5" gives "abc". A link without "v=" is used whole, and without "&"
    // everything after "v=" is kept.
    youTubePlayer.loadVideo(StringsKt.substringBefore(afterV, "&", afterV), 0.0F);
  }
}
