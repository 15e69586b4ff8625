/*
 * Asks a yes/no question in a rounded bottom sheet and reports the answer through mAcceptCallback.
 * The accept button reports true. The close button, or cancelling by back press or outside touch,
 * reports false. The caller must set mAcceptCallback before the sheet is shown: reading an unset
 * lateinit throws.
 */
package app.ui.base.toolbar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valravel.motority.R
import kotlinx.android.synthetic.main.dialog_also_crop_avatar.*

class AvatarCropDialog : BottomSheetDialogFragment() {

  lateinit var mAcceptCallback: (Boolean) -> Unit

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun getTheme(): Int = R.style.MotorityBottomSheetRoundingTheme

  // Cancelling reports false, the same as the close button.
  override fun onCancel(dialog: DialogInterface) {
    mAcceptCallback.invoke(false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.dialog_also_crop_avatar, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // dismiss() does not go through onCancel, so each button reports its answer once.
    btnClose.setOnClickListener {
      dismiss()
      mAcceptCallback.invoke(false)
    }

    btnAccept.setOnClickListener {
      dismiss()
      mAcceptCallback.invoke(true)
    }
  }
}
