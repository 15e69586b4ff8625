package app.ui.base.posts;

import android.view.View;

import app.post.items.PostItem;

import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment;

import k0.k.b.g;

import r.o.a.f;
import r.o.a.h;
import r.o.a.k.b;

public final class PostItemClickListener implements h {

    public final BasePostsFragment fragment;

    public PostItemClickListener(BasePostsFragment basePostsFragment) {
        this.fragment = basePostsFragment;
    }

    @Override
    public final void a(b<f> item, View view) {
        g.e(item, "item");
        g.e(view, "view");
        // Only PostItem clicks open a post; any other item type is ignored, and so is the view
        // argument.
        if (item instanceof PostItem) {
            BasePostsFragment.openPost$default(this.fragment, ((PostItem) item).post, false, 2, null);
        }
    }
}
