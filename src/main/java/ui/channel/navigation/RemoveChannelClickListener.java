/*
 * Dialog button listener that asks the channel settings fragment's presenter to remove the channel
 * when clicked; which button was pressed is not looked at.
 */
package ui.channel.navigation;

import android.content.DialogInterface;

import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.channels.ChannelSettingsPresenter;
import com.valravel.motority.ui.fragment.channels.ChannelSettingsFragment;

public final class RemoveChannelClickListener implements DialogInterface.OnClickListener {

  public final ChannelSettingsFragment fragment;

  public RemoveChannelClickListener(ChannelSettingsFragment channelSettingsFragment) {
    this.fragment = channelSettingsFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // The presenter must be set before the click: a null result from getPresenter makes the click
    // throw NullPointerException and remove nothing.
    ChannelSettingsPresenter presenter = this.fragment.getPresenter();
    if (presenter != null) {
      presenter.removeChannel();
    } else {
      throw null;
    }
  }
}
