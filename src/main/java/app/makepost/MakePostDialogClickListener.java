/*
 * Handles a dialog button by sending the post-making fragment back, whichever button was pressed:
 * both the dialog and the button index are ignored.
 */
package app.makepost;

import android.content.DialogInterface;

import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;

public final class MakePostDialogClickListener implements
                                                  DialogInterface.OnClickListener {
  public final MakePostFragment fragment;

  public MakePostDialogClickListener(MakePostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.navigateBack();
  }
}
