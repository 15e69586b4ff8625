package app.ui.auth;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.valravel.motority.ui.fragment.auth.BaseAuthWithSocial;
import com.valravel.motority.ui.fragment.auth.SocialSignInListener;

public final class GoogleSignInCompleteListener<TResult> implements OnCompleteListener<GoogleSignInAccount> {

    public final SocialSignInListener listener;

    public GoogleSignInCompleteListener(SocialSignInListener socialSignInListener) {
        this.listener = socialSignInListener;
    }

    @Override
    public final void onComplete(Task<GoogleSignInAccount> task) {
        Intent intent;
        Intrinsics.checkNotNullParameter(task, "task");
        // When the task is successful, the task goes to the fragment and no sign-in intent is started.
        if (task.isSuccessful()) {
            BaseAuthWithSocial.forwardGoogleSignInTask(this.listener.this$0.fragment, task);
            return;
        }
        BaseAuthWithSocial baseAuthWithSocial = this.listener.this$0.fragment;
        GoogleSignInClient client = (GoogleSignInClient) baseAuthWithSocial.signInHelper.getValue();
        // The sign-in intent matches the client's implementation mode
        intent = client.getSignInIntent();
        // The result comes back to the fragment's onActivityResult with request code 100, which
        // the handler there must match.
        baseAuthWithSocial.startActivityForResult(intent, 100);
    }
}
