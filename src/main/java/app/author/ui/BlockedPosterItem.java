/*
 * Renders a blocked author row with a circular picture, the canonical name, a block button and a
 * loading bar. bind fills these views, applies ViewUtils.setVisible to btnBlock and ViewUtils.hide
 * to pbLoading, and styles the button from author.isBlocked through updateBlockButton. It then
 * attaches a BlockClickListener holding the row view and this item. updateBlockButton looks up
 * btnBlock inside whatever row view it is given, so it can restyle an already bound row. unbind
 * repeats the visibility reset after the superclass has run.
 */
package app.author.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;

import app.ui.ids.ViewIds;
import app.feed.channel.AuthorItem;
import app.glide.ext.GlideImageExtensionsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import app.util.ViewUtils;

/**
 * Item for a blocked poster.
 */
public final class BlockedPosterItem extends AuthorItem {

    /**
     * Callback that receives the row's author. The constructor narrows its wildcard type with an
     * unchecked cast, so callers may pass a function over any supertype of Author.
     */
    public final Function1<Author, kotlin.Unit> onBlockClicked;

    public BlockedPosterItem(Author poster,
                             Function1<? super Author, kotlin.Unit> blockClicked) {
        super(poster);

        onBlockClicked = (Function1<Author, kotlin.Unit>) blockClicked;
    }

    @Override
    public int getLayout() {
        return R.layout.item_blocked_poster;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder item, int pos) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder blockViewHolder = item;
        final View itemView = blockViewHolder.itemView;

        final ImageView imageView = (ImageView) itemView.findViewById(ViewIds.ivImage);
        final Media picture = author.picture;
        // A missing picture passes null to loadCircleImage rather than skipping the call, so the
        // image view is still handed to the loader.
        GlideImageExtensionsKt.loadCircleImage(imageView, picture != null ?
                picture.defaultThumbnail : null);

        final TextView titleView = (TextView) itemView.findViewById(ViewIds.tvTitle);
        titleView.setText(author.canonicalName);

        final MaterialButton muteButton = (MaterialButton) itemView.findViewById(ViewIds.btnBlock);
        ViewUtils.setVisible(muteButton, false, 0, 3);

        final ProgressBar progressBar = (ProgressBar) itemView.findViewById(ViewIds.pbLoading);
        ViewUtils.hide(progressBar);

        final View rowView = itemView;

        // The button's label, color and typeface come from the author's current isBlocked flag
        // before any click listener exists on the row.
        updateBlockButton(rowView, author.isBlocked);

        ((MaterialButton) itemView.findViewById(ViewIds.btnBlock)).setOnClickListener(
                new BlockClickListener(itemView, this));
    }

    /**
     * Restyles btnBlock inside rowView for the given state and touches no other view, so a caller
     * holding the row can use it after bind.
     */
    public final void updateBlockButton(View rowView, boolean b) {
        // With b true the button shows btn_blocked in colorTextSecondary with the default
        // typeface. With b false it shows btn_block in colorTextAccent with sans-serif-medium.
        if (b) {
            Button muteButton = (MaterialButton) rowView.findViewById(ViewIds.btnBlock);
            muteButton.setText(rowView.getContext().getString(R.string.btn_blocked));

            ((MaterialButton) rowView.findViewById(ViewIds.btnBlock)).setTextColor(ContextCompat.getColor(rowView.getContext(), R.color.colorTextSecondary));

            Button muteButton2 = (MaterialButton) rowView.findViewById(ViewIds.btnBlock);
            muteButton2.setTypeface(Typeface.DEFAULT);

        } else {
            Button muteButton3 = (MaterialButton) rowView.findViewById(ViewIds.btnBlock);
            muteButton3.setText(rowView.getContext().getString(R.string.btn_block));

            Button muteButton = (MaterialButton) rowView.findViewById(ViewIds.btnBlock);
            muteButton.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            ((MaterialButton) rowView.findViewById(ViewIds.btnBlock)).setTextColor(ContextCompat.getColor(rowView.getContext(), R.color.colorTextAccent));
        }
    }

    /**
     * Uses the holder's itemView, the same view bind looked up, so the button and progress bar
     * reset here are the ones bind configured.
     */
    @Override
    public void unbind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder item) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = item;
        View itemView = viewHolder.itemView;
        // super.unbind runs first. Then both btnBlock and pbLoading get e.q0.
        super.unbind(viewHolder);

        MaterialButton blockButton = (MaterialButton) itemView.findViewById(ViewIds.btnBlock);
        ViewUtils.hide(blockButton);

        ProgressBar progressBar = (ProgressBar) itemView.findViewById(ViewIds.pbLoading);
        ViewUtils.hide(progressBar);
    }
}
