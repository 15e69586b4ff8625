/*
 * When the UnassignAdminDialog's button is clicked, replaces that dialog with an AssignAdminDialog
 * for the same user and callback. Both fields must already be set on the current dialog, or
 * UninitializedPropertyAccessException is thrown before anything is shown.
 */
package app.channels.assign;

import android.view.View;

import com.valravel.domain.model.author.Author;

public final class OpenAssignDialogClickListener implements View.OnClickListener {
   public final UnassignAdminDialog fragment;

   public OpenAssignDialogClickListener(UnassignAdminDialog fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      UnassignAdminDialog current = this.fragment;
      Author user = current.user;
      if (user == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("user");
         throw null;
      }

      AssignUserCallback callback = current.callback;
      if (callback == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callback");
         throw null;
      }

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
      AssignAdminDialog dialog = new AssignAdminDialog();
      dialog.user = user;
      dialog.callback = callback;
      // The new dialog is shown through this dialog's parent manager before this dialog is
      // dismissed. getParentFragmentManager throws IllegalStateException once a fragment is no
      // longer tied to a manager.
      dialog.show(current.getParentFragmentManager(), (String)null);
      this.fragment.dismiss();
   }
}
