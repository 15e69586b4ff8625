/*
 * Hands each fragment lifecycle step to one lazily made delegate. It is created after
 * super.onCreate, attached on start and resume, and detached on stop, on view teardown and after
 * state is saved.
 */
package app.injection;

import android.os.Bundle;

// Moxy (com.arello-mobile:moxy 1.5.5) MvpAppCompatFragment for AndroidX, under the name the app's code uses for it: a fragment whose
// presenters live in its MvpDelegate.
public class c extends androidx.fragment.app.Fragment {
    private boolean isStateSaved;
    private e<? extends c> mvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and resume clear the saved flag, so a save followed by a return to the screen no
        // longer counts at destroy.
        isStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On rotation, state is saved, and the activity is neither finishing nor removing the
        // fragment, so the presenters are kept. When the fragment is popped without a save,
        // isRemoving is true and they are destroyed.
        if (requireActivity().isFinishing() || isRemoving() || !isStateSaved) {
            getMvpDelegate().onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    public e<? extends c> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new e<>(this);
        }
        return mvpDelegate;
    }
}
