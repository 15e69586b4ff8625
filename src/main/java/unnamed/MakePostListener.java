/*
 * Handles clicks across the post-composition screen, where each action code maps one control to a
 * MakePostFragment operation. The steps live in the vpSteps pager. Code 7 moves forward from page
 * 0 when required content is present, and on page 1 creates the post once channels are selected.
 * Code 8 goes back from page 1, and on any other page hands the press to the activity's back
 * dispatcher. The other codes open drafts, hide or toggle the post-as bar, flip the header flag,
 * open a YouTube insert dialog for the first page, or open the gallery behind a storage permission
 * check.
 */
package unnamed;

import android.Manifest;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewUtils;
import app.ui.ids.ViewIds;
import app.makepost.InsertYoutubeDialogFragment;

import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.quabetix.MakePostPresenter;
import com.valravel.motority.presentation.utils.makepost.PostBuilder;
import com.valravel.motority.ui.fragment.quabetix.MakePostFragment;
import com.valravel.motority.ui.fragment.quabetix.MediaInsertHandler;
import com.valravel.motority.ui.fragment.quabetix.MakePostRequiredFragment;
import com.valravel.motority.ui.fragment.quabetix.adapters.MakePostPageAdapter;
import com.valravel.motority.ui.views.NoSwipeViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * target must be Function0 MakePostFragment for every code.
 */
public final class MakePostListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public MakePostListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ((MakePostFragment) target).showDraftsDialog();

                return;
            }
            case 1: {
                ((MakePostFragment) target).hidePostAsBar();

                return;
            }
            case 2: {
                MakePostPageAdapter pagerStepAdapter = ((MakePostFragment) target).pagerStepAdapter;
                // pagerStepAdapter is late-initialised, so a click before setup throws.
                if (pagerStepAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerStepAdapter");
                    throw null;
                }
                // Only the first page is considered. If it is not Function0 MakePostRequiredFragment, the
                // click does nothing.
                Fragment fragment = pagerStepAdapter.fragments.get(0);
                if (!(fragment instanceof MakePostRequiredFragment)) {
                    fragment = null;
                }
                MakePostRequiredFragment fragment2 = (MakePostRequiredFragment) fragment;
                if (fragment2 != null) {
                    // The handler wraps the first-page fragment and is set as the dialog's
                    // onMediaSelected before show, so the dialog has it from the moment it
                    // appears.
                    MediaInsertHandler onMediaSelected = new MediaInsertHandler(fragment2);
                    Intrinsics.checkNotNullParameter(onMediaSelected, "onMediaSelected");
                    InsertYoutubeDialogFragment insertYoutubeDialogFragment = new InsertYoutubeDialogFragment();
                    Intrinsics.checkNotNullParameter(onMediaSelected, "<set-?>");
                    insertYoutubeDialogFragment.onMediaSelected = onMediaSelected;
                    // The dialog is shown with the child fragment manager and no tag.
                    insertYoutubeDialogFragment.show(((MakePostFragment) target).getChildFragmentManager(), null);
                }

                return;
            }
            case 3: {
                MakePostPresenter presenter = ((MakePostFragment) target).getPresenter();
                PostBuilder postBuilder = presenter.getPostBuilder();
                // Flips the header flag on the builder. postChanged then tells listeners about the
                // new state.
                postBuilder.hasHeader = !presenter.getPostBuilder().hasHeader;
                postBuilder.postChanged();

                return;
            }
            case 4: {
                ((MakePostFragment) target).togglePostAs();

                return;
            }
            case 5: {
                ImageButton btnPostAuthorsToggle = (ImageButton) ((MakePostFragment) target).findCachedView(ViewIds.btnPostAuthorsToggle);
                Intrinsics.checkNotNullExpressionValue(btnPostAuthorsToggle, "btnPostAuthorsToggle");
                // The visibility of the authors toggle button gates this code: while the button is
                // hidden the click does nothing, and only when it is VISIBLE does post-as get
                // toggled.
                boolean hadPermission = btnPostAuthorsToggle.getVisibility() == View.VISIBLE;
                if (hadPermission) {
                    ((MakePostFragment) target).togglePostAs();
                }

                return;
            }
            case 6: {
                ((MakePostFragment) target).pendingAction = () -> { ((MakePostFragment) target).showGallery(); return Unit.INSTANCE; };
                MakePostFragment h = ((MakePostFragment) target);

                if (h == null) throw null;

                if (ViewUtils.hasPermission(h, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Function0<Unit> pending = h.pendingAction;
                    if (pending != null) {
                        Unit e = pending.invoke();
                    }
                    // Cleared after running so that the same action is not left pending.
                    h.pendingAction = null;
                } else {
                    h.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
                }

                return;
            }
            case 7: {
                Intrinsics.checkNotNullExpressionValue(v, "it");
                ViewUtils.hideKeyboard(((MakePostFragment) target).getActivity());

                ViewPager vpSteps = (NoSwipeViewPager) ((MakePostFragment) target).findCachedView(ViewIds.vpSteps);
                Intrinsics.checkNotNullExpressionValue(vpSteps, "vpSteps");
                // Moving forward from page 0 needs hasRequiredContent(). If that is false on page
                // 0, the else branch runs but its page-1 check fails, so the click only hides the
                // keyboard.
                if (vpSteps.getCurrentItem() == 0 && ((MakePostFragment) target).getPresenter().hasRequiredContent()) {
                    ViewPager vpSteps2 = (NoSwipeViewPager) ((MakePostFragment) target).findCachedView(ViewIds.vpSteps);
                    Intrinsics.checkNotNullExpressionValue(vpSteps2, "vpSteps");
                    vpSteps2.setCurrentItem(vpSteps2.getCurrentItem() + 1);
                    vpSteps2.getCurrentItem();
                    ((MakePostFragment) target).setPublishState(((MakePostFragment) target).getPresenter().hasSelectedChannels());
                } else {
                    ViewPager vpSteps3 = (NoSwipeViewPager) ((MakePostFragment) target).findCachedView(ViewIds.vpSteps);
                    Intrinsics.checkNotNullExpressionValue(vpSteps3, "vpSteps");
                    // On page 1, createPost runs only if channels are selected; otherwise the
                    // click only hides the keyboard.
                    if (vpSteps3.getCurrentItem() == 1) {
                        if (((MakePostFragment) target).getPresenter().hasSelectedChannels()) {
                            MakePostPresenter presenter = ((MakePostFragment) target).getPresenter();
                            if (presenter == null) throw null;

                            presenter.createPost();
                        }
                    }
                }

                return;
            }
            case 8: {
                ViewPager vpSteps = (NoSwipeViewPager) ((MakePostFragment) target).findCachedView(ViewIds.vpSteps);
                Intrinsics.checkNotNullExpressionValue(vpSteps, "vpSteps");
                // Page 1 steps back to page 0. On any other page the press counts as leaving the
                // screen and goes to the back dispatcher.
                if (vpSteps.getCurrentItem() == 1) {
                    ViewPager vpSteps1 = (NoSwipeViewPager) ((MakePostFragment) target).findCachedView(ViewIds.vpSteps);
                    Intrinsics.checkNotNullExpressionValue(vpSteps1, "vpSteps");
                    vpSteps1.setCurrentItem(vpSteps1.getCurrentItem() - 1);
                    vpSteps1.getCurrentItem();
                } else {
                    ((MakePostFragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }

                return;
            }
            default: {
                // Unknown codes throw Function0 NullPointerException.
                throw null;
            }
        }
    }
}
