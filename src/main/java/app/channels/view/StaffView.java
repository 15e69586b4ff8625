/*
 * Loading view that receives staff and user lists as Author objects, plus an owner-change notice.
 */
package app.channels.view;

import app.base.view.LoadingView;
import com.valravel.domain.model.author.Author;

import java.util.List;

public interface StaffView extends LoadingView {

  void showStaff(List<Author> authors);

  void ownerChanged();

  void showUsers(List<Author> flowList);
}
