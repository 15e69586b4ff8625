/*
 * Turns clicks in the language list into a confirmation prompt: only a LanguageItem that is not
 * already selected opens the fragment's confirm dialog for its language.
 */
package app.navigation.settings;

import android.view.View;

import com.valravel.motority.ui.fragment.settings.ChangeLanguageFragment;

import app.ui.settings.LanguageItem;

public final class ChangeLanguageItemClickListener implements com.xwray.groupie.OnItemClickListener {

    public final ChangeLanguageFragment fragment;

    public ChangeLanguageItemClickListener(ChangeLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof LanguageItem) {
            LanguageItem langItem = (LanguageItem) item;
            // Clicking the language that is already selected does nothing, and other item types
            // are ignored.
            if (!langItem.selected) {
                fragment.showLanguageConfirmDialog(langItem.language);
            }
        }
    }
}
