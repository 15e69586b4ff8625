/*
 * Wires a TagPostsPresenter into TagPostsFragment: a() lists one TagPostsPresenterField, whose b
 * constructs a new presenter and whose two-argument a casts its second argument and assigns it to
 * the fragment's _presenter field.
 */
package app.tagposts;

import com.valravel.motority.ui.fragment.tags.TagPostsFragment;

import java.util.ArrayList;
import java.util.List;

import app.tags.presenters.TagPostsPresenter;
import r.d.a.g;
import r.d.a.j;

public class TagPostsPresenterProvider extends j<TagPostsFragment> {
    @Override
    public List<r.d.a.n.a<TagPostsFragment>> a() {
        ArrayList<r.d.a.n.a<TagPostsFragment>> fields = new ArrayList<>(1);
        fields.add(new TagPostsPresenterField());
        return fields;
    }

    public class TagPostsPresenterField extends r.d.a.n.a {
        @Override
        public void a(Object o, g presenter) {
            ((TagPostsFragment) o)._presenter = (TagPostsPresenter) presenter;
        }

        @Override
        public g b(Object suggested) {
            TagPostsFragment reference = (TagPostsFragment) suggested;
            // A new presenter on every call, independent of the fragment passed in.
            return new TagPostsPresenter();
        }

        public TagPostsPresenterField() {
            // The name passed to super is "_presenter", matching the field the two-argument a
            // writes.
            super("_presenter", null, TagPostsPresenter.class);
        }
    }
}
