/*
 * On click, closes the AssignAdminDialog and reports its user to the callback through
 * onUserConfirmed.
 */
package app.channels.assign;

import android.view.View;

import com.valravel.domain.model.author.Author;

public final class UserSelectClickListener implements View.OnClickListener {
   public final AssignAdminDialog dialog;

   public UserSelectClickListener(AssignAdminDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The dismissal comes before the fields are read. An unset callback or user therefore throws
      // only after the dialog has already been asked to close.
      this.dialog.dismiss();
      AssignAdminDialog dialog = this.dialog;
      AssignUserCallback callback = dialog.callback;
      if (callback == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
         throw null;
      }

      Author user = dialog.user;
      if (user == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("user");
         throw null;
      }

      callback.onUserConfirmed(user);
   }
}
