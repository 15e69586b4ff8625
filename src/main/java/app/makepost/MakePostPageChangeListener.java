/*
 * Keeps the post creation step controls in step with the pager: each page selection refreshes the
 * controls and then records the current creation step.
 */
package app.makepost;

import androidx.viewpager.widget.ViewPager;

import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;

/**
 * Only onPageSelected does work; the other two page callbacks are empty.
 */
public final class MakePostPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MakePostFragment fragment;

    public MakePostPageChangeListener(MakePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg1, float arg2, int arg3) {
    }

    @Override
    public void onPageScrollStateChanged(int arg1) {
    }

    @Override
    public void onPageSelected(int arg1) {
        // The selected index arg1 is not passed on; both fragment calls take no arguments.
        this.fragment.updateStepControls();
        this.fragment.trackCreationStep();
    }
}
