/*
 * Hosts the navigation of nav_host_fragment and the shell around it: toolbar, bottom navigation,
 * notifications widget, user avatar and a mini audio player. onCreate wires those views to the
 * NavController, then routes the launch intent. An "Authorized" extra chooses between
 * presenter.authorized() and the unauthorized onboarding check. A URI with two path segments opens
 * a post, author or registration screen, and a serialized NotificationData extra opens a profile,
 * channel, logbook or post. MainPresenter drives the screen through the AuthorNavigationView
 * callbacks. A language change restarts the activity and carries over whether an author is known.
 */
package com.valravel.motority.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController

import app.model.display.Labeled
import app.model.display.Titled
import com.valravel.motority.ui.utils.dpToPx
import com.valravel.motority.ui.utils.fadeInVisible
import com.valravel.motority.ui.utils.gone
import com.valravel.motority.ui.utils.navigateToAuthor
import com.valravel.motority.ui.utils.show
import navigation.AuthorNavigationView
import app.ui.listeners.base.BasePresenterComponent
import app.ui.listeners.DestinationChangedListener
import app.ui.activity.tooltips.TooltipsHelper
import app.ui.core.screens.main.StartFragmentArgs
import ui.channel.navigation.ChannelArgs
import app.logbook.LogbookFragmentArgs
import app.makepost.MakePostArgs
import app.onboarding.OnboardingChangeProfileArgs
import app.onboarding.OnboardingSelectMakeFragmentArgs
import app.navigation.post.PostFragmentArgs
import app.navigation.profile.ProfileFragmentArgs
import app.ui.auth.RegistrationFragmentArgs
import app.navigation.LocaleManager
import app.navigation.NavFragmentIds
import app.glide.ext.loadCircleImage

import com.google.android.material.appbar.AppBarLayout
import com.valravel.data.fcm.model.CommentLikeData
import com.valravel.data.fcm.model.CtaData
import com.valravel.data.fcm.model.NotificationData
import com.valravel.data.fcm.model.PostCommentData
import com.valravel.data.fcm.model.PostLikeData
import com.valravel.data.fcm.model.ReplyCommentData
import com.valravel.data.fcm.model.RepostData
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.presentation.MainPresenter
import com.valravel.motority.ui.fragment.quabetix.SelectPostTypeDialogFragment
import com.valravel.motority.ui.fragment.profile.ProfileBottomSheetDialog
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import java.io.Serializable
import java.util.Locale

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_main.view.*

import com.arellomobile.mvp.presenter.InjectPresenter

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

import kotlin.Pair

class MainActivity : BasePresenterComponent(), AuthorNavigationView {


    /**
     * Whether bottom navigation is meant to be shown, kept apart from its current visibility. The
     * keyboard layout listener hides the bar without touching this flag and brings it back only
     * when the flag is true.
     */
    private var navigationVisible: Boolean = false
    @JvmField var audioControlVisible: Boolean = false

    /**
     * Looked up from the nav host fragment on every access, so it works only after setContentView
     * has inflated activity_main.
     */
    val navController: NavController
        get() = nav_host_fragment.findNavController()

    @InjectPresenter
    lateinit var presenter: MainPresenter

    /**
     * Resolved from Koin while the activity is being constructed, with this activity passed as the
     * injection parameter.
     */
    val tooltipsHelper: TooltipsHelper = get { parametersOf(this) }

    override fun attachBaseContext(base: Context) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleManager.INSTANCE.wrapContext, not the raw base context.
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Language of the incoming configuration. From API 24 the first entry of the locale list
        // is used; older versions use the deprecated single locale.
        val previousLangCode =
            if (Build.VERSION.SDK_INT >= 24) {
                newConfig.locales[0].language
            } else
                newConfig.locale.language

