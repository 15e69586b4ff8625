/*
 * Extends the author profile item for logbook authors by adding a moderation hint. After the
 * superclass binds the row, bind looks for a handbook model in the profile's LogbookDetails.
 * Whether a model is present decides what tvModerated shows.
 */
package app.author.ui;

import android.widget.TextView;

import com.valravel.domain.model.author.LogbookDetails;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.motority.R;

import app.author.AuthorProfile;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;

/**
 * Item for logbook author details.
 */
public final class LogbookItem extends AuthorItem {


    public LogbookItem(AuthorActionListener authorLayoutActionListener,
                       AuthorProfile authorDetailed) {
        super(authorLayoutActionListener, authorDetailed, false, 4);
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder item, int pos) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = item;
        // super.bind runs first. After it, this method touches only tvModerated.
        super.bind(viewHolder, pos);

        // Details of any other type count as having no model, the same as a LogbookDetails whose
        // model is null.
        final LogbookDetails logbookDetails = authorDetailed.details instanceof
                LogbookDetails ? (LogbookDetails) authorDetailed.details :
                null;
        final HandbookModel handbookModel = logbookDetails != null ?
                logbookDetails.model : null;

        // Without a model, tvModerated gets ViewUtils.setVisible and the hint_vehicle_moderated
        // text. With a model it gets ViewUtils.hide and its text is left unchanged.
        if (handbookModel == null) {
            TextView moderatedView = (TextView) viewHolder.getContainerView().findViewById(
                    ViewIds.tvModerated);
            ViewUtils.setVisible(moderatedView, false, 0, 3);
            ((TextView) viewHolder.getContainerView().findViewById(ViewIds.tvModerated)).setText(
                    R.string.hint_vehicle_moderated);

        } else {
            TextView vehicleImageHintView = (TextView) viewHolder.getContainerView().findViewById(
                    ViewIds.tvModerated);
            ViewUtils.hide(vehicleImageHintView);
        }
    }

}
