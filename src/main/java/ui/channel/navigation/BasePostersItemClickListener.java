package ui.channel.navigation;

import android.view.View;

import app.feed.channel.AuthorItem;

import com.valravel.motority.ui.fragment.channels.BasePostersFragment;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.OnItemClickListener;

/**
 * Passes a clicked author item to the fragment's onItemClicked. Clicks on anything other than an
 * AuthorItem are ignored.
 */
public final class BasePostersItemClickListener implements OnItemClickListener {

  public final BasePostersFragment fragment;

  public BasePostersItemClickListener(BasePostersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
    if (item instanceof AuthorItem) {
      this.fragment.onItemClicked((AuthorItem) item);
    }
  }
}
