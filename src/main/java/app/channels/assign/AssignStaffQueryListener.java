/*
 * Passes SearchView text changes to the AssignStaffFragment's presenter and drops the search
 * field's focus on submit. Each change is trimmed and compared with the query held in the
 * presenter's state. Only a different query is stored there and passed to updateQuery.
 */
package app.channels.assign;

import androidx.appcompat.widget.SearchView;

import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.channels.AssignStaffPresenter;
import com.valravel.motority.ui.fragment.channels.assign.AssignStaffFragment;

import kotlin.text.StringsKt;

public final class AssignStaffQueryListener implements SearchView.OnQueryTextListener {
   public final AssignStaffFragment fragment;

   public AssignStaffQueryListener(AssignStaffFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onQueryTextChange(String newText) {
      AssignStaffPresenter presenter = this.fragment.presenter;
      // If the presenter has not been set yet, UninitializedPropertyAccessException is thrown
      // before any text is handled.
      if (presenter == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      String query;
      // Null text becomes "". Otherwise surrounding whitespace is stripped, so "  bolt " and
      // "bolt" count as the same query.
      if (newText == null || (query = StringsKt.trim((CharSequence) newText).toString()) == null) {
         query = "";
      }

      // Only restart the search when the trimmed query actually changed
      if (!kotlin.jvm.internal.Intrinsics.areEqual(query, presenter.getState().query)) {
         // The query is stored before updateQuery is called, so the next identical text is
         // filtered out by the comparison.
         presenter.getState().query = query;
         presenter.updateQuery(query);
      }
      return true;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      SearchView searchView = (SearchView)this.fragment.findCachedView(app.ui.ids.ViewIds.searchView);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
      searchView.clearFocus();
      return true;
   }
}
