/*
 * Shows two banners, one for the user's current ride and one for an in-app or rewards
 * notification, as the RideView that NotificationsPresenter drives. After inflation,
 * attachToNavigation must be called with the parent delegate and a NavController provider. It
 * creates and attaches the delegate and registers a destination listener that shows the banners
 * only on bottom-navigation destinations outside the main screens. The presenter fills text and
 * visibility through the two update methods and opens the vehicle details screen through
 * showCreateLogbookFragment. The RideView error and navigation callbacks do nothing here.
 */
package com.valravel.motority.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import app.logbook.VehicleDetailsFragmentArgs
import app.navigation.NavFragmentIds
import app.rides.current.RideView
import app.ui.ids.ViewIds
import com.valravel.domain.model.settings.InAppNotification
import com.valravel.domain.model.users.UserCurrentRide
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.widgets.NotificationsPresenter
import com.valravel.motority.ui.utils.makeClickable
import com.valravel.motority.ui.utils.openLink
import com.valravel.motority.ui.utils.setGone
import com.valravel.motority.ui.utils.setVisible
import app.injection.e
import unnamed.NotificationsClickListener

class NotificationsWidget(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), RideView {

    /**
     * Public lateinit, read by the destination listener for currentRide and rewardsNotification,
     * so it must be assigned before the first destination change.
     */
    lateinit var presenter: NotificationsPresenter

    private lateinit var mParentDelegate: e<*>

    /**
     * The provider is called each time a controller is needed rather than being stored once.
     * Update or navigate calls before attachToNavigation throw because this is still unassigned.
     */
    private lateinit var mNavControllerProvide: () -> NavController

    private val mvpDelegate: e<NotificationsWidget> by lazy {
        val delegate = e(this)
        // The tag comes from the view id, so widgets with the same id under one parent get the
        // same tag (a parent tag of "Main" and an id of 42 give "Main$42").
        delegate.setParentDelegate(mParentDelegate, id.toString())
        delegate
    }

    init {
        // The layout is inflated into this view itself.
        ViewGroup.inflate(context, R.layout.layout_notifications_view, this)

        // Both containers contain children with the same ids, so each lookup goes through its
        // container first.
        findViewById<View>(ViewIds.currentRideNotificationContainer)
            .findViewById<ImageView>(ViewIds.btnCancelNotification)
            .setOnClickListener(NotificationsClickListener(0, this))

        findViewById<View>(ViewIds.currentRideNotificationContainer)
            .setOnClickListener(NotificationsClickListener(1, this))

        // The listener does nothing but makes the container clickable, so taps on it don't reach
        // views behind.
        findViewById<View>(ViewIds.rewardsNotificationContainer)
            .setOnClickListener(NotificationsClickListener(2, this))

        findViewById<View>(ViewIds.rewardsNotificationContainer)
            .findViewById<ImageView>(ViewIds.btnCancelNotification)
            .setOnClickListener(NotificationsClickListener(3, this))

        findViewById<View>(ViewIds.rewardsNotificationContainer)
            .findViewById<ImageView>(ViewIds.ivLogo).setVisible()

        findViewById<View>(ViewIds.currentRideNotificationContainer)
            .findViewById<ImageView>(ViewIds.ivLogo)
            .setImageResource(R.drawable.ic_cta_logo)
    }

