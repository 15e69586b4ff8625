/*
 * Shows a logbook as an author profile by plugging logbook-specific pieces into
 * BaseAuthorFragment, which drives the screen through the ProfileView callbacks implemented here.
 * The slug comes from navigation arguments. LogbookPresenter, which must be placed in mPresenter
 * before the base class asks for presenter(), supplies the loaded author. An extra Section holds a
 * single owner row that updateOwner replaces wholesale. The toolbar menu and the manage-screen
 * navigation both depend on the presenter already having a detailed author.
 */
package com.valravel.motority.ui.fragment.logbook

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.author.AuthorProfile
import app.ui.ids.ViewIds
import app.author.profile.ProfileView
import app.author.ui.AuthorItem
import app.author.ui.LogbookItem
import app.logbook2.LogbookInfoItem
import app.logbook.LogbookFragmentArgs
import app.logbook.ManageLogbookFragmentArgs
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.model.author.LogbookDetails
import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.logbook.LogbookPresenter
import com.valravel.motority.presentation.presenters.profile.BaseAuthorPresenter
import com.valravel.motority.ui.fragment.base.author.BaseAuthorFragment
import java.io.Serializable
import com.xwray.groupie.Section

class LogbookFragment : BaseAuthorFragment<ProfileView>(), ProfileView {

  /**
   * Set from outside before use; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var mPresenter: LogbookPresenter

  private val isBackEnabled get() = true

  private val title get() = "Logbook. Profile"

  private val args by navArgs<LogbookFragmentArgs>()

  /**
   * Hidden while empty, so nothing shows until updateOwner supplies the owner row.
   */
  private val adapter = Section().also { it.setHideWhenEmpty(true) }

  override fun getAuthorSlug(): String = args.slug

  override fun presenter(): BaseAuthorPresenter<ProfileView> = mPresenter

  /**
   * Always true, because isBackEnabled is a constant getter.
   */
  override fun isPaginationEnabled(): Boolean = isBackEnabled

  override fun getScreenName(): String? = title

  override val extraSections: Array<Section> = arrayOf(adapter)

  /**
   * Every poster type gets the same garage badge; type is not consulted.
   */
  override fun getBadgeRes(type: PosterType): Int? {
    return R.drawable.ic_garage_badge
  }

  override fun createHeaderItem(profile: AuthorProfile): AuthorItem {
    return LogbookItem(this, profile)
  }

  override fun showNotFoundError() {
    super.showNotFoundError()
    requireView().findViewById<TextView>(ViewIds.tvNotFound)!!.text =
      getString(R.string.hint_page_not_found)
  }

  override fun buildTitle(profile: AuthorProfile): CharSequence? {
    // Yields null unless the details are LogbookDetails with a non-null model; only then is the
    // base title built.
    return (profile.details as?  LogbookDetails)?.model?.let {
      super.buildTitle(profile)
    }
  }

  override fun initViews() {
    // Clearing first keeps repeated calls from stacking inflated menu items; the menu is added
    // back only when an author is loaded.
    requireView().findViewById<Toolbar>(ViewIds.profileToolbar)!!.menu.clear()
    presenter().detailedAuthor?.author?.let {
      requireView().findViewById<Toolbar>(ViewIds.profileToolbar)!!.inflateMenu(R.menu.menu_view_channel)
    }
  }

  override fun setupListeners() {
    presenter().detailedAuthor?.let {
      // Throws NullPointerException if detailedAuthor exists but its author is null.
      val args = ManageLogbookFragmentArgs(it.author!!.slug, it.generalInfo)
      val bundle = Bundle()
      bundle.putString("slug", args.slug)
      // The bundle is packed by hand with the same keys as ManageLogbookFragmentArgs: Parcelable
      // is tried first, then Serializable, and a type that is neither fails at runtime.
      if (Parcelable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
        bundle.putParcelable("general_info", args.generalInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
        bundle.putSerializable("general_info", args.generalInfo as Serializable)
      } else {
        throw UnsupportedOperationException(
          "${AuthorGeneralInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
        )
      }
      NavHostFragment.findNavController(this).navigate(R.id.manageLogbookFragment, bundle, null)
    }
  }

  override fun updateOwner(logbook: LogbookDetails, owner: Author) {
    // update swaps the section's contents for this single row, so repeated calls never add
    // duplicates.
    adapter.update(listOf(LogbookInfoItem(logbook, owner, ::navigateToAuthor)))
  }

  override fun openFollowers(slug: String) {
    NavHostFragment.findNavController(this)
      .navigate(R.id.action_logbookFragment_to_subscribersFragment, Bundle().apply { putString("slug", slug) }, null)
  }

  override fun openFollowing(slug: String) {

  }

  override fun isFollowable(author: Author): Boolean {
    // Only AVAILABLE counts; any other subscription status disables following.
    return author.subscription == SubscriptionStatus.AVAILABLE
  }

  override fun isManageable(author: Author): Boolean {
    return author.role == AuthorRole.IS_OWNER || author.role == AuthorRole.IS_ADMIN
  }
}
