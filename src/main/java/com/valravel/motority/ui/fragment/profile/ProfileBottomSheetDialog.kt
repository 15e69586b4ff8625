/*
 * Shows the signed-in author's profile as an expanded bottom sheet with avatar, name, reward
 * points, reward and invite buttons and a list of pages, and turns each tap into a navigation that
 * first closes the sheet. onCreateDialog adds the rounding callback and expands the sheet on show,
 * and onViewCreated binds the author, wires every click target, attaches the adapter and then asks
 * the presenter to load data. The RewardsView callbacks showPoints, updateInviteInfo and showPages
 * fill in the rest as they are called. The error callbacks and navigateUp do nothing here.
 */
package com.valravel.motority.ui.fragment.profile

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.post.detail.RewardsView
import app.author.ui.GroupHeaderItem
import app.feed.logbook.LogbooksItem
import app.author.nav.UserAuthorsFragmentArgs
import app.ui.base.BaseViewFragment
import ui.channel.navigation.CreateChannelFragmentArgs
import app.makepost.MakePostArgs
import app.navigation.profile.ProfileBottomSheetRoundingCallback
import app.logbook.VehicleDetailsFragmentArgs
import app.glide.ext.loadCircleImage
import com.valravel.motority.ui.utils.navigateToHandbookCategorySelectDialog
import com.valravel.motority.ui.utils.navigateToVehicleTypeSelectDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.model.settings.rewards.RewardsSettings
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.profile.ProfileDialogPresenter
import com.valravel.motority.ui.fragment.quabetix.SelectPostTypeDialogFragment
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_fragment_profile.*
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.valravel.motority.ui.utils.openUrl
import com.valravel.motority.ui.utils.navigateToAuthor
import unnamed.ProfileSheetClickListener

class ProfileBottomSheetDialog : BaseViewFragment(), RewardsView {

    /**
     * Must be assigned before the view is created, because onViewCreated reads it at once and an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var author: Author

    @Inject
    lateinit var presenter: ProfileDialogPresenter

    override fun getTheme() = R.style.MotorityBottomSheetRoundingTheme

    /**
     * Hiding when empty also hides the header, so clearing the items in showPages removes the
     * whole pages block, title included.
     */
    private val sectionsAdapter = Section().apply {
        setHideWhenEmpty(true)
    }

    /**
     * Holds only the pages section, so whatever showPages puts into that section is all the
     * RecyclerView shows.
     */
    private val pagesAdapter = GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder>().apply {
        add(sectionsAdapter)
    }

    override fun navigateUp() = Unit

    override fun showNotFoundError() = Unit

    override fun showNetworkError() = Unit

    override fun showUnknownError() = Unit

    override fun showError(message: String) = Unit

    /**
     * An empty list only clears the section and returns before expandBottomSheet runs.
     */
    override fun showPages(pages: List<Author>, recommendedPagesCount: Int) {
        if (pages.isEmpty()) {
            sectionsAdapter.clear()
            return
        }

        // The whole list goes into one LogbooksItem with a horizontal layout, so the section has a
        // single row however many pages there are.
        sectionsAdapter.update(listOf(LogbooksItem(pages, R.layout.item_profile_horizontal_pages_list) { author ->
                navigateToAuthor(author)
            }))
        // The header shows the recommended count, and tapping it opens the full list of the user's
        // authors.
        sectionsAdapter.setHeader(GroupHeaderItem(R.string.group_pages_title,
            recommendedPagesCount,) {
            navigateToUserAuthors()
        })

        // Expands again after the pages are added, as the sheet's content has just grown.
        expandBottomSheet(dialog as BottomSheetDialog)
    }

    override fun showPoints(points: Int) {
        // For example, 120 gives the text "120 Points".
        tvPoints.text = "$points Points"
    }

    override fun updateInviteInfo(rewardsSettings: RewardsSettings) {
        // Each reward button opens its URL only while a context is present. A tap after the
        // fragment is detached does nothing.
        btnEarnMore.text = rewardsSettings.buttonHow.text
        btnEarnMore.setOnClickListener {
            context?.let { context ->
                context?.openUrl(rewardsSettings.buttonHow.url)
            }
        }
        btnRedeem.text = rewardsSettings.buttonRedeem.text
        btnRedeem.setOnClickListener {
            context?.let { context ->
                context?.openUrl(rewardsSettings.buttonRedeem.url)
            }
        }
        // invite is nullable, so with no invite data the button text is set to null.
        btnInviteFriends.text = rewardsSettings.invite?.shortText
        btnInviteFriends.setOnClickListener {
            // Unlike the other exits, this one navigates first and then dismisses.
            findNavController().navigate(R.id.inviteFriendsFragment, null, null)
            dismiss()
        }
    }

