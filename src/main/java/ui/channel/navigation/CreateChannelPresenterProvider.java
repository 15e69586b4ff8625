/*
 * Wires CreateChannelFragment to a CreateChannelPresenter through one binding, and a() returns a
 * one-element list holding that binding.
 */
package ui.channel.navigation;

import com.valravel.motority.presentation.presenters.channels.CreateChannelPresenter;
import com.valravel.motority.ui.fragment.channels.CreateChannelFragment;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

import java.util.ArrayList;
import java.util.List;

public class CreateChannelPresenterProvider extends j<CreateChannelFragment> {

    @Override
    public List<a<CreateChannelFragment>> a() {
        List<a<CreateChannelFragment>> result = new ArrayList<>(1);
        result.add(new CreateChannelPresenterBinding());
        return result;
    }

    //region Presenter binding
    public class CreateChannelPresenterBinding extends a {

        public CreateChannelPresenterBinding() {
            // Passes the superclass the name "presenter", which is the field that a(target,
            // presenter) writes, then a null second argument and the presenter class.
            super("presenter", null, CreateChannelPresenter.class);
        }

        /**
         * Casts the target and stores the presenter in its field. A target of any other type
         * throws ClassCastException.
         */
        @Override
        public void a(Object target, g presenter) {
            ((CreateChannelFragment)target).presenter = (CreateChannelPresenter) presenter;
        }

        /**
         * Returns a new CreateChannelPresenter on every call, without reading anything from the
         * target.
         */
        @Override
        public g b(Object target) {
            CreateChannelFragment fragment = (CreateChannelFragment) target;

            return new CreateChannelPresenter();
        }
    }
    //endregion
}
