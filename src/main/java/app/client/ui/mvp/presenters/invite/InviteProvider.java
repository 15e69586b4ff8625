/*
 * Builds a fresh InvitePresenter on every call to a().
 */
package app.client.ui.mvp.presenters.invite;

import app.rewards.invite.InvitePresenter;
import r.d.a.i;
import app.injection.m;

public class InviteProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new InvitePresenter();
    }
}
