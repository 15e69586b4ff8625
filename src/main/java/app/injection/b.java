/*
 * Hands each activity lifecycle step to one lazily made delegate. The delegate is created after
 * super.onCreate, attached on start and resume, and detached on stop and after state is saved. On
 * destroy it is detached and its view destroyed.
 */
package app.injection;

import android.os.Bundle;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpAppCompatActivity for AndroidX, under the name the app's code uses for it: an activity whose
// presenters live in its MvpDelegate.
public class b extends androidx.appcompat.app.AppCompatActivity {
    private boolean isStateSaved;
    private e<? extends b> mvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
        // A recreated activity, as after rotation, is not finishing, so its presenters survive;
        // they are destroyed only when it really ends.
        if (isFinishing()) {
            getMvpDelegate().onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    /**
     * Lazy creation gives every lifecycle callback the same delegate, whichever callback runs
     * first.
     */
    public e<? extends b> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new e<>(this);
        }
        return mvpDelegate;
    }
}
