package app.gallery.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.gallery.GalleryYoutubeFragment;
import app.gallery.ImageFragment;
import app.gallery.VideoFragment;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.ui.fragment.gallery.AnimationActions;

import g0.m.d.a0;
import g0.m.d.j0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pager over media files that also tracks the live fragment for each position.
 */
public final class GalleryPagerAdapter extends j0_2 {
    public final List<Media> mediaFiles;
    public final p<AnimationActions, Boolean, e> runMainUiAnimation;
    /**
     * Holds only fragments between creation and destruction, keyed by position.
     */
    public SparseArray<Fragment> fragments;

    public GalleryPagerAdapter(a0 fragmentManager, List<Media> mediaFiles, p<? super AnimationActions, ? super Boolean, e> runMainUiAnimation) {
        super(fragmentManager, 1);
        this.mediaFiles = mediaFiles;
        this.runMainUiAnimation = (p<AnimationActions, Boolean, e>) runMainUiAnimation;
        this.fragments = new SparseArray<>();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Forget the fragment before the parent destroys it so getFragment never returns a
        // destroyed one.
        this.fragments.remove(position);
        super.a(container, position, object);
    }

    @Override
    public Fragment l(int position) {
        Media media = this.mediaFiles.get(position);
        Fragment fragment;
        // Ordinal 1 gives video, ordinal 3 gives YouTube, and ordinal 2 or any other value falls
        // back to an image.
        switch (media.type.ordinal()) {
            case 1:
                p<AnimationActions, Boolean, e> videoAnimation = this.runMainUiAnimation;
                // Media and the animation callback are assigned after construction, not passed to
                // the constructor.
                VideoFragment videoFragment = new VideoFragment(null);
                videoFragment.media = media;
                videoFragment.runMainUiAnimation = videoAnimation;
                fragment = videoFragment;
                break;
            case 2:
            default:
                p<AnimationActions, Boolean, e> imageAnimation = this.runMainUiAnimation;
                ImageFragment imageFragment = new ImageFragment(null);
                imageFragment.media = media;
                imageFragment.runMainUiAnimation = imageAnimation;
                fragment = imageFragment;
                break;
            case 3:
                p<AnimationActions, Boolean, e> youtubeAnimation = this.runMainUiAnimation;
                GalleryYoutubeFragment youtubeFragment = new GalleryYoutubeFragment(null);
                youtubeFragment.media = media;
                youtubeFragment.runMainUiAnimation = youtubeAnimation;
                fragment = youtubeFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int c() {
        return this.mediaFiles.size();
    }

    @Override
    public Object e(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.e(container, position);
        // Record whichever fragment the parent returns, whether new or restored.
        this.fragments.put(position, fragment);
        return fragment;
    }

    /**
     * Returns null for positions that are not currently instantiated.
     */
    public final Fragment getFragment(int position) {
        return this.fragments.get(position);
    }
}
