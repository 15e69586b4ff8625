/*
 * Loading view that receives poster lists as Author objects and an authentication error callback.
 */
package app.channels.view;

import app.base.view.LoadingView;
import com.valravel.domain.model.author.Author;

import java.util.List;

public interface PostersView extends LoadingView {

  void updatePosters(List<Author> posters);

  void onAuthError();
}
