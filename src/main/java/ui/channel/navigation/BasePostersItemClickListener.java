package ui.channel.navigation;

import android.view.View;

import app.feed.channel.AuthorItem;

import com.valravel.motority.ui.fragment.channels.BasePostersFragment;

import k0.k.b.g;

import com.xwray.groupie.OnItemClickListener;

/**
 * Adds a clicked author to the fragment's posters. Clicks on anything other than an AuthorItem are
 * ignored.
 */
public final class BasePostersItemClickListener implements OnItemClickListener {

  public final BasePostersFragment fragment;

  public BasePostersItemClickListener(BasePostersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
    g.e(item, "item");
    g.e(view, "<anonymous parameter 1>");
    if (item instanceof AuthorItem) {
      this.fragment.addPosterItem((AuthorItem) item);
    }
  }
}
