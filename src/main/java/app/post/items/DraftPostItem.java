/*
 * Binds one draft post row: its title, an announcement, how long ago it was created, a delete
 * button and a click on the whole row. Each text goes through bindText, which skips null or empty
 * text, and unbind hides all three text views so a recycled holder starts blank. The elapsed time
 * is computed at bind time from the current clock, so the label only changes when the row is bound
 * again. Delete and row clicks each get an InvokeOnClickListener holding this item, told apart by
 * their first argument.
 */
package app.post.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.TimeAgoFormatter;
import app.ui.ids.ViewIds;
import app.util.ViewUtils;

import com.valravel.domain.model.posts.Post;
import com.valravel.motority.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;

import unnamed.InvokeOnClickListener;

public final class DraftPostItem extends com.xwray.groupie.kotlinandroidextensions.Item {
  public final Post draft;
  public final Function1<Post, Unit> onDraftSelected;
  public final Function1<Post, Unit> onRemoveRequested;

  public DraftPostItem(Post draft, Function1<? super Post, Unit> draftSelected, Function1<? super Post, Unit> removeCallback) {
    this.draft = draft;
    this.onDraftSelected = (Function1<Post, Unit>) draftSelected;
    this.onRemoveRequested = (Function1<Post, Unit>) removeCallback;
  }

  @Override
  public int getLayout() {
    return R.layout.item_draft_post;
  }

  @Override
  public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
    View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
    TextView tvTitle = view.findViewById(ViewIds.tvTitle);
    bindText(tvTitle, this.draft.title);
    String announce = draft.announce;
    // Only null falls back to generatedAnnounce; an empty announce string is passed on and
    // bindText then leaves the view untouched.
    if (announce != null) {
      TextView tvAnnounce = view.findViewById(ViewIds.tvAnnounce);
      bindText(tvAnnounce, announce);
    } else {
      TextView tvAnnounce = view.findViewById(ViewIds.tvAnnounce);
      bindText(tvAnnounce, this.draft.generatedAnnounce);
    }

    TextView tvLastEditTime = view.findViewById(ViewIds.tvLastEditTime);
    TimeAgoFormatter timeAgoFormatter = TimeAgoFormatter.INSTANCE;
    Context context = view.getContext();
    String createdAt = this.draft.createdAt;

    Context context1 = context;
    String s = null;
    DateTime currentDate = new DateTime();
    // DateTime.parse expects an ISO-8601 timestamp; a createdAt it cannot parse throws during
    // bind.
    DateTime draftDate = DateTime.parse(createdAt);
    String string;
    // largest whole unit elapsed since the draft was created
    Months months = Months.monthsBetween(draftDate, currentDate);
    // Checks units from largest to smallest and stops at the first with at least one whole unit.
    // Example: created 2 days 5 hours ago gives 0 months, then 2 days, so draft_day_ago is
    // formatted with 2. Created 40 seconds ago gives 0 in every unit and falls through to
    // draft_just_now, as does a createdAt in the future, whose counts are negative.
    if (months.getMonths() >= 1) {
      months = Months.monthsBetween(draftDate, currentDate);
      string = context1.getString(R.string.draft_month_ago, months.getMonths());
    } else {
      Days days = Days.daysBetween(draftDate, currentDate);
      if (days.getDays() >= 1) {
        days = Days.daysBetween(draftDate, currentDate);
        string = context1.getString(R.string.draft_day_ago, days.getDays());
      } else {
        Hours hours = Hours.hoursBetween(draftDate, currentDate);
        if (hours.getHours() >= 1) {
          hours = Hours.hoursBetween(draftDate, currentDate);
          string = context1.getString(R.string.draft_hour_ago, hours.getHours());
        } else {
          Minutes minutes = Minutes.minutesBetween(draftDate, currentDate);
          if (minutes.getMinutes() >= 1) {
            minutes = Minutes.minutesBetween(draftDate, currentDate);
            string = context1.getString(R.string.draft_minute_ago, minutes.getMinutes());
          } else {
            string = context1.getString(R.string.draft_just_now);
          }
        }
      }
    }
    s = string;

    bindText(tvLastEditTime, s);
    ImageButton button = view.findViewById(ViewIds.ibDelete);
    // Delete and whole-row clicks get separate listener instances, distinguished only by the index
    // 0 or 1.
    button.setOnClickListener(new InvokeOnClickListener(0, this));
    ConstraintLayout cont = view.findViewById(ViewIds.containerDraft);
    cont.setOnClickListener(new InvokeOnClickListener(1, this));
  }

  @Override
  public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
    View view = ((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder).itemView;
    // bindText only ever reveals views and skips empty text, so without these hides a recycled row
    // could keep the previous draft's text visible.
    super.unbind(viewHolder);
    TextView tvTitle = view.findViewById(ViewIds.tvTitle);
    ViewUtils.hide(tvTitle);
    TextView tvAnnounce = view.findViewById(ViewIds.tvAnnounce);
    ViewUtils.hide(tvAnnounce);
    TextView tvLastEditTime = view.findViewById(ViewIds.tvLastEditTime);
    ViewUtils.hide(tvLastEditTime);
  }

  public final void bindText(TextView textView, String text) {
    // Null or empty text returns early, changing neither visibility nor text.
    boolean isEmpty = text == null || text.length() == 0;
    if (isEmpty) {
      return;
    }
    // Only non-empty text reaches setVisible and setText.
    ViewUtils.setVisible(textView, false, 0, 3);
    textView.setText(text);
  }
}
