/*
 * Handles gallery toolbar menu clicks for the page the pager is showing. It asks the fragment's
 * adapter for the fragment at the pager's current index and acts only when that fragment is an
 * ImageFragment. Share hands the presenter's fanImageTarget to the page's loadImage. Save shows
 * the loading container, then either refreshes the current page or requests storage write
 * permission. The fragment's adapter must be set before any click, and its presenter before a
 * share click, or the Kotlin uninitialized-property helper throws.
 */
package app.gallery;

import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valravel.motority.R;
import com.valravel.motority.ui.fragment.gallery.GalleryFragment;

import app.gallery.pager.GalleryPagerAdapter;
import r.a.a.e.b.media.FansImagePresenter;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final GalleryFragment fragment;

    public GalleryMenuItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true only when the item was save or share and the current page is a
     * ImageFragment.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        GalleryFragment galleryFragment = fragment;
        GalleryPagerAdapter adapter = galleryFragment.adapter;
        if (adapter == null) {
            // The helper always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ViewPager pager = (ViewPager) galleryFragment.findCachedView(ViewIds.vpMedia);
        Intrinsics.checkNotNullExpressionValue(pager, "vpMedia");
        // The pager's current index selects which of the adapter's page fragments the menu acts
        // on.
        Fragment current = adapter.getFragment(pager.getCurrentItem());
        // Menu actions only apply to the page currently shown
        ImageFragment page = (ImageFragment) (!(current instanceof ImageFragment) ? null : current);
        boolean handled = false;
        if (page != null) {
            Intrinsics.checkNotNullExpressionValue(item, "it");
            int itemId = item.getItemId();
            if (itemId != R.id.menu_save) {
                if (itemId != R.id.menu_share) {
                    // Any other menu id on an image page is reported as not handled (false).
                    return handled;
                }
                FansImagePresenter presenter = fragment.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Sharing loads the page's image into the presenter's fanImageTarget; an unbound presenter throws here.
                page.loadImage(presenter.fanImageTarget);
            } else {
                FrameLayout layout = (FrameLayout) fragment.findCachedView(ViewIds.loadingContainer);
                Intrinsics.checkNotNullExpressionValue(layout, "loadingContainer");
                // This is the same setVisible call that ChooseYourCarDialogFragment.showLoading
                // makes on its loading container.
                ViewUtils.setVisible(layout, false, 0, 3);
                GalleryFragment target = fragment;
                // Saving needs storage access; ask for it first when it is missing
                if (ViewUtils.hasPermission(target, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    target.refreshCurrentPage();
                } else {
                    target.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
            // Save and share both report the click as handled, whichever branch ran.
            return true;
        }
        return false;
    }
}
