/*
 * Runs the logbook management screen, sending its three settings rows to their click handlers and
 * tracking the logbook's current slug in ManageLogbookPresenter. The slug starts from navigation
 * arguments or saved state. It is replaced when a child screen posts a result under the change
 * key, and it is written back on save. On back, a slug that differs from the one this screen
 * opened with reopens the logbook screen under the new slug. The presenter must be injected before
 * onCreate runs.
 */
package com.valravel.motority.ui.fragment.logbook

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.ids.ViewIds
import app.author.profile.AuthorView
import app.logbook.DeleteLogbookClickListener
import app.logbook.EditLogbookFragmentArgs
import app.logbook.LogbookFragmentArgs
import app.logbook.ManageLogbookFragmentArgs
import app.logbook.NoOpDialogClickListener
import app.logbook.VehicleDetailsFragmentArgs
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.R
import com.valravel.motority.model.logbook.VehicleDetailsModel
import com.valravel.motority.presentation.presenters.logbook.ManageLogbookPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import androidx.appcompat.app.AlertDialog
import unnamed.ManageLogbookListener
import java.io.Serializable

class ManageLogbookFragment : BaseFragment(), AuthorView {

  lateinit var presenter: ManageLogbookPresenter

  private val args by navArgs<ManageLogbookFragmentArgs>()

  private val title get() = "Manage Log Book"

  override fun getScreenName(): String? = title

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Results under this key carry the new slug; a missing slug becomes an empty string, and
    // generalInfo is reset to the navigation argument each time.
    setFragmentResultListener(
      "com.valravel.motority.ui.fragment.logbook.ManageLogbookFragment.extra.CHANGE_LOGBOOK_KEY"
    ) { _, bundle ->
      val changedSlug = bundle.getString("slug", "")
      presenter.mSlug = changedSlug
      presenter.generalInfo = args.generalInfo
    }
    // A changed slug reopens the logbook screen under the new slug instead of going back
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // Example: opened with slug "a", then renamed to "b": the old logbook entry is popped
        // inclusive and a fresh one opens for "b", so back does not land on the stale "a" screen.
        if (args.slug != presenter.mSlug) {
          findNavController().navigate(
            R.id.logbookFragment,
            LogbookFragmentArgs(presenter.mSlug).toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.logbookFragment, true).build()
          )
        } else {
          findNavController().navigateUp()
        }
      }
    }.also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }

    // This runs on every onCreate, so recreation restores the saved slug, else the navigation argument.
    // Results arrive only once the fragment is started, after these lines.
    presenter.mSlug = savedInstanceState?.getString("current_slug") ?: args.slug
    presenter.generalInfo = args.generalInfo
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Keeps a renamed slug across recreation; onCreate reads it back under the same key.
    outState.putString("current_slug", presenter.mSlug)
  }

  override fun showAuthorDetails(slug: String, generalInfo: AuthorGeneralInfo) {
    // generalInfo is forwarded unchanged, while the vehicle type is fixed to NONE for every call.
    val args = VehicleDetailsFragmentArgs(slug, generalInfo, VehicleType.NONE)
    NavHostFragment.findNavController(this)
      .navigate(R.id.vehicleDetailsFragment, args.toBundle(), null)
  }

  override fun showAuthorInfo(slug: String, generalInfo: AuthorGeneralInfo) {
    // Vehicle details are always null here, so the edit screen receives only the slug; generalInfo
    // is not passed on.
    val args = EditLogbookFragmentArgs(null, slug)
    val bundle = Bundle()
    // Null is put under vehicle_details in either branch; the throw fires only if
    // VehicleDetailsModel is neither Parcelable nor Serializable.
    if (Parcelable::class.java.isAssignableFrom(VehicleDetailsModel::class.java)) {
      bundle.putParcelable("vehicle_details", args.vehicleDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(VehicleDetailsModel::class.java)) {
      bundle.putSerializable("vehicle_details", args.vehicleDetails as Serializable?)
    } else {
      throw UnsupportedOperationException(
        "${VehicleDetailsModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
      )
    }
    bundle.putString("slug", args.slug)
    NavHostFragment.findNavController(this)
      .navigate(R.id.editLogbookFragment, bundle, null)
  }

  override fun onBackPressed() {
    // Pops back to the logbook destination inclusive, so that entry is removed from the stack as
    // well.
    NavHostFragment.findNavController(this)
      .popBackStack(R.id.logbookFragment, true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_logbook_settings, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each row gets its own ManageLogbookListener, told apart by the index passed along with this
    // fragment; the !! fails fast if the layout lacks a container.
    requireView().findViewById<ConstraintLayout>(ViewIds.containerDeleteLogbook)!!
      .setOnClickListener(ManageLogbookListener(0, this))
    requireView().findViewById<ConstraintLayout>(ViewIds.containerEditChannel)!!
      .setOnClickListener(ManageLogbookListener(1, this))
    requireView().findViewById<ConstraintLayout>(ViewIds.containerEditVehicleDetails)!!
      .setOnClickListener(ManageLogbookListener(2, this))
  }

  fun showRemoveLogbookDialog() {
    // Returns silently when the fragment is detached and has no context.
    val context = context ?: return
    val builder = AlertDialog.Builder(context)
    builder.setTitle(R.string.remove_channel_dialog_title)
    builder.setMessage(R.string.remove_channel_dialog_message)
    // Confirming hands the decision to DeleteLogbookClickListener with this fragment; declining
    // does nothing beyond closing the dialog.
    builder.setPositiveButton(android.R.string.yes, DeleteLogbookClickListener(this))
    builder.setNegativeButton(android.R.string.no, NoOpDialogClickListener.INSTANCE)
    builder.create().show()
  }
}