        // Read the same way from the resources in use. Only a language difference triggers the
        // update and restart; other changes delivered here leave the activity running.
        val currentLangCode =
            if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales[0].language
            } else
                resources.configuration.locale.language
        if (previousLangCode != currentLangCode) {
            // Pushes the incoming configuration into the application context's resources before
            // the activity is restarted.
            applicationContext.resources.updateConfiguration(
                newConfig,
                resources?.displayMetrics
            )

            restartActivity()
        }
    }

    /**
     * Starts a fresh MainActivity in a new, cleared task, which replaces the current back stack.
     * The "Authorized" extra is read back in onCreate.
     */
    fun restartActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("Authorized", presenter.hasAuthor)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showUnauthorizedOnboarding() {
        // The bundle is filled by hand under the key use_skip_button, with the value taken from
        // StartFragmentArgs(true).
        val args = StartFragmentArgs(true)
        val bundle = Bundle()
        bundle.putBoolean("use_skip_button", args.showSkip)
        navController.navigate(R.id.startFragment, bundle)
    }

    override fun showChangeProfile(details: UserDetails) {
        val args = OnboardingChangeProfileArgs(details)
        val bundle = Bundle()
        // Picks putParcelable or putSerializable by checking the class of UserDetails at runtime.
        // If it implements neither, the call throws before any navigation happens.
        if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
            bundle.putParcelable("details", args.details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
            bundle.putSerializable("details", args.details as Serializable)
        } else {
            throw UnsupportedOperationException(
                UserDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        navController.navigate(R.id.onboardingChangeProfileFragment, bundle)
    }

    override fun showOnboarding(author: Author?) {
        // A null author or null counters count as zero subscriptions. For example, 3 subscriptions
        // leads to car make selection, while 0 or null leads to the subscribe screen.
        if ((author?.counters?.subscriptions ?: 0) > 0) {
            val args = OnboardingSelectMakeFragmentArgs(VehicleType.CAR)
            val bundle = Bundle()
            // Same runtime check as in showChangeProfile, here for VehicleType.CAR under the key
            // vehicle_type.
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putParcelable("vehicle_type", args.vehicleType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putSerializable("vehicle_type", args.vehicleType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            navController.navigate(R.id.onboardingSelectMakeFragment, bundle)
        } else {
            navController.navigate(R.id.onboardingSubscribeFragment)
        }
    }

    override fun showNetworkError() {
    }

    override fun updateAuthorAvatar(author: Author?) {
        // With no default thumbnail the avatar is hidden. The image load below is still called,
        // with that null value.
        if (author?.picture?.defaultThumbnail == null)
            ivUserAvatar.gone()
        else
            ivUserAvatar.fadeInVisible()

        ivUserAvatar.loadCircleImage(author?.picture?.defaultThumbnail)
    }

    override fun refreshNotifications() {
        notificationsWidget.presenter.checkCurrentRide()
        notificationsWidget.presenter.checkRewardsNotification()
    }

    override fun showUnknownError() {
    }

    override fun showNotFoundError() {

    }

    override fun showError(message: String) {

    }

    override fun navigateToCurrentAuthor(author: Author) {
        // The author is set on the dialog instance before it is shown, not passed in an argument
        // bundle.
        ProfileBottomSheetDialog()
            .apply {
                this.author = author
            }.show(supportFragmentManager, null)
    }

    override fun openAuthorDeeplink(author: Author) {
        navController.navigateToAuthor(author)
    }

    override fun hideAudioControlPanel() {
        audioControlContainer.gone()
    }

    override fun initMiniPlayer(metadata: MediaMetadataCompat?) {
        audioControlContainer.show()
        audioControlVisible = true
    }

    // The play/pause button is selected while the session's service plays.
    override fun startMusicService() {
        ibPlayPause.isSelected = true
    }

    override fun stopMusicService() {
        ibPlayPause.isSelected = false
    }

    override fun navigateToLogin() {
        // Hiding bottom navigation also clears navigationVisible, so the keyboard listener will
        // not bring the bar back while login is shown.
        hideBottomNavigation()
        hideToolbarAndNotifications()
        // Single-top keeps a second startFragment from being stacked when the login screen is
        // already on top.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .build()
        navController.navigate(R.id.startFragment, null, options)
    }

    override fun navigateUp() {

    }

    fun onAuthorized() {
        presenter.checkFirebaseTokenSended()
        // Restores the bottom navigation and toolbar that navigateToLogin hid.
        showBottomNavigation()
        showToolbarAndNotifications()
        // Removes startFragment and everything above it from the back stack, so Back cannot return
        // to the login flow.
        // An invite link opens registration with no startFragment below it; then registration goes.
        if (!navController.popBackStack(R.id.startFragment, true)) navController.popBackStack(R.id.registrationFragment, true)
        presenter.authorized()
    }

    // A created or edited logbook may be the current author, so the current author is fetched again
    fun onLogbookChanged() = presenter.authorized()

    // pops to the graph's start destination when the previous screen is one of the reset destinations
    fun navigateBack() {
        val resetIds = NavFragmentIds.onboardingFragmentIds
        // Walks the back stack from the top, skips the current entry and takes the nearest entry
        // whose destination is not a NavGraph. For example, the stack [graph, explore,
        // onboardingX, post] gives onboardingX.
        val previousEntry = navController.backStack.reversed().drop(1).firstOrNull { it.destination !is NavGraph }
        // A null previous entry is not in resetIds, so a stack with nothing below the current
        // entry falls through to a plain popBackStack.
        if (previousEntry?.destination?.id in resetIds) {
            // Pops everything above the graph's start destination but keeps it, so Back never
            // lands on an onboarding screen.
            navController.popBackStack(navController.graph.startDestination, false)
        } else {
            navController.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The widget gets the MVP delegate and a lambda rather than a controller, so it reads
        // navController each time it needs it.
        notificationsWidget.attachToNavigation(mvpDelegate) { navController }
        setSupportActionBar(toolbar)
        // Bottom-nav destinations are top-level, so the toolbar shows no Up arrow on them.
        val appBarConfiguration = AppBarConfiguration(setOf(*NavFragmentIds.bottomNavIds))
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Set after setupWithNavController, which installs its own click handler, so that Up goes
        // through navigateBack and its onboarding reset rule.
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        bottom_navigation.apply {
            setupWithNavController(navController)
            // The boolean returned by onNavDestinationSelected decides whether the tapped item is
            // shown as selected.
            setOnNavigationItemSelectedListener { item ->
                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }
        showBottomNavigation()
        showToolbarAndNotifications()

        // hides the bottom navigation while the keyboard is open
        mainView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Once the window resizes for the keyboard, the root view is taller than mainView.
                // For example, a root of 2000 px and mainView of 1300 px give 700 px, which hides
                // the bar if that exceeds min_keyboard_height.
                val heightDiff = mainView.rootView.height - mainView.height
                if (heightDiff > resources.getDimension(R.dimen.min_keyboard_height)) {
                    bottom_navigation.gone()
                } else {
                    // After the keyboard closes, the bar returns only if it was meant to be
                    // visible, so screens that hid it stay without it.
                    if (navigationVisible)
                        bottom_navigation.fadeInVisible()
                }
            }
        })
        ibPlayPause.setOnClickListener {
            // Selection mirrors playback, where selected means playing. A tap on a selected button
            // pauses, otherwise it resumes, and then the state flips.
            if(it.isSelected)
                presenter.getAudioSession().pause()
            else
                presenter.getAudioSession().resume()

            it.isSelected = !it.isSelected
        }

        ibClosePlayer.setOnClickListener {
            hideAudioControls()
        }
        ibRewind.setOnClickListener {  presenter.getAudioSession().rewind() }
        ibForward.setOnClickListener {  presenter.getAudioSession().fastForward() }

        ivUserAvatar.setOnClickListener { presenter.onUserAvatarClick() }

        // On every destination change the status bar style is applied again. Top-level
        // destinations show bottom navigation and let the toolbar scroll away; all others pin the
        // toolbar, but this listener does not hide the bar for them.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            applyStatusBarStyle()
            if (destination.id in NavFragmentIds.bottomNavIds) {
                showBottomNavigation()
                enableToolbarScrolling()
            } else {
                disableToolbarScrolling()
            }
        }
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))

        applyStatusBarStyle()

        // Missing extras or a missing key both count as unauthorized. That path runs the
        // onboarding check and selects the explore tab.
        val authorized = intent?.extras?.getBoolean("Authorized", false) ?: false
        if(authorized)
            presenter.authorized()
        else {
            presenter.checkUnauthorizedOnboarding()
            bottom_navigation.selectedItemId = R.id.navigation_explore
        }

        val uri = intent.data
        if(uri != null) {
            // Deep links need at least two path segments, the first choosing the screen and the
            // second carrying its id or code. For example, /posts/abc opens post abc, and
            // /invite/XYZ opens registration with invite_code XYZ only when not authorized. A
            // single segment or an unknown first segment does nothing.
            val pathSegments = uri.pathSegments
            pathSegments?.firstOrNull()?.let { firstSegment ->
                pathSegments.getOrNull(1)?.let { secondSegment ->
                    when(firstSegment) {
                        "posts" -> navController.navigate(R.id.postFragment, PostFragmentArgs(secondSegment, false).toBundle())
                        "author" -> presenter.onAuthorDeeplink(secondSegment)
                        "invite" -> {
                            if(!authorized) {
                                val args = RegistrationFragmentArgs(secondSegment)
                                val bundle = Bundle()
                                bundle.putString("invite_code", args.inviteCode)
                                navController.navigate(R.id.registrationFragment, bundle)
                            }
                        }
                        else -> null
                    }
                }
            }
        }

        // A missing extra or one that is not NotificationData gives null, and this block is
        // skipped.
        val data = intent.getSerializableExtra("com.valravel.motority.ui.activity.extra.EXTRA_NOTIFICATION_DATA") as? NotificationData
        if (data != null) {
            // Titled is checked before Labeled, so a type that is both is handled only as Titled.
            when(data) {
                is Titled -> {
                    when(data) {
                        is PostLikeData, is CommentLikeData, is RepostData -> {
                            // For like and repost notifications, title holds the author id and
                            // subtitle the author kind.
                            val authorId = data.title
                            val authorType =
                                (data as Titled).subtitle
                            // The subtitle is upper-cased with Locale.US before valueOf, so
                            // "channel" maps to CHANNEL whatever the device locale. A null or
                            // unknown subtitle falls back to USER.
                            val type =
                                authorType.takeIf { it != null }?.let {
                                    try {
                                        PosterType.valueOf(it.uppercase(Locale.US))
                                    } catch (e: IllegalArgumentException) {
                                        null
                                    }
                                } ?: PosterType.USER
                            // Each poster kind maps to its own destination and argument bundle,
                            // both built from the same author id.
                            val (destinationId, bundle) =
                                when (type) {
                                    PosterType.USER -> Pair(
                                        R.id.user_profile_fragment,
                                        ProfileFragmentArgs(authorId).toBundle()
                                    )
                                    PosterType.CHANNEL -> Pair(
                                        R.id.ChannelFragment,
                                        ChannelArgs(authorId).toBundle()
                                    )
                                    PosterType.LOGBOOK -> Pair(
                                        R.id.logbookFragment,
                                        LogbookFragmentArgs(authorId).toBundle()
                                    )
                                }
                            navController.navigate(destinationId, bundle)
                        }
                        else -> {}
                    }
                }
                is Labeled -> {
                    when(data) {
                        is ReplyCommentData, is PostCommentData -> {
                            // Reply and comment notifications open the post whose id is in label,
                            // with the flag true, whereas post deep links pass false.
                            PostFragmentArgs(
                                data.label,
                                true
                            ).also {
                                navController.navigate(R.id.postFragment, it.toBundle())
                            }
                        }
                        else -> {}
                    }
                }
                is CtaData -> notificationsWidget.onCtaNotificationClicked()
                else -> {}
            }
        }
    }

    fun hideAudioControls() {
        // Records whether the player was on screen before this call hides it.
        audioControlVisible = audioControlContainer.visibility == View.VISIBLE

        audioControlContainer.gone()
        val audioSession = presenter.getAudioSession()
        // An attached player is paused.
        audioSession.pause()
        // Also tells the session's listener, if one is set, that playback has stopped.
        audioSession.listener?.onIsPlayingChanged(false)
    }

    fun showStartTooltip() {
        // A tooltip under the toolbar avatar. With setShowCounts(1) and the preference name
        // start_authenticated_tooltip, Balloon stores the count under that name and shows it only
        // once.
        val builder = Balloon.Builder(this)
        builder.setArrowSize(10)
        // Int.MIN_VALUE is Balloon's wrap-content size for width and height.
        builder.setWidth(Int.MIN_VALUE)
        builder.setHeight(Int.MIN_VALUE)
        builder.setCornerRadius(8f)
        builder.setPadding(12)
        builder.setTextSize(16f)
        builder.setMargin(0)
        builder.setArrowElevation(0)
        builder.setTextColorResource(R.color.colorTextColorBg)
        builder.setBackgroundColorResource(R.color.colorFillAccent)
        builder.setArrowColorResource(R.color.colorFillAccent)
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setTextResource(R.string.toolbar_avatar_tooltip)
        builder.marginLeft = dpToPx(8)
        builder.marginRight = dpToPx(8)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setArrowOrientation(ArrowOrientation.BOTTOM)
        builder.setPreferenceName("start_authenticated_tooltip")
        builder.setShowCounts(1)
        val balloon = builder.build()
        balloon.showAlignBottom(mainView.ivUserAvatar)
    }

    private fun navigateToMakePost(isShortVideo: Boolean) {
        // Opens make_post with the two leading arguments null; only the short-video flag varies.
        navController.navigate(R.id.make_post, MakePostArgs(null, null, isShortVideo).toBundle())
    }

    fun disableToolbarScrolling() {
        // Scroll flags of 0 pin the toolbar, and removing the behavior stops the app bar from
        // reacting to scrolling content. The params are reassigned so the changes take effect.
        val toolbarParams = toolbar?.layoutParams as AppBarLayout.LayoutParams
        toolbarParams.scrollFlags = 0
        toolbar.layoutParams = toolbarParams
        val appBarParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        appBarParams.behavior = null
        appBarLayout.layoutParams = appBarParams
    }

    fun enableToolbarScrolling() {
        val toolbarParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        // SCROLL with ENTER_ALWAYS lets the toolbar scroll off and reappear on any upward scroll.
        // A new Behavior is attached because disableToolbarScrolling removed it.
        toolbarParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        toolbar.layoutParams = toolbarParams
        val appBarParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        appBarParams.behavior = AppBarLayout.Behavior()
        appBarLayout.layoutParams = appBarParams
    }

    fun showToolbarAndNotifications() {
        supportActionBar?.show()
        notificationsWidget.fadeInVisible()
    }

    fun hideToolbarAndNotifications() {
        supportActionBar?.hide()
        notificationsWidget.gone()
    }

    fun showBottomNavigation() {
        navigationVisible = true
        bottom_navigation.fadeInVisible()
    }

    fun hideBottomNavigation() {
        navigationVisible = false
        bottom_navigation.gone()
    }

    fun applyStatusBarStyle() {
        // A null configuration leaves isDarkTheme false, which gives a light status bar.
        val nightModeFlags = resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        val isDarkTheme = nightModeFlags == Configuration.UI_MODE_NIGHT_YES

        // for Android M or above, modify status bar to match of dark or light theme
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.let {
                // Dark theme clears the light-status-bar flag so the icons are light; otherwise
                // the flag is set for dark icons. Other flags are kept.
                if (isDarkTheme) it.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                else it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // One colour resource for both themes, so any difference between themes comes from
        // resource qualifiers.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorFill2)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The action bar's Up goes straight to the NavController; the toolbar's own button goes
        // through navigateBack instead.
        return navController.navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                navController.navigate(R.id.fragment_suggestions)
                true
            }
            R.id.menu_add_post -> {
                // Adding a post needs a known author, otherwise login is shown. Only the
                // SHORT_VIDEO choice sets isShortVideo; every other type opens a regular post.
                if(presenter.hasAuthor)
                    SelectPostTypeDialogFragment.newInstance {
                        navigateToMakePost(it == SelectPostTypeDialogFragment.CreatePostType.SHORT_VIDEO)
                    }.show(supportFragmentManager, null)
                else
                    navigateToLogin()

                // Both branches consume the item, including the redirect to login.
                true
            }
            else ->
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
        }
    }
}
