/*
 * Settings screen that shows nine notification switches and sends each user toggle to the
 * presenter. The presenter receives the user settings from the navigation arguments in onCreate,
 * and the listeners are attached once the view exists. A tap disables its switch and passes the
 * type and the new checked state to the presenter. The view callbacks updateSettings,
 * updateSwitchEnabledState and resetCheckState each enable the switch again. The switch-to-type
 * when in onCheckedChange and getSwitchFor are inverse mappings, so a new type needs an entry in
 * both.
 */
package com.valravel.motority.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.navArgs
import com.valravel.domain.model.users.PushStates
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase.NotificationType
import com.valravel.motority.R
import app.ui.mvp.views.NotificationsSettingsView
import app.navigation.settings.NotificationsSettingsFragmentArgs
import com.valravel.motority.presentation.presenters.settings.NotificationsSettingsPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import kotlinx.android.synthetic.main.fragment_notifications_settings.*

class NotificationsSettingsFragment : BaseFragment(), NotificationsSettingsView {

    // Must be assigned before onCreate runs, or reading it there throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: NotificationsSettingsPresenter

    private val argsDelegate by navArgs<NotificationsSettingsFragmentArgs>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications_settings, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied before the view is built, so the presenter holds the settings before any switch
        // can be tapped.
        presenter.mUserSettings = argsDelegate.userSettings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        // A click listener fires only on user taps, so the programmatic isChecked changes in
        // setSwitchState never call the presenter.
        switchManagement.setOnClickListener(::onCheckedChange)

        switchFollowers.setOnClickListener(::onCheckedChange)

        switchPostsLikes.setOnClickListener(::onCheckedChange)

        switchCommentsLikes.setOnClickListener(::onCheckedChange)

        switchReposts.setOnClickListener(::onCheckedChange)

        switchComments.setOnClickListener(::onCheckedChange)

        switchReplies.setOnClickListener(::onCheckedChange)

        switchNewPosts.setOnClickListener(::onCheckedChange)

        switchRewards.setOnClickListener(::onCheckedChange)
    }


    // Applies all nine flags and enables every switch, which also clears any switch left disabled
    // by a pending tap.
    override fun updateSettings(states: PushStates) {
        switchManagement.setSwitchState(states.isManagementEnabled)
        switchFollowers.setSwitchState(states.isFollowersEnabled)
        switchPostsLikes.setSwitchState(states.isPostsLikesEnabled)
        switchCommentsLikes.setSwitchState(states.isCommentsLikesEnabled)
        switchReposts.setSwitchState(states.isRepostsEnabled)
        switchComments.setSwitchState(states.isCommentsEnabled)
        switchReplies.setSwitchState(states.isRepliesEnabled)
        switchNewPosts.setSwitchState(states.isPostsEnabled)
        switchRewards.setSwitchState(states.isRewardsEnabled)
    }


    // Enables the switch but keeps its checked state, so the user's toggle stays in place.
    override fun updateSwitchEnabledState(type: NotificationType) {
        getSwitchFor(type).isEnabled = true
    }

    override fun resetCheckState(type: NotificationType) {
        val switch = getSwitchFor(type)
        // Flips the current state to undo the user's toggle: a switch the user turned on goes from
        // true back to false.
        switch.setSwitchState(!switch.isChecked)
    }


    // Maps the clicked switch to its notification type and asks the presenter to change it
    private fun onCheckedChange(view: View) {
        // Clicks from any view that is not a SwitchCompat are ignored.
        val switch = view as? SwitchCompat ?: return

        val notificationType = when (switch) {
            switchManagement -> NotificationType.Management
            switchFollowers -> NotificationType.Followers
            switchPostsLikes -> NotificationType.PostsLikes
            switchCommentsLikes -> NotificationType.CommentsLikes
            switchReposts -> NotificationType.Reposts
            switchComments -> NotificationType.Comments
            switchReplies -> NotificationType.Replies
            switchNewPosts -> NotificationType.NewPosts
            switchRewards -> NotificationType.Rewards
            else -> null
        } ?: return

        // Blocks further taps on this switch until one of the view callbacks enables it again.
        switch.isEnabled = false

        // CompoundButton toggles before it calls the click listener, so isChecked already holds
        // the value the user chose.
        presenter.switchNotificationState(notificationType, switch.isChecked)
    }


    // The when has no else branch, so every NotificationType must map to a switch.
    private fun getSwitchFor(type: NotificationType) = when (type) {
        NotificationType.Management -> switchManagement
        NotificationType.Followers -> switchFollowers
        NotificationType.PostsLikes -> switchPostsLikes
        NotificationType.CommentsLikes -> switchCommentsLikes
        NotificationType.Reposts -> switchReposts
        NotificationType.Comments -> switchComments
        NotificationType.Replies -> switchReplies
        NotificationType.NewPosts -> switchNewPosts
        NotificationType.Rewards -> switchRewards
    }

    // Sets the checked state and enables the switch in one step.
    private fun SwitchCompat.setSwitchState(checked: Boolean) {
        isChecked = checked
        isEnabled = true
    }
}
