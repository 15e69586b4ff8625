/*
 * Supplies the insert dialog with one presenter binding. The binding creates a new
 * InsertYoutubePresenter in b and writes a given presenter into the fragment's
 * insertYoutubePresenter field in a.
 */
package app.makepost;

import com.valravel.motority.presentation.presenters.quabetix.InsertYoutubePresenter;

import java.util.ArrayList;
import java.util.List;

public class InsertYoutubePresenterProvider extends r.d.a.j<InsertYoutubeDialogFragment> {
  @Override
  public List<r.d.a.n.a<InsertYoutubeDialogFragment>> a() {
    List<r.d.a.n.a<InsertYoutubeDialogFragment>> presenters = new ArrayList<>(1);
    presenters.add(new YoutubePresenterBinding());

    return presenters;
  }

  public class YoutubePresenterBinding extends r.d.a.n.a {

    public YoutubePresenterBinding() {
      // The name string equals the field that a assigns, and the class is the type that b returns.
      super("insertYoutubePresenter", null, InsertYoutubePresenter.class);
    }

    @Override
    public r.d.a.g b(Object o) {
      InsertYoutubeDialogFragment component = (InsertYoutubeDialogFragment) o;
      return new InsertYoutubePresenter();
    }

    /**
     * The cast throws ClassCastException for any presenter of another type.
     */
    @Override
    public void a(Object o, r.d.a.g presenter) {
      ((InsertYoutubeDialogFragment) o).insertYoutubePresenter = (InsertYoutubePresenter) presenter;
    }
  }
}
