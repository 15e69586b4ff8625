/*
 * Turns a settings response into the domain UserSettings in one pass: preset tags are defaulted,
 * the nine push flags are copied in order into PushStates, and the author counts pass through
 * unchanged. The shared INSTANCE is the usual entry point.
 */
package app.mapper.settings;

import com.valravel.data.model.response.settings.PushStatesResponse;
import com.valravel.data.model.response.settings.UserSettingsResponse;
import com.valravel.domain.model.users.PushStates;
import com.valravel.domain.model.users.UserSettings;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Converts server [UserSettingsResponse] to [UserSettings].
 *
 * @see UserSettings
 */
public final class UserSettingsMapper {

    public static final UserSettingsMapper INSTANCE = new UserSettingsMapper();

    /**
     * Converts server [UserSettingsResponse] to [UserSettings].
     *
     * @see UserSettings
     */
    public final UserSettings toUserSettings(UserSettingsResponse source) {
        // A null tag list becomes Kotlin's shared empty list, so UserSettings never receives null
        // tags from this mapper.
        List<String> presetTags = source.getPresetTags() != null ? source.getPresetTags() : (List) EmptyList.INSTANCE;
        PushStatesResponse pushStates = source.getPushStates();
        // a missing rewards flag counts as disabled
        PushStates states = new PushStates(
            pushStates.isManagementEnabled(),
            pushStates.isFollowersEnabled(),
            pushStates.isPostsLikesEnabled(),
            pushStates.isCommentsLikesEnabled(),
            pushStates.isPostsEnabled(),
            pushStates.isRepostsEnabled(),
            pushStates.isRepliesEnabled(),
            pushStates.isCommentsEnabled(),
            pushStates.isRewardsEnabled() != null ? pushStates.isRewardsEnabled() : false
        );
        // Author counts are copied as given, with no defaulting.
        return new UserSettings(
            presetTags,
            states,
            source.getCountCreatedAuthors(),
            source.getCountAssignedAuthors()
        );
    }
}
