/*
 * Pages through a list of media, creating one fragment per page from the media type's ordinal and
 * handing it the shared animation callback. The state pager adapter manages fragment lifecycles.
 * Alongside it, this class records each instantiated fragment by position and drops it on destroy.
 * getFragment therefore returns the fragment held for a page, or null when that page is not
 * currently instantiated.
 */
package app.gallery.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.gallery.GalleryYoutubeFragment;
import app.gallery.ImageFragment;
import app.gallery.VideoFragment;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.ui.fragment.gallery.AnimationActions;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Media> mediaFiles;
    public final Function2<AnimationActions, Boolean, Unit> runMainUiAnimation;
    /**
     * Starts empty in each adapter and holds only positions that went through instantiateItem
     * without a later destroyItem.
     */
    public SparseArray<Fragment> fragments;

    public GalleryPagerAdapter(FragmentManager fragmentManager, List<Media> mediaFiles, Function2<? super AnimationActions, ? super Boolean, Unit> runMainUiAnimation) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current page's fragment
        // is resumed.
        super(fragmentManager, 1);
        this.mediaFiles = mediaFiles;
        this.runMainUiAnimation = (Function2<AnimationActions, Boolean, Unit>) runMainUiAnimation;
        this.fragments = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry before the superclass call means getFragment no longer sees a page
        // that is being torn down.
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Media media = this.mediaFiles.get(position);
        Fragment fragment;
        // Ordinal 1 builds a video page and 3 a YouTube page. Ordinal 2, and any other ordinal
        // including 0, builds an image page.
        switch (media.type.ordinal()) {
            case 1:
                Function2<AnimationActions, Boolean, Unit> videoAnimation = this.runMainUiAnimation;
                VideoFragment videoFragment = new VideoFragment();
                videoFragment.video = media;
                videoFragment.runMainUiAnimation = videoAnimation;
                fragment = videoFragment;
                break;
            case 2:
            default:
                Function2<AnimationActions, Boolean, Unit> imageAnimation = this.runMainUiAnimation;
                ImageFragment imageFragment = new ImageFragment();
                imageFragment.image = media;
                imageFragment.runMainUiAnimation = imageAnimation;
                fragment = imageFragment;
                break;
            case 3:
                Function2<AnimationActions, Boolean, Unit> youtubeAnimation = this.runMainUiAnimation;
                GalleryYoutubeFragment youtubeFragment = new GalleryYoutubeFragment();
                youtubeFragment.media = media;
                youtubeFragment.runMainUiAnimation = youtubeAnimation;
                fragment = youtubeFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return this.mediaFiles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment it already holds without calling getItem, so
        // recording it here covers every page in use.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }

    public final Fragment getFragment(int position) {
        return this.fragments.get(position);
    }
}
