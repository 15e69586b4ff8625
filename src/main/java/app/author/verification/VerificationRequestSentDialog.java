/*
 * Bottom sheet dialog that inflates a fixed layout, applies its own theme and wires its close
 * button to dismiss it. The button is looked up once per view through viewCache, which
 * onDestroyView empties so a rebuilt view never gets stale references.
 */
package app.author.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.ids.ViewIds;

import com.valravel.motority.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationRequestSentDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

  /**
   * Maps view ids to found views; created lazily in onViewCreated, so it stays null until a view
   * has been created.
   */
  public HashMap viewCache;

  @Override
  public int getTheme() {
    return R.style.MotorityBottomSheetRoundingTheme;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // attachToRoot is false because the fragment adds the returned view to the container itself.
    return layoutInflater.inflate(R.layout.dialog_verification_request_sended, viewGroup, false);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    int btnClose = ViewIds.btnClose;
    // Found views are cached by id until the view is destroyed
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View closeButton = (View) this.viewCache.get(btnClose);
    if (closeButton == null) {
      // The lookup goes through getView() rather than the view argument; when getView() returns
      // null, nothing is put in the cache.
      View root = getView();
      if (root == null) {
        closeButton = null;
      } else {
        closeButton = root.findViewById(btnClose);
        this.viewCache.put(btnClose, closeButton);
      }
    }
    ((Button) closeButton).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clicked) {
        VerificationRequestSentDialog.this.dismiss();
      }
    });
  }
}
