/*
 * Dialog button listener that does nothing on click; with no state, the shared INSTANCE can be
 * reused freely.
 */
package ui.channel.navigation;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

  public static final DismissClickListener INSTANCE = new DismissClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // No action needed.
  }
}
