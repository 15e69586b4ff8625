/*
 * Shows the registration terms as a bottom sheet, forces the sheet to its fully expanded state
 * once its view is laid out, and runs the caller's acceptAction when the proceed button is tapped.
 * The callback comes only from newInstance, and onCreate closes a sheet that lacks it. The
 * button's click path relies on that check having run first.
 */
package app.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valravel.motority.R
import kotlinx.android.synthetic.main.fragment_registration_terms.*

class TermsDialog : BottomSheetDialogFragment() {

  // Set through newInstance; a sheet that the system recreates has none and closes in onCreate.
  lateinit var acceptAction: () -> Unit

  companion object {
    fun newInstance(acceptAction: () -> Unit): TermsDialog {
      return TermsDialog().also { dialog ->
        dialog.acceptAction = acceptAction
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!::acceptAction.isInitialized) dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.fragment_registration_terms, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // expand bottomSheet
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {

        // The listener is never removed, so every layout pass of this view sets the sheet back to
        // expanded; the `!!` throws if the fragment no longer has a dialog when layout fires.
        val bottomSheetDialog = dialog as BottomSheetDialog?
        val bottomSheet = bottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

      }
    })

    btnProceed.setOnClickListener {
      // The sheet starts closing before the callback runs, so the callback sees the terms sheet
      // already on its way out.
      dismiss()
      acceptAction.invoke()
    }

  }
}
