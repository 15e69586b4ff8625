/*
 * Relays rewards-screen calls to views. Each RewardsView override builds an action holding its
 * arguments and passes it to g.a(action).a(g.a_5, action). It returns early if x() is true;
 * otherwise it calls the same method on every RewardsView in h and then passes the action to
 * g.a(action).b(g.a_5, action). Each inner action's a method replays its call on a view cast to
 * RewardsView.
 */
package app.post.detail;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.settings.rewards.RewardsSettings;

import java.util.List;

public class RewardsPresenter extends r.d.a.o.a<RewardsView> implements RewardsView {

    @Override
    public void showPoints(int points) {
        // points is a primitive copied into the action, so a replay always passes the value given
        // here.
        ShowPointsAction action = new ShowPointsAction(points);
        g.a(action).a(g.a_5, action);
        // If x() is true the loop and the closing b call are both skipped, though the a call above
        // has already run.
        if (x()) return;
        for (RewardsView v : h) v.showPoints(points);
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void navigateUp() {
        NavigateUpAction action = new NavigateUpAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.navigateUp();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorAction action = new ShowUnknownErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.showUnknownError();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showError(String error) {
        ShowErrorAction action = new ShowErrorAction(error);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.showError(error);
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorAction action = new ShowNotFoundErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.showNotFoundError();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginAction action = new NavigateToLoginAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.navigateToLogin();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showPages(List<Author> authors, int inviteThreshold) {
        // inviteThreshold is stored in the action's field named page and passed back as the second
        // argument of showPages, so the view receives it unchanged.
        ShowPagesAction action = new ShowPagesAction(authors, inviteThreshold);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.showPages(authors, inviteThreshold);
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void updateInviteInfo(RewardsSettings rewardsSettings) {
        // The settings object is kept by reference, so a replay passes it in whatever state it is
        // in at that moment.
        UpdateInviteInfoAction action = new UpdateInviteInfoAction(rewardsSettings);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.updateInviteInfo(rewardsSettings);
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorAction action = new ShowNetworkErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (RewardsView v : h) v.showNetworkError();
        g.a(action).b(g.a_5, action);
    }

    /**
     * In this presenter only navigateUp and navigateToLogin pass r.d.a.o.d.c.class to the
     * superclass; the other seven actions pass r.d.a.o.d.a.class.
     */
    public class ShowPointsAction extends r.d.a.o.b {

        public final int points;

        public ShowPointsAction(final int points) {
            super("showPoints", r.d.a.o.d.a.class);
            this.points = points;
        }

        /**
         * a casts to RewardsView, which throws ClassCastException for a view of another type, then
         * calls showPoints with the stored int.
         */
        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).showPoints(points);
        }
    }

    public class NavigateUpAction extends r.d.a.o.b {

        public NavigateUpAction() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).navigateUp();
        }
    }

    public class ShowUnknownErrorAction extends r.d.a.o.b {

        public ShowUnknownErrorAction() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).showUnknownError();
        }
    }

    public class ShowErrorAction extends r.d.a.o.b {

        public final String error;

        public ShowErrorAction(final String error) {
            super("showError", r.d.a.o.d.a.class);
            this.error = error;
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).showError(error);
        }
    }

    public class ShowNotFoundErrorAction extends r.d.a.o.b {

        public ShowNotFoundErrorAction() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).showNotFoundError();
        }
    }

    public class NavigateToLoginAction extends r.d.a.o.b {

        public NavigateToLoginAction() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).navigateToLogin();
        }
    }

    public class ShowPagesAction extends r.d.a.o.b {

        public final List<Author> authors;

        /**
         * Holds the value that showPages received as inviteThreshold.
         */
        public final int page;

        public ShowPagesAction(final List<Author> authors,
                               final int page) {
            super("showPages", r.d.a.o.d.a.class);
            this.authors = authors;
            this.page = page;
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).showPages(authors, page);
        }
    }

    public class UpdateInviteInfoAction extends r.d.a.o.b {

        public final RewardsSettings settings;

        public UpdateInviteInfoAction(final RewardsSettings settings) {
            super("updateInviteInfo", r.d.a.o.d.a.class);
            this.settings = settings;
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).updateInviteInfo(settings);
        }
    }

    public class ShowNetworkErrorAction extends r.d.a.o.b {

        public ShowNetworkErrorAction() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((RewardsView) view).showNetworkError();
        }
    }
}
