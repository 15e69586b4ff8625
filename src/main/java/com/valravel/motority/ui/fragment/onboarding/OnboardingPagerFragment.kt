/*
 * Runs a three-slide onboarding pager and, when it ends, starts a chain of tooltips over the main
 * screen. On view creation it hides the activity's bottom navigation and toolbar, binds the slide
 * adapter to the ViewPager2 and links a TabLayout of dots to it. The page callback and the Next
 * button both compare the current position with the last slide index. Pressing the button on the
 * last slide stores the shown flag and routes closeOnboarding through the presenter's view state;
 * that call pops this destination and starts the tooltips. Back presses are swallowed for the
 * fragment's lifetime by a callback registered in onCreate.
 */
package com.valravel.motority.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.onboarding.OnboardingPagerPresenter
import app.author.list.view.OnboardingView
import com.valravel.motority.ui.activity.MainActivity
import app.feed.onboarding.OnboardingItem
import app.analytics.AnalyticsTracker
import app.user.settings.UserSettingsStore
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import org.koin.android.ext.android.inject
import app.injection.c
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Implements OnboardingView so that the presenter's view state can end onboarding through
 * closeOnboarding.
 */
class OnboardingPagerFragment : c(), OnboardingView {

    /**
     * Never assigned in this class; it must be set before the last slide's button is pressed, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: OnboardingPagerPresenter

    private val analytics: AnalyticsTracker by inject()

    private val preferences: UserSettingsStore by inject()

    /**
     * The order added here is the page order, and itemCount (3) fixes the last page at index 2 for
     * both the button label and the click handler.
     */
    private val slides = GroupAdapter<GroupieViewHolder>().apply {
        add(OnboardingItem(R.drawable.onboarding_channel, R.string.hint_channel_slide_description))
        add(OnboardingItem(R.drawable.onboarding_logbook, R.string.hint_logbook_slide_description))
        add(OnboardingItem(R.drawable.onboarding_rewards, R.string.hint_rewards_slide_description))
    }

    override fun closeOnboarding() {
        val navController = NavHostFragment.findNavController(this)
        // Pops up to and including this destination, so onboarding is not left on the back stack
        // beneath the main screen.
        navController.popBackStack(R.id.onboardingPagerFragment, true)

        (activity as? MainActivity)?.let { mainActivity ->
            val tooltipHelper = mainActivity.tooltipsHelper
            val center = ArrowOrientation.TOP
            val positionRules = ArrowPositionRules.ALIGN_ANCHOR
            val animation = BalloonAnimation.FADE

            // All three tooltips share the same settings; only this one also sets alpha, preference name and show count.
            val startTooltip = Balloon.Builder(mainActivity).run {
                setArrowSize(10)
                // Int.MIN_VALUE is Balloon's wrap-content size, so each tooltip sizes itself to
                // its text.
                setWidth(Int.MIN_VALUE)
                setHeight(Int.MIN_VALUE)
                setCornerRadius(8f)
                setPadding(12)
                setTextSize(16F)
                setMargin(0)
                setArrowElevation(0)
                setTextColorResource(R.color.colorTextColorBg)
                setBackgroundColorResource(R.color.colorFillAccent)
                setArrowColorResource(R.color.colorFillAccent)
                setBalloonAnimation(animation)
                setAlpha(0.93f)
                setTextResource(R.string.post_tooltip)
                setArrowPositionRules(positionRules)
                setArrowOrientation(center)
                // With the preference name and a show count of 1, Balloon persists the shows of
                // this tooltip under that name and stops showing it once the count is reached;
                // feed and explore are only reached through relays from this one.
                setPreferenceName("start_tooltip")
                setShowCounts(1)

                build()
            }

            val feedTooltip = Balloon.Builder(mainActivity).run {
                setArrowSize(10)
                setWidth(Int.MIN_VALUE)
                setHeight(Int.MIN_VALUE)
                setCornerRadius(8f)
                setPadding(12)
                setTextSize(16F)
                setMargin(0)
                setArrowElevation(0)
                setTextColorResource(R.color.colorTextColorBg)
                setBackgroundColorResource(R.color.colorFillAccent)
                setArrowColorResource(R.color.colorFillAccent)
                setBalloonAnimation(animation)
                setTextResource(R.string.feed_tooltip)
                setArrowPositionRules(positionRules)
                setArrowOrientation(center)

                build()
            }

            val exploreTooltip = Balloon.Builder(mainActivity).run {
                setArrowSize(10)
                setWidth(Int.MIN_VALUE)
                setHeight(Int.MIN_VALUE)
                setCornerRadius(8f)
                setPadding(12)
                setTextSize(16F)
                setMargin(0)
                setArrowElevation(0)
                setTextColorResource(R.color.colorTextColorBg)
                setBackgroundColorResource(R.color.colorFillAccent)
                setArrowColorResource(R.color.colorFillAccent)
                setBalloonAnimation(animation)
                setTextResource(R.string.explore_tooltip)
                setArrowPositionRules(positionRules)
                setArrowOrientation(center)

                build()
            }

            val mainView = mainActivity.findViewById<ConstraintLayout>(R.id.mainView)

            // When a tooltip is dismissed, relayShowAlignBottom shows the next one below the given
            // anchor, which gives the order start, feed, explore; both relays are wired before the
            // first show, so the chain is complete when it starts.
            startTooltip.relayShowAlignBottom(feedTooltip, tooltipHelper.anchorFor(mainView, 0))

            feedTooltip.relayShowAlignBottom(exploreTooltip, tooltipHelper.anchorFor(mainView, 2))

            val toolbar = mainView.findViewById<Toolbar>(R.id.toolbar)

            // Only the start tooltip is shown directly, below the toolbar; the others follow
            // through the relays.
            startTooltip.showAlignBottom(toolbar, 10000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only the first time the slider appears.
        activity?.let { analytics.trackScreen(it, "Onboarding Slider", OnboardingPagerFragment::class.simpleName) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.hideBottomNavigation()
            mainActivity.hideToolbarAndNotifications()
        }
        val pager = requireView().findViewById<ViewPager2>(R.id.vpOnboarding)

        pager.adapter = slides

        // The strategy is empty because the TabLayout only renders one dot per page; the mediator
        // creates the tabs and keeps the selected dot in step with the pager.
        val tabConfigStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, _ ->
            // tabs need no configuration
        }

        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tlDots), pager, tabConfigStrategy).attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three slides, positions 0 and 1 get the next-slide label and position 2
                // gets the get-started label.
                if (position < slides.itemCount - 1) {
                    requireView().findViewById<Button>(R.id.btnNext).text = getString(R.string.hint_next_slide)
                } else {
                    requireView().findViewById<Button>(R.id.btnNext).text = getString(R.string.hint_get_started)
                }
            }
        })

        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            // Below the last index the button advances one page. On the last page it stores the
            // shown flag before closing, because closeOnboarding pops this fragment.
            if (pager.currentItem < slides.itemCount - 1) {
                pager.currentItem = pager.currentItem + 1
            } else {
                preferences.setIsUnauthorizedOnboardingShown(true)
                presenter.viewState.closeOnboarding()
            }
        }
    }

    class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        /**
         * Enabled from construction and never disabled here, so while registered it consumes every
         * back press and the back action does nothing.
         */
        override fun handleOnBackPressed() {
            // do nothing, it's just to disable back button
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = BackPressedCallback(true)
        // Registering with this fragment as the lifecycle owner makes the callback active only
        // while the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_onboarding_pager, container, false)
    }
}
