/*
 * Declares the rewards-screen calls on a view: points, a list of authors with an invite threshold,
 * and invite info from RewardsSettings.
 */
package app.post.detail;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.settings.rewards.RewardsSettings;

import java.util.List;

import app.base.view.NavigableErrorView;

public interface RewardsView extends NavigableErrorView {
    void showPoints(int points);

    void showPages(List<Author> authors, int inviteThreshold);

    void updateInviteInfo(RewardsSettings settings);
}
