/*
 * a() returns a list holding only an InteractionPresenterBinding. Its b creates a new
 * InteractionPresenter for the target fragment, and its a casts a given presenter to
 * InteractionPresenter and stores it in the fragment's presenter field.
 */
package app.interaction;

import com.valravel.motority.presentation.presenters.interaction.InteractionPresenter;
import com.valravel.motority.ui.fragment.interaction.InteractionFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;

public class InteractionPresenterBinder extends j<InteractionFragment> {
  @Override
  public List<r.d.a.n.a<InteractionFragment>> a() {
    List<r.d.a.n.a<InteractionFragment>> bindings = new ArrayList<>(1);
    bindings.add(new InteractionPresenterBinding());
    return bindings;
  }

  public class InteractionPresenterBinding extends r.d.a.n.a {
    public InteractionPresenterBinding() {
      // The first argument matches the InteractionFragment field that a() assigns.
      super("presenter", null, InteractionPresenter.class);
    }

    @Override
    public void a(Object target, g presenter) {
      ((InteractionFragment) target).presenter = (InteractionPresenter) presenter;
    }

    @Override
    public g b(Object target) {
      InteractionFragment fragment = (InteractionFragment) target;
      return new InteractionPresenter();
    }
  }
}
