/*
 * Dispatches clicks on the channel settings screen to a ChannelSettingsFragment by kind. Kind 0
 * opens the channel edit screen with the presenter's channel details and general info. Kind 1
 * opens staff assignment for the channel's slug. Kind 2 opens author verification for the author
 * in the navigation arguments, and kind 3 shows the remove-channel dialog. Kinds 0 and 1 first
 * send navigation analytics naming the destination fragment class, and every navigation goes
 * through the fragment's NavController.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.motority.R;
import com.valravel.motority.ui.fragment.channels.ChannelSettingsFragment;
import com.valravel.motority.ui.fragment.channels.CreateChannelFragment;
import com.valravel.motority.ui.fragment.channels.assign.AssignStaffFragment;

import ui.channel.navigation.AuthorVerificationDirections;
import ui.channel.navigation.ActionChannelSettingsToUpdateChannel;

public final class ChannelSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    ((ChannelSettingsFragment) owner).showRemoveChannelDialog();
                    return;
                }
                // A null author from the navigation arguments fails checkNotNullParameter with an
                // exception before any navigation happens.
                Author author = ((ChannelSettingsFragment) owner).getNavArgs().author;
                Intrinsics.checkNotNullParameter(author, "author");
                AuthorVerificationDirections directions = new AuthorVerificationDirections(author);
                androidx.navigation.fragment.NavHostFragment.findNavController((ChannelSettingsFragment) owner).navigate(directions);
                return;
            }
            // sendNavigationAnalytics runs first with the target fragment class, before the slug is read
            // and navigation starts.
            ((ChannelSettingsFragment) owner).sendNavigationAnalytics(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AssignStaffFragment.class));
            String slug = ((ChannelSettingsFragment) owner).getPresenter().mChannel.getSlug();
            Intrinsics.checkNotNullParameter(slug, "slug");
            Intrinsics.checkNotNullParameter(slug, "slug");
            // The slug travels in a Bundle under the key "slug" with the resource action id, and
            // no navigation options are passed.
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController((ChannelSettingsFragment) owner);
            Bundle bundle = new Bundle();
            bundle.putString("slug", slug);
            controller.navigate(R.id.action_channelSettingsFragment_to_assignStaffFragment, bundle, null);
            return;
        }
        ((ChannelSettingsFragment) owner).sendNavigationAnalytics(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreateChannelFragment.class));
        ChannelDetails details = ((ChannelSettingsFragment) owner).getPresenter().mChannel;
        AuthorGeneralInfo generalInfo = ((ChannelSettingsFragment) owner).getPresenter().generalInfo;
        // An unset generalInfo throws an exception naming mGeneralInfo, after the analytics call
        // has already been sent.
        if (generalInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGeneralInfo");
            throw null;
        }
        // The first constructor argument is null. The channel details and general info are read
        // from the presenter at click time.
        ActionChannelSettingsToUpdateChannel directions = new ActionChannelSettingsToUpdateChannel(null, details, generalInfo);
        androidx.navigation.fragment.NavHostFragment.findNavController((ChannelSettingsFragment) owner).navigate(directions);
    }

    public ChannelSettingsClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
