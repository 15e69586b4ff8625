/*
 * Supplies, for ChannelSettingsFragment, a list holding one binding built with the name
 * "presenter" and the ChannelSettingsPresenter class; b creates a fresh ChannelSettingsPresenter
 * and a stores a given presenter into the fragment's presenter field.
 */
package ui.channel.navigation;

import com.valravel.motority.presentation.presenters.channels.ChannelSettingsPresenter;
import com.valravel.motority.ui.fragment.channels.ChannelSettingsFragment;

import java.util.ArrayList;
import java.util.List;

import r.d.a.g;
import r.d.a.j;
import r.d.a.n.a;

public class ChannelSettingsPresenterFactory extends j<ChannelSettingsFragment> {

  @Override
  public List<a<ChannelSettingsFragment>> a() {
    List<a<ChannelSettingsFragment>> list = new ArrayList<>(1);
    list.add(new ChannelSettingsPresenterBinding());
    return list;
  }

  public class ChannelSettingsPresenterBinding extends a {

    public ChannelSettingsPresenterBinding() {
      super("presenter", null, ChannelSettingsPresenter.class);
    }

    /**
     * The fragment and presenter casts must both succeed, else ClassCastException is thrown.
     */
    @Override
    public void a(Object obj, g presenter) {
      ((ChannelSettingsFragment) obj).presenter = (ChannelSettingsPresenter) presenter;
    }

    @Override
    public g b(Object obj) {
      return new ChannelSettingsPresenter();
    }
  }
}
