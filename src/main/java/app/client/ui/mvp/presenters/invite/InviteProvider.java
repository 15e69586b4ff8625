package app.client.ui.mvp.presenters.invite;

import app.rewards.invite.InvitePresenter;
import app.injection.i;
import app.injection.m;

public class InviteProvider extends m {
    @Override
    public r.d.a.o.a<? extends i> a() {
        return new InvitePresenter();
    }
}
