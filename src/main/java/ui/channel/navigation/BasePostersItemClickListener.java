package ui.channel.navigation;

import android.view.View;

import app.feed.channel.AuthorItem;

import com.valravel.motority.ui.fragment.channels.BasePostersFragment;

import k0.k.b.g;

import r.o.a.f;
import r.o.a.h;

/**
 * Adds a clicked author to the fragment's posters. Clicks on anything other than an AuthorItem are
 * ignored.
 */
public final class BasePostersItemClickListener implements h {

  public final BasePostersFragment fragment;

  public BasePostersItemClickListener(BasePostersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(r.o.a.k.b<f> item, View view) {
    g.e(item, "item");
    g.e(view, "<anonymous parameter 1>");
    if (item instanceof AuthorItem) {
      this.fragment.addPosterItem((AuthorItem) item);
    }
  }
}