    override fun updateRewardsNotification(notification: InAppNotification?) {

        // A null notification hides the banner and skips the rest.
        findViewById<View>(ViewIds.rewardsNotificationContainer).isVisible = notification != null

        if (findViewById<View>(ViewIds.rewardsNotificationContainer).isVisible && notification != null) {
            val string = context.getString(R.string.hint_learn_more)

            // The appended "learn more" text opens the notification's link when tapped.
            val learnMore = string.makeClickable(context) {
                context?.let { ctx -> openLink(ctx, notification.link) }
            }

            findViewById<View>(ViewIds.rewardsNotificationContainer)
                .findViewById<TextView>(ViewIds.tvNotification).also {

                    // The HTML body is followed by a space and the link span. LinkMovementMethod
                    // is needed for taps on that span to fire.
                    it.text = SpannableStringBuilder(
                        HtmlCompat.fromHtml(notification.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    ).append(" ").append(learnMore)

                    it.movementMethod = LinkMovementMethod.getInstance()
                }

            // Promotional notifications get the green background with dark text, and others the
            // default fill and primary text.
            val (bgColor, textColor) = if (notification.isPromotional)
                R.color.colorLightGreen to R.color.colorDarkGrey
            else
                R.color.colorFill2 to R.color.colorTextPrimary

            findViewById<View>(ViewIds.rewardsNotificationContainer).backgroundTintList =
                ContextCompat.getColorStateList(context, bgColor)

            findViewById<View>(ViewIds.rewardsNotificationContainer)
                .findViewById<TextView>(ViewIds.tvNotification)
                .setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

    override fun updateUserCurrentRide(userCurrentRide: UserCurrentRide?) {
        // The banner is gone when there is no ride or its notification flag is off.
        if (userCurrentRide == null || !userCurrentRide.isNotificationOn) {
            findViewById<View>(ViewIds.currentRideNotificationContainer).setGone()
        } else {
            // Make and model are wrapped in bold tags, and those tags are parsed by fromHtml
            // below.
            val text = context.getString(
                R.string.toolbar_logbook_notification_template,
                "<b>${userCurrentRide.make.name}</b>",
                "<b>${userCurrentRide.model.name}</b>"
            )

            findViewById<View>(ViewIds.currentRideNotificationContainer)
                .findViewById<TextView>(ViewIds.tvNotification)
                .text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // A null current destination gives false. This path only ever shows the banner, and if
            // the destination is not a bottom-navigation one, the visibility set by the listener
            // is left alone.
            val showOnNavigate = NavFragmentIds.bottomNavIds
                .contains(mNavControllerProvide().currentDestination?.id)

            if (showOnNavigate) {
                findViewById<View>(ViewIds.currentRideNotificationContainer).setVisible()
            }
        }
    }

    fun attachToNavigation(
        parentDelegate: e<*>,
        provideNavController: () -> NavController
    ) {
        mParentDelegate = parentDelegate

        // This first read runs the lazy attach, so mParentDelegate must be assigned above.
        // onCreate() restores from the parent delegate's saved state.
        mvpDelegate.onCreate()
        mNavControllerProvide = provideNavController
        mvpDelegate.onAttach()

        // Every destination change recomputes both banners. For example, a bottom-navigation id
        // that is not a main id, with a current ride whose notification flag is on, shows the ride
        // banner. If the ride is null, ?: gives false and the banner is hidden.
        provideNavController().addOnDestinationChangedListener { _, destination, _ ->

            val isMainScreen = NavFragmentIds.mainFragmentIds.contains(destination.id)

            val showOnNavigate = NavFragmentIds.bottomNavIds.contains(destination.id)

            findViewById<View>(ViewIds.currentRideNotificationContainer).setVisible(
                !isMainScreen && showOnNavigate && presenter.currentRide?.isNotificationOn ?: false
            )

            findViewById<View>(ViewIds.rewardsNotificationContainer).setVisible(
                !isMainScreen && showOnNavigate && presenter.rewardsNotification != null
            )
        }
    }

    override fun showCreateLogbookFragment(userCurrentRide: UserCurrentRide) {

        // The make, model and the model's type come from the ride, and the first argument is
        // passed as null.
        val args = VehicleDetailsFragmentArgs(
            null,
            make = userCurrentRide.make,
            model = userCurrentRide.model,
            vehicleType = userCurrentRide.model.type
        ).toBundle()

        mNavControllerProvide().navigate(R.id.vehicleDetailsFragment, args, null)
    }

    fun onCtaNotificationClicked() {
        presenter.onCtaNotificationClicked()
    }

    /**
     * Errors and navigation requests from the presenter are ignored by this widget.
     */
    override fun navigateToLogin() = Unit
    override fun navigateUp() = Unit
    override fun showNetworkError() = Unit
    override fun showUnknownError() = Unit
    override fun showError(message: String) = Unit
    override fun showNotFoundError() = Unit
}
