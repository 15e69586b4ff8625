/*
 * a() returns a single-entry list with an InviteFriendsPresenterBinding for InviteFriendsFragment.
 * Its b builds a fresh InviteFriendsPresenter for any target, and its a casts the target and the
 * given presenter to their concrete types before the assignment.
 */
package app.invite;

import com.valravel.motority.presentation.presenters.invite.InviteFriendsPresenter;
import com.valravel.motority.ui.fragment.invite.InviteFriendsFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class InviteFriendsPresenterBinder extends j<InviteFriendsFragment> {
  @Override
  public List<r.d.a.n.a<InviteFriendsFragment>> a() {
    List<r.d.a.n.a<InviteFriendsFragment>> bindings = new ArrayList<>(1);
    bindings.add(new InviteFriendsPresenterBinding());
    return bindings;
  }

  public class InviteFriendsPresenterBinding extends r.d.a.n.a {
    public InviteFriendsPresenterBinding() {
      // "presenter" matches the fragment field written in a().
      super("presenter", null, InviteFriendsPresenter.class);
    }

    @Override
    public void a(Object target, g presenter) {
      // The fragment keeps this presenter in its presenter field
      InviteFriendsFragment fragment = (InviteFriendsFragment) target;
      // Passing any other presenter type fails here with a ClassCastException.
      InviteFriendsPresenter friendsPresenter = (InviteFriendsPresenter) presenter;
      fragment.presenter = friendsPresenter;
    }

    @Override
    public g b(Object target) {
      InviteFriendsFragment fragment = (InviteFriendsFragment) target;
      return new InviteFriendsPresenter();
    }
  }
}
