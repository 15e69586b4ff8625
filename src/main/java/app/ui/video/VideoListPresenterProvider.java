/*
 * Wires a FeaturedPostsPresenter into VideoListFragment: a() returns a one-element list with
 * VideoListPresenterField, whose b builds a new presenter and whose two-argument a casts its
 * second argument to FeaturedPostsPresenter and stores it in mPresenter.
 */
package app.ui.video;

import com.valravel.motority.ui.fragment.video.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

import app.featured.presenters.FeaturedPostsPresenter;
import r.d.a.g;
import r.d.a.j;

public class VideoListPresenterProvider extends j<VideoListFragment> {
    @Override
    public List<r.d.a.n.a<VideoListFragment>> a() {
        ArrayList<r.d.a.n.a<VideoListFragment>> fields = new ArrayList<>(1);
        fields.add(new VideoListPresenterField());
        return fields;
    }

    public class VideoListPresenterField extends r.d.a.n.a {
        @Override
        public void a(Object o, g presenter) {
            ((VideoListFragment) o).mPresenter = (FeaturedPostsPresenter) presenter;
        }

        @Override
        public g b(Object user) {
            VideoListFragment reference = (VideoListFragment) user;
            // Each call makes a new presenter without reading the fragment.
            return new FeaturedPostsPresenter();
        }

        public VideoListPresenterField() {
            // "mPresenter" is the field name the two-argument a writes.
            super("mPresenter", null, FeaturedPostsPresenter.class);
        }
    }
}
