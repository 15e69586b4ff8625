package app.channels.assign;

import android.view.View;

import com.valravel.domain.model.author.Author;

/**
 * From the unassign dialog, opens an AssignAdminDialog for the same user and callback.
 */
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
         k0.k.b.g.m("user");
         throw null;
      }

      AssignUserCallback callback = current.callback;
      if (callback == null) {
         k0.k.b.g.m("callback");
         throw null;
      }

      k0.k.b.g.e(user, "user");
      k0.k.b.g.e(callback, "callback");
      // The new dialog is shown through the parent fragment manager, not this dialog's own, so
      // dismissing this dialog next leaves the new one in place.
      AssignAdminDialog dialog = new AssignAdminDialog();
      dialog.user = user;
      dialog.callback = callback;
      dialog.show(current.getParentFragmentManager(), (String)null);
      this.fragment.dismiss();
   }
}
