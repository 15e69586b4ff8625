/*
 * Ties the soft keyboard to the insert dialog's bottom sheet state: the keyboard opens on the link
 * field when the sheet expands and closes when it collapses or hides. Slide offsets are ignored.
 */
package app.makepost;

import android.content.Context;
import android.view.View;

import app.ui.ids.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

public final class YoutubeSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final InsertYoutubeDialogFragment fragment;

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public void onStateChanged(View bottomSheet, int newState) {
      // States not listed here, such as dragging or settling, change nothing.
      switch(newState) {
      // expanded: show the keyboard for the link field
      case 3:
         Context context = this.fragment.getContext();
         // getContext returns null when the fragment is not attached, in which case no keyboard is
         // shown.
         if (context != null) {
            TextInputEditText etYoutubeUrl = (TextInputEditText)this.fragment.findCachedViewById(ViewIds.etYoutubeUrl);
            app.util.ViewUtils.showKeyboard(context, (View)etYoutubeUrl);
         }
         break;
      // collapsed or hidden: hide the keyboard
      case 4:
      case 5:
         app.util.ViewUtils.hideKeyboard(this.fragment.getActivity());
      }

   }

   public YoutubeSheetCallback(InsertYoutubeDialogFragment fragment) {
      this.fragment = fragment;
   }
}
