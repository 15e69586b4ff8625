/*
 * Shows the invite settings the presenter passes through InviteView and wires the screen's three
 * actions. These actions open the learn-more link, share the invite link, and copy it to the
 * clipboard. The layout comes from onCreateView, and showInviteInfo needs that view to exist,
 * because every lookup goes through requireView.
 */
package com.valravel.motority.ui.fragment.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.rewards.invite.InviteView
import com.valravel.motority.presentation.presenters.invite.InviteFriendsPresenter
import com.valravel.domain.model.settings.rewards.RewardsInvite
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.utils.openUrl
import com.valravel.motority.ui.utils.shareText

class InviteFriendsFragment : BaseFragment(), InviteView {
    lateinit var presenter: InviteFriendsPresenter

    /**
     * Fills the texts and rebinds all three click listeners on each call, replacing earlier
     * listeners. requireView throws if this runs before onCreateView or after the view is
     * destroyed.
     */
    override fun showInviteInfo(settings: RewardsInvite) {
        requireView().findViewById<TextView>(R.id.tvGeneralText).text = settings.generalText
        requireView().findViewById<TextView>(R.id.tvInviteInfo).text = settings.inviteInfoText
        requireView().findViewById<TextView>(R.id.tvInviteLink).text = settings.inviteLink
        requireView().findViewById<TextView>(R.id.tvLearnMore).setOnClickListener {
            // context?.apply skips the action when the fragment is detached; inside the block the
            // Context is the receiver for openUrl.
            context?.apply { openUrl(settings.linkLearnMore) }
        }
        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener {
            context?.apply { shareText(settings.inviteLink, R.string.title_share) }
        }
        requireView().findViewById<Button>(R.id.btnCopyLink).setOnClickListener {
            // getSystemService can return null, in which case nothing is copied; the toast on the
            // next line is shown either way.
            val clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            // The first argument is the clip's user-visible label; the clip text itself is the
            // invite link.
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("Motority Invite Link", settings.inviteLink))
            Toast.makeText(context, R.string.msg_link_copied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_invite_friends, container, false)
    }
}