    /**
     * Looks up the Material bottom sheet container by its standard id and forces it open.
     * skipCollapsed makes a drag-down go straight to hidden, and a zero peek height leaves no
     * collapsed strip.
     */
    fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws ClassCastException unless the base class builds a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog

        val bottomSheetBehavior = bottomSheetDialog.behavior
        val roundingCallback = ProfileBottomSheetRoundingCallback(this)
        // Register the callback only once (addBottomSheetCallback skips one already contained)
        bottomSheetBehavior.addBottomSheetCallback(roundingCallback)

        // Expands every time the dialog is shown, so the sheet never opens at peek height.
        dialog.setOnShowListener {
            expandBottomSheet(bottomSheetDialog)
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing picture passes a null thumbnail to loadCircleImage.
        ivAvatar.loadCircleImage(author.picture?.defaultThumbnail)
        tvName.text = author.canonicalName

        settingsContainer.setOnClickListener(ProfileSheetClickListener(0, this))
        addPosContainer.setOnClickListener {
            // The post-type picker is a child dialog. Its callback closes this sheet and opens the
            // post editor for this author, with the flag set only when SHORT_VIDEO was picked.
            SelectPostTypeDialogFragment.newInstance { createPostType ->
                dismiss()
                val controller = findNavController()
                controller.navigate(
                    R.id.make_post,
                    MakePostArgs(
                        null,
                        author,
                        createPostType == SelectPostTypeDialogFragment.CreatePostType.SHORT_VIDEO,
                    ).toBundle(),
                    null,
                )
            }.show(childFragmentManager, null)
        }

        profileContainer.setOnClickListener {
            navigateToAuthor(author)
        }

        createChannelContainer.setOnClickListener {
            // Picking a handbook category leads to navigateToCreateChannel with that category.
            navigateToHandbookCategorySelectDialog(onItemClick = ::navigateToCreateChannel)
        }

        createLogBookContainer.setOnClickListener {
            // Picking a vehicle type leads to navigateToVehicleDetails with that type.
            navigateToVehicleTypeSelectDialog(onItemClick = ::navigateToVehicleDetails)
        }

        rvProfilePages.adapter = pagesAdapter
        // The outer list is vertical; the horizontal scrolling comes from the item layout used in
        // showPages.
        rvProfilePages?.layoutManager = LinearLayoutManager(context)

        // Called last, after the adapter is attached, so pages that arrive have a list to appear
        // in.
        presenter.loadData()
    }

    override fun navigateToLogin() {}

    private fun navigateToAuthor(author: Author) {
        dismiss()
        findNavController().navigateToAuthor(author)
    }

    /**
     * Builds the create-channel arguments by hand under the keys category, channel and
     * general_info. Only the category is set; channel and general info go in as null.
     */
    fun navigateToCreateChannel(selectedCategory: HandbookCategory) {
        dismiss()
        val args = CreateChannelFragmentArgs(selectedCategory, null, null)
        // Each argument goes in as Parcelable or Serializable, whichever its type supports
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HandbookCategory::class.java)) {
            bundle.putParcelable("category", args.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandbookCategory::class.java)) {
            bundle.putSerializable("category", args.category as Serializable?)
        } else {
            // These type checks run on the class and not on the value, so a type that is neither
            // Parcelable nor Serializable throws here on every call, after the sheet is already
            // dismissed.
            throw UnsupportedOperationException(
                HandbookCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(ChannelDetails::class.java)) {
            bundle.putParcelable("channel", args.channel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelDetails::class.java)) {
            bundle.putSerializable("channel", args.channel as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ChannelDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
            bundle.putParcelable("general_info", args.generalInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
            bundle.putSerializable("general_info", args.generalInfo as Serializable?)
        } else {
            throw UnsupportedOperationException(
                AuthorGeneralInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        findNavController().navigate(R.id.createChannelFragment, bundle, null)
    }

    private fun navigateToUserAuthors() {
        dismiss()
        // Opens the author list for this author's slug, marked as belonging to the current user.
        val args = UserAuthorsFragmentArgs(author.slug, true)
        val bundle = Bundle()
        bundle.putString("user_slug", args.userSlug)
        bundle.putBoolean("is_current_user", args.isCurrentUser)
        findNavController().navigate(R.id.userAuthorsFragment, bundle, null)
    }

    fun navigateToVehicleDetails(vehicleType: VehicleType) {
        dismiss()
        // Only the vehicle type is passed; the first argument stays null.
        VehicleDetailsFragmentArgs(null, vehicleType = vehicleType).toBundle().let { bundle ->
            findNavController().navigate(R.id.vehicleDetailsFragment, bundle, null)
        }
    }
}
