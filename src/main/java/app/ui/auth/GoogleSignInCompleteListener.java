package app.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.valravel.motority.ui.fragment.auth.BaseAuthWithSocial;
import com.valravel.motority.ui.fragment.auth.SocialSignInListener;

public final class GoogleSignInCompleteListener<TResult> implements r.j.a.e.k.c<GoogleSignInAccount> {

    public final SocialSignInListener listener;

    public GoogleSignInCompleteListener(SocialSignInListener socialSignInListener) {
        this.listener = socialSignInListener;
    }

    @Override
    public final void a(r.j.a.e.k.g<GoogleSignInAccount> task) {
        Intent intent;
        k0.k.b.g.e(task, "task");
        // When task.l() is true, the task goes to the fragment and no sign-in intent is started.
        if (task.l()) {
            BaseAuthWithSocial.forwardGoogleSignInTask(this.listener.this$0.fragment, task);
            return;
        }
        BaseAuthWithSocial baseAuthWithSocial = this.listener.this$0.fragment;
        r.j.a.e.b.a.d.a client = (r.j.a.e.b.a.d.a) baseAuthWithSocial.signInHelper.getValue();
        Context context = client.a_5;
        // Build the sign-in intent that matches the client's implementation mode
        switch (r.j.a.e.b.a.d.h.a_5[client.c() - 1]) {
            // Every branch builds its intent from the same context and options. Only the action
            // set afterwards differs, and case 2 keeps the intent's own action.
            case 1:
                GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) client.c;
                r.j.a.e.b.a.d.c.g.a.a("getFallbackSignInIntent()");
                intent = r.j.a.e.b.a.d.c.g.b(context, googleSignInOptions);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            case 2:
                intent = r.j.a.e.b.a.d.c.g.b(context, (GoogleSignInOptions) client.c);
                break;
            default:
                GoogleSignInOptions googleSignInOptions2 = (GoogleSignInOptions) client.c;
                r.j.a.e.b.a.d.c.g.a.a("getNoImplementationSignInIntent()");
                intent = r.j.a.e.b.a.d.c.g.b(context, googleSignInOptions2);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
        }
        // The result comes back to the fragment's onActivityResult with request code 100, which
        // the handler there must match.
        baseAuthWithSocial.startActivityForResult(intent, 100);
    }
}
