/*
 * Handles a tap in the make list during onboarding by navigating to model selection. Only
 * HandbookMakeItem taps do anything; every other item type is ignored. The tapped make and the
 * vehicle type are packed into ActionSelectMakeFragmentToSelectModelFragment and handed to the
 * fragment's NavController.
 */
package app.onboarding;

import android.view.View;

import androidx.navigation.NavController;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectMakeFragment;

import app.handbook.items.HandbookMakeItem;
import com.xwray.groupie.OnItemClickListener;

public final class MakeSelectionClickListener implements OnItemClickListener {
  public final OnboardingSelectMakeFragment fragment;

  public MakeSelectionClickListener(OnboardingSelectMakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(com.xwray.groupie.Item<?> item, View receiver) {
    com.xwray.groupie.Item<?> item2 = item;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "item");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "<anonymous parameter 1>");
    if (item2 instanceof HandbookMakeItem) {
      NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
      HandbookMake make = ((HandbookMakeItem)item2).make;
      OnboardingSelectMakeFragmentArgs args =
          this.fragment.getNavArgs();
      // vehicleType comes from the arguments this screen was opened with, so the same type carries
      // on to the next screen. A null make or type throws before any navigation happens.
      VehicleType vehicleType = args.vehicleType;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(make, "make");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
      ActionSelectMakeFragmentToSelectModelFragment action = new ActionSelectMakeFragmentToSelectModelFragment(make, vehicleType);
      navController.navigate(action);
    }

  }
}
