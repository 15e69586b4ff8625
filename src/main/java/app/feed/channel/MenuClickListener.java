/*
 * Forwards a click to the owning ChannelSettingsItem's onMenuClick callback with that item's
 * author.
 */
package app.feed.channel;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
  public final ChannelSettingsItem item;

  public MenuClickListener(ChannelSettingsItem item) {
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    this.item.onMenuClick.invoke(this.item.author);
  }
}
