/*
 * Forwards Groupie list clicks to AssignStaffFragment.onItemClicked, but only for AssignUserItem
 * rows. Clicks on any other item type are ignored.
 */
package app.channels.assign;

import android.view.View;

import com.valravel.motority.ui.adapter.pages.AssignUserItem;
import com.valravel.motority.ui.fragment.channels.assign.AssignStaffFragment;

public final class AssignUserItemClickListener implements com.xwray.groupie.OnItemClickListener {
   public final AssignStaffFragment fragment;

   public AssignUserItemClickListener(AssignStaffFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
      // The clicked view is null-checked but never used.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
      if (item instanceof AssignUserItem) {
         this.fragment.onItemClicked((AssignUserItem)item);
      }

   }
}
