/*
 * Opens the gallery screen on the author's avatar when it is tapped.
 */
package app.author.ui;

import android.view.View;

import app.gallery.GalleryFragmentArgs;

import com.google.gson.Gson;
import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarClickListener implements View.OnClickListener {
    public final Author author;
    public final View itemView;

    public AvatarClickListener(View view, Author author) {
        this.itemView = view;
        this.author = author;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The gallery arguments take media as a JSON string, so the single picture, read from the
        // author captured at bind time, is wrapped in a one-element list before serializing.
        String json = new Gson().toJson(kotlin.collections.CollectionsKt.listOf(this.author.picture));
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(listOf(poster.picture))");
        androidx.navigation.Navigation.findNavController(this.itemView).navigate(R.id.galleryFragment, new GalleryFragmentArgs(json, 0).toBundle(), null);
    }
}
