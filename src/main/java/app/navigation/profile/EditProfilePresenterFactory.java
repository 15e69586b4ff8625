/*
 * Supplies a one-entry list of bindings for EditProfileFragment. Its single PresenterBinding
 * creates a new EditProfilePresenter and stores the value it receives into the fragment's
 * presenter field.
 */
package app.navigation.profile;

import com.valravel.motority.presentation.presenters.profile.EditProfilePresenter;
import com.valravel.motority.ui.fragment.profile.EditProfileFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

/**
 * Adds edit profile presenter to the edit profile fragment.
 */
public class EditProfilePresenterFactory extends j<EditProfileFragment> {

  /**
   * A fresh list with exactly one PresenterBinding is built on each call.
   */
  @Override
  public @NotNull List<r.d.a.n.a<EditProfileFragment>> a() {
    List<r.d.a.n.a<EditProfileFragment>> bindings = new ArrayList<>(1);
    bindings.add(new PresenterBinding());
    return bindings;
  }

  public class PresenterBinding extends r.d.a.n.a<EditProfileFragment> {

    public PresenterBinding() {
      // Passes the field name "presenter", null, and the presenter class to the base type.
      super("presenter", null, EditProfilePresenter.class);
    }

    @Override
    public void a(@NotNull EditProfileFragment target, @NotNull g value) {
      // The value is cast directly, so anything that is not an EditProfilePresenter fails here
      // with a ClassCastException.
      target.presenter = (EditProfilePresenter) value;
    }

    @Override
    public @NotNull g b(@NotNull EditProfileFragment target) {
      // Each call creates a new presenter; the target is not read.
      return new EditProfilePresenter();
    }
  }
}
