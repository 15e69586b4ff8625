package app.ui.base;

import app.injection.d;

/**
 * Base teardown runs before clearViewReferences, so subclasses clear references only afterwards.
 */
public abstract class BaseViewFragment extends d {
    // Hook run after the view is destroyed; subclasses release their view references here.
    public void clearViewReferences() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewReferences();
    }
}
