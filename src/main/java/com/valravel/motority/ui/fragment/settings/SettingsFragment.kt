/*
 * Shows the user's settings screen. User-specific text comes from the navigation arguments, and
 * each row is wired to a navigation action, an external link or a listener class. Settings are
 * requested from the presenter on every resume, and updateCounters stores the result for later use
 * by the notifications row. Outgoing links go through a chooser that ignores a missing handler
 * app, and navigateUp also refreshes notifications on the host activity.
 */
package com.valravel.motority.ui.fragment.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.valravel.motority.ui.fragment.channels.SettingsChannelsFragment
import androidx.navigation.fragment.navArgs
import app.ui.mvp.views.UserSettingsView
import app.navigation.settings.AuthorVerificationAction
import app.navigation.settings.DeleteAccountClickListener
import app.navigation.settings.LogoutClickListener
import app.navigation.settings.NotificationsSettingsAction
import app.navigation.settings.SettingsFragmentArgs
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.users.UserSettings
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.settings.SettingsPresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.utils.COOKIE_POLICY_URL
import com.valravel.motority.ui.utils.CUSTOMER_SUPPORT
import com.valravel.motority.ui.utils.TERMS_OF_SERVICE_URL
import com.valravel.motority.ui.utils.gone
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_settings.*
import unnamed.SettingsClickListener

class SettingsFragment : BaseFragment(), UserSettingsView {

    override fun getScreenName() = "Settings"

    lateinit var presenter: SettingsPresenter

    /**
     * Null until the presenter first calls updateCounters; while it is null, tapping the
     * push-notification row does nothing.
     */
    @JvmField var userSettings: UserSettings? = null
    /**
     * Read lazily from the fragment arguments, which must carry a user, since onViewCreated reads
     * args.user right away.
     */
    private val args by navArgs<SettingsFragmentArgs>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Keeps the settings for the notifications row and shows the preset tag count, for example 3
     * tags formatted into the preset_tags_template string.
     */
    override fun updateCounters(settings: UserSettings) {
        userSettings = settings
        tvTagsPresetCount.run {
            text = getString(R.string.preset_tags_template, settings.presetTags.size)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests settings each time the screen returns to the foreground, including after coming
        // back from a child screen, so the counter is reloaded each time.
        presenter.loadSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvLogoutHint.run {
            text = getString(R.string.template_settings_logout, args.user.canonicalName)
        }
        // Verified users get no verification row; its click listener is still set below but the
        // row is hidden.
        if (args.user.verified) {
            tvRequestVerification.gone()
        }
        containerTagsPreset.setOnClickListener {
            navigateTo(SelectTagsPresetFragment::class)
        }
        tvPushNotificationHint.setOnClickListener {
            // Navigates only once settings have loaded, passing them to the notifications screen.
            userSettings?.let { findNavController().navigate(NotificationsSettingsAction(it)) }
        }
        tvMuteHint.setOnClickListener {
            navigateTo(MutedPostersFragment::class)
        }
        tvRateHint.setOnClickListener {
            // Store listing for the installed package.
            openUrl("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
        }
        tvBlockedHint.setOnClickListener {
            navigateTo(BlockedPostersFragment::class)
        }
        tvContactHint.setOnClickListener {
            // The mailto scheme hands the support address to an email app.
            openUrl("mailto:$CUSTOMER_SUPPORT")
        }
        tvTermsOfService.setOnClickListener {
            openUrl(TERMS_OF_SERVICE_URL)
        }
        tvCookiePolicy.setOnClickListener {
            openUrl(COOKIE_POLICY_URL)
        }
        tvRequestVerification.setOnClickListener {
            navigateToVerification(args.user)
        }
        tvLogoutHint.setOnClickListener(LogoutClickListener(this))
        tvDeleteHint.setOnClickListener(DeleteAccountClickListener(this))
        tvChangeLanguageHint.setOnClickListener {
            navigateTo(ChangeLanguageFragment::class)
        }
        tvThemeHint.setOnClickListener {
            navigateTo(ThemeSettingsFragment::class)
        }
        view.findViewById<View>(R.id.tvFeedbackHint).setOnClickListener(SettingsClickListener(7, this))
        view.findViewById<View>(R.id.tvMyPages).setOnClickListener {
            // Both channel lists pass a ChannelsGroup under the "channelsType" key, OWNER here and
            // ASSIGN for assigned pages.
            findNavController().navigate(R.id.action_settingsFragment_to_createdChannelsFragment,
                bundleOf("channelsType" to SettingsChannelsFragment.ChannelsGroup.OWNER))
        }
        view.findViewById<View>(R.id.tvAssignedPages).setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_assignedChannelsFragment,
                bundleOf("channelsType" to SettingsChannelsFragment.ChannelsGroup.ASSIGN))
        }
    }

    /**
     * Returns null when the fragment has no context. Otherwise it wraps a VIEW intent for the URL
     * in a titled chooser, and a missing handler is caught so the tap does nothing instead of
     * crashing.
     */
    fun openUrl(url: String) = context?.let { context ->
        val title = context.getString(R.string.title_open_ur)
        val intent: Intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        try {
            context.startActivity(Intent.createChooser(intent, title))
        } catch (ex: ActivityNotFoundException) {
            // no app can handle the link; ignored
        }
    }

    /**
     * Maps a destination class to its action id, for example MutedPostersFragment::class to the
     * muted posters action; any unlisted class, BlockedPostersFragment included, falls through to
     * the blocked posters action.
     */
    private fun navigateTo(navigateTo: KClass<*>) {
        findNavController().navigate(when (navigateTo) {
            ThemeSettingsFragment::class -> R.id.action_settingsFragment_to_themeSettingsFragment
            ChangeLanguageFragment::class -> R.id.action_settingsFragment_to_changeLanguageFragment
            SelectTagsPresetFragment::class -> R.id.action_settingsFragment_to_selectTagsPresetFragment
            MutedPostersFragment::class -> R.id.action_settingsFragment_to_mutedPostersFragment
            else -> R.id.action_settingsFragment_to_blockedPostersFragment
        })
    }

    /**
     * The safe cast means notifications are refreshed only when the host is a MainActivity.
     */
    override fun navigateUp() {
        super.navigateUp()
        (activity as? MainActivity)?.refreshNotifications()
    }

    override fun navigateToVerification(author: Author) {
        findNavController().navigate(AuthorVerificationAction(author))
    }

}
