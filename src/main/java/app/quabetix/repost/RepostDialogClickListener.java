/*
 * Handles a dialog button by calling navigateUp on the repost fragment, whichever button was
 * pressed; the dialog and the button index are ignored.
 */
package app.quabetix.repost;

import android.content.DialogInterface;

import com.valravel.motority.ui.fragment.quabetix.repost.MakeRepostFragment;

public final class RepostDialogClickListener implements
                                                  DialogInterface.OnClickListener {
  public final MakeRepostFragment fragment;

  public RepostDialogClickListener(MakeRepostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.navigateUp();
  }
}
