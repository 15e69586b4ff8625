/*
 * Passes a picked handbook category to SelectCategoryFragment's onCategorySelected callback and
 * then dismisses the fragment; clicks on other item types do nothing.
 */
package app.navigation.settings;

import android.view.View;

import app.handbook.items.HandbookCategoryItem;

public final class SelectCategoryItemClickListener implements com.xwray.groupie.OnItemClickListener {

    public final SelectCategoryFragment owner;

    public SelectCategoryItemClickListener(SelectCategoryFragment owner) {
        this.owner = owner;
    }

    @Override public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof HandbookCategoryItem) {
            kotlin.jvm.functions.Function1 callback = owner.onCategorySelected;
            // If the callback was never assigned, this raises UninitializedPropertyAccessException
            // and the fragment stays open.
            if (callback == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onSelectCallback");
                throw null;
            }

            callback.invoke(((HandbookCategoryItem) item).category);
            // If the callback throws, dismiss is not reached.
            owner.dismiss();
        }
    }
}
