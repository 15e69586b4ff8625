/*
 * Gives PostPreviewDialogFragment one binding. Its b method creates a new PostPreviewPresenter,
 * and its a method writes a given presenter into the fragment's presenter field. The field name
 * and presenter class are passed to the binding's constructor.
 */
package app.makepost;

import com.valravel.motority.presentation.presenters.quabetix.PostPreviewPresenter;

import java.util.ArrayList;
import java.util.List;

public class PostPreviewInjector extends r.d.a.j<PostPreviewDialogFragment> {
    @Override
    public List<r.d.a.n.a<PostPreviewDialogFragment>> a() {
        List<r.d.a.n.a<PostPreviewDialogFragment>> bindings = new ArrayList<>(1);
        bindings.add(new PostPreviewPresenterBinding());
        return bindings;
    }

    public class PostPreviewPresenterBinding extends r.d.a.n.a {

        public PostPreviewPresenterBinding() {
            super("presenter", null, PostPreviewPresenter.class);
        }

        /**
         * A target or presenter of any other type makes these casts throw ClassCastException.
         */
        @Override
        public void a(Object target, r.d.a.g presenter) {
            ((PostPreviewDialogFragment) target).presenter = (PostPreviewPresenter) presenter;
        }

        @Override
        public r.d.a.g b(Object target) {
            return new PostPreviewPresenter();
        }
    }
}
