package app.makepost;

import androidx.viewpager.widget.ViewPager;

import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;

/**
 * Only H does work; the other two page callbacks are empty.
 */
public final class MakePostPageChangeListener implements ViewPager.i {
    public final MakePostFragment fragment;

    public MakePostPageChangeListener(MakePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void x(int arg1, float arg2, int arg3) {
    }

    @Override
    public void C(int arg1) {
    }

    @Override
    public void H(int arg1) {
        // Step controls refresh before the new step is tracked.
        MakePostFragment.refreshStepControls(this.fragment);
        this.fragment.trackCreationStep();
    }
}
