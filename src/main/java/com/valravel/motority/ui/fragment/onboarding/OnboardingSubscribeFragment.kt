/*
 * An onboarding step where the user subscribes to authors before choosing a make. Back presses are
 * swallowed by a BackPressCallback bound to this fragment's lifecycle. After the view is created,
 * the presenter's checkSubscribed runs. If updateSubscribeStatus then reports true, the fragment
 * moves straight to make selection for cars. Otherwise the Next button leads to the same
 * destination, and it is shown only while the poster list contains a subscribed author.
 */
package com.valravel.motority.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import com.valravel.motority.presentation.presenters.onboarding.checkSubscribed
import app.authors.providers.OnboardingAuthorsPresenter
import app.channels.view.PostersView
import app.author.list.view.AuthorListView
import com.valravel.motority.ui.activity.MainActivity
import app.feed.channel.AuthorItem
import com.valravel.motority.ui.fragment.channels.BasePostersFragment
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.show

class OnboardingSubscribeFragment : BasePostersFragment(), AuthorListView {

    lateinit var _presenter: OnboardingAuthorsPresenter

    override fun getPresenter(): BasePostersPresenter<PostersView> = _presenter as BasePostersPresenter<PostersView>

    override fun isPaginationEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedCallback = BackPressCallback(true)
        // Registering with this fragment as LifecycleOwner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun getScreenName(): String = "Onboarding Subscribe"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_subscribe, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a one-second delay, the toolbar is shown and its title is set; the safe casts skip
        // both steps if the host is not MainActivity.
        view.postDelayed({
            (activity as? MainActivity)?.showToolbarAndNotifications()
            (activity as? MainActivity)?.setTitle(R.string.title_onboarding_subscribe)
        }, 1000L)
        _presenter.checkSubscribed()
        requireView().findViewById<View>(R.id.btnNext).setOnClickListener {
            // The vehicle type is fixed to CAR on this path.
            findNavController().navigate(ActionOnboardingSubscribeFragmentToSelectMakeFragment(VehicleType.CAR))
        }
    }

    override fun onItemClicked(item: AuthorItem) {
        // intentionally empty
    }

    override fun updatePosters(posters: List<Author>) {
        super.updatePosters(posters)
        // For example, two authors with one of them SUBSCRIBED give true, so the button is shown;
        // an empty list gives false, so it is hidden.
        val hasSubscriptions = posters.any { it.subscription == SubscriptionStatus.SUBSCRIBED }
        with(requireView().findViewById<View>(R.id.btnNext)) {
            if (hasSubscriptions) show() else hide()
        }
    }

    override fun updateSubscribeStatus(isSubscribed: Boolean) {
        // A false result does nothing, which leaves the user on this screen to subscribe.
        if (isSubscribed) {
            findNavController().navigate(ActionOnboardingSubscribeFragmentToSelectMakeFragment(VehicleType.CAR))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
