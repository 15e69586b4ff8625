/*
 * Supplies, for ChannelFragment, a list with one binding named "mPresenter": its b creates a new
 * ChannelAuthorPresenter and its a casts a given presenter and assigns it to the fragment's
 * mPresenter field.
 */
package ui.channel.navigation;

import author.presentation.channel.ChannelAuthorPresenter;

import com.valravel.motority.ui.fragment.channels.ChannelFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

public class ChannelFragmentPresenterFactory extends j<ChannelFragment> {

  @Override
  public List<a<ChannelFragment>> a() {
    List<a<ChannelFragment>> list = new ArrayList<>(1);
    list.add(new ChannelPresenterBinding());
    return list;
  }

  public class ChannelPresenterBinding extends a {

    public ChannelPresenterBinding() {
      super("mPresenter", null, ChannelAuthorPresenter.class);
    }

    /**
     * A mismatched fragment or presenter type fails with ClassCastException.
     */
    @Override
    public void a(Object obj, g presenter) {
      ((ChannelFragment) obj).mPresenter = (ChannelAuthorPresenter) presenter;
    }

    @Override
    public g b(Object obj) {
      return new ChannelAuthorPresenter();
    }
  }
}
