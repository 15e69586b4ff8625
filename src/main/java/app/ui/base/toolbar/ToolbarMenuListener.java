/*
 * Connects a toolbar to a BaseAuthorFragment so that the fragment decides every menu action, and
 * the toolbar is told whether the click was consumed.
 */
package app.ui.base.toolbar;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.valravel.motority.ui.fragment.base.author.BaseAuthorFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every toolbar menu click to the fragment and returns its onMenuClicked result
 * unchanged.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final BaseAuthorFragment fragment;

    public ToolbarMenuListener(BaseAuthorFragment baseAuthorFragment) {
        this.fragment = baseAuthorFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BaseAuthorFragment baseAuthorFragment = this.fragment;
        // The Kotlin check throws if the toolbar passes a null item, before onMenuClicked is
        // reached.
        Intrinsics.checkNotNullExpressionValue(menuItem, "it");
        return baseAuthorFragment.onMenuClicked(menuItem);
    }
}
