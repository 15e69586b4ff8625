/*
 * Supplies the post screen's presenters: a() returns a list with one factory. That factory's b
 * creates a fresh PostPresenter, and its a stores the given presenter in the fragment's presenter
 * field.
 */
package app.navigation.post;

import com.valravel.motority.presentation.presenters.post.PostPresenter;
import com.valravel.motority.ui.fragment.post.PostFragment;

import java.util.ArrayList;
import java.util.List;

public class PostPresenterProvider extends r.d.a.j<PostFragment> {
  @Override public List<r.d.a.n.a<PostFragment>> a() {
    List<r.d.a.n.a<PostFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PostPresenterProvider.PostPresenterFactory());
    return presenters;
  }

  /**
   * Stores presenter in presenter field of PostFragment
   */
  public class PostPresenterFactory extends r.d.a.n.a {
    public PostPresenterFactory() {
      // The string passed here matches the name of the fragment field that a() assigns.
      super("presenter", null, PostPresenter.class);
    }

    @Override public r.d.a.g b(Object target) {
      return new PostPresenter();
    }

    @Override public void a(Object target, r.d.a.g presenter) {
      ((PostFragment) target).presenter = (PostPresenter) presenter;
    }
  }
}
