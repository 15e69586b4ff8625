/*
 * Shows a dialog that cannot be cancelled and displays the message passed to newInstance. The
 * message sits in a plain field that is set before the fragment is shown. onViewCreated reads it
 * once onCreateView has inflated the layout. The text view is found through a small id-to-view
 * cache, which onDestroyView empties so that later lookups do not return views from a destroyed
 * hierarchy.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valravel.motority.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.ViewIds;

public final class ProgressDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Maps a view id to the view found for it. It is created on the first lookup and emptied when
     * the view is destroyed.
     */
    public HashMap _$_findViewCache;
    public String message;

    public static final ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment f = new ProgressDialogFragment();
        f.message = message;

        return f;
    }

    public ProgressDialogFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Making the fragment non-cancelable stops back presses and outside touches from
        // dismissing the dialog it builds later.
        setCancelable(false);
        Dialog dialog = getDialog();
        // The dialog can be null at this point, so only an existing dialog is made non-cancelable.
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With a null message, the text defined in the layout stays as it is.
        String str = this.message;
        if (str != null) {
            int viewId = ViewIds.tvDialogText;
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view2 = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
            if (view2 == null) {
                View view3 = getView();
                // With no root view the lookup result stays null, and the not-null check below
                // then throws.
                if (view3 == null) {
                    view2 = null;
                } else {
                    view2 = view3.findViewById(viewId);
                    this._$_findViewCache.put(Integer.valueOf(viewId), view2);
                }
            }
            TextView textView = (TextView) view2;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDialogText");
            textView.setText(str);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_fragment_progress, viewGroup, false);
    }
}
