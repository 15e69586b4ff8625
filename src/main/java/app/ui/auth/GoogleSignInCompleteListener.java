/*
 * Handles the end of a Google sign-in task for a social-auth fragment. A successful task goes to
 * handleGoogleSignInTask. Any unsuccessful task makes the fragment launch its GoogleSignInClient's
 * sign-in intent for a result instead.
 */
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

public final class GoogleSignInCompleteListener<TResult> implements OnCompleteListener<GoogleSignInAccount> {

    public final BaseAuthWithSocial fragment;

    public GoogleSignInCompleteListener(BaseAuthWithSocial fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<GoogleSignInAccount> task) {
        Intent intent;
        // A null task throws at once through the Kotlin parameter check.
        Intrinsics.checkNotNullParameter(task, "task");
        // When the task is successful, the task goes to the fragment and no sign-in intent is started.
        if (task.isSuccessful()) {
            this.fragment.handleGoogleSignInTask(task);
            return;
        }
        BaseAuthWithSocial baseAuthWithSocial = this.fragment;
        GoogleSignInClient client = baseAuthWithSocial.getSignInHelper();
        // The sign-in intent matches the client's implementation mode
        intent = client.getSignInIntent();
        // The reply comes back to the fragment's onActivityResult with request code 100, so that
        // handler has to test for this value.
        baseAuthWithSocial.startActivityForResult(intent, 100);
    }
}
