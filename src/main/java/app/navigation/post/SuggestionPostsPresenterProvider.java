/*
 * Supplies the presenter for the suggestion posts screen: a() returns a list with one factory.
 * That factory's b builds a new SuggestionPostsPresenter, and its a writes the presenter into the
 * fragment's _presenter field.
 */
package app.navigation.post;

import com.valravel.motority.presentation.presenters.suggestion.SuggestionPostsPresenter;
import com.valravel.motority.ui.fragment.post.SuggestionPostsFragment;

import java.util.ArrayList;
import java.util.List;

public class SuggestionPostsPresenterProvider extends r.d.a.j<SuggestionPostsFragment> {
  @Override public List<r.d.a.n.a<SuggestionPostsFragment>> a() {
    List<r.d.a.n.a<SuggestionPostsFragment>> presenters = new ArrayList<>(1);
    presenters.add(new SuggestionPostsPresenterProvider.SuggestionPostsPresenterFactory());
    return presenters;
  }

  /**
   * Stores presenter in presenter field of SuggestionPostsFragment
   */
  public class SuggestionPostsPresenterFactory extends r.d.a.n.a {
    public SuggestionPostsPresenterFactory() {
      // The field name passed here, "_presenter", is the same field the a method sets, so renaming
      // that field means changing both.
      super("_presenter", null, SuggestionPostsPresenter.class);
    }

    @Override public r.d.a.g b(Object target) {
      return new SuggestionPostsPresenter();
    }

    @Override public void a(Object target, r.d.a.g presenter) {
      ((SuggestionPostsFragment) target)._presenter = (SuggestionPostsPresenter) presenter;
    }
  }
}
