package app.feed.logbook;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;

import java.util.ArrayList;
import java.util.List;

import k0.e;
import k0.g.j;
import k0.k.a.l;
import k0.k.b.g;

import r.o.a.f;
import r.o.a.h;

/**
 * Row holding a horizontal list of author cards; viewType doubles as the layout this row reports.
 */
public final class LogbooksItem extends r.o.a.k.b {
    public final r.o.a.d<r.o.a.k.a> adapter;
    public final l<Author, e> logbookClicked;
    public final List<Author> items;
    public final int viewType;

    public LogbooksItem(List<Author> items, int viewType, l<? super Author, e> logbookClicked) {
        this.items = items;
        this.viewType = viewType;
        // Unchecked cast that widens the callback's parameter type; it only ever receives Author
        // values.
        this.logbookClicked = (l<Author, e>) logbookClicked;
        // One inner adapter per row, created once and reused on every bind.
        r.o.a.d<r.o.a.k.a> groupAdapter = new r.o.a.d<>();
        // Clicks on an author card are passed on to the logbook callback.
        groupAdapter.d = new h() {
            @Override
            public final void a(r.o.a.k.b<f> item, View view) {
                if (item instanceof AuthorPageItem) {
                    LogbooksItem.this.logbookClicked.invoke(((AuthorPageItem) item).author);
                }
            }
        };
        this.adapter = groupAdapter;
    }

    @Override
    public void a(f viewHolder, int position) {
        View itemView = viewHolder.a_5;
        // Clear before refilling so rebinding the same row does not append duplicate cards.
        this.adapter.r();
        r.o.a.d<r.o.a.k.a> groupAdapter = this.adapter;
        Iterable<Author> authors = this.items;
        ArrayList<AuthorPageItem> authorItems = new ArrayList<>(j.G(authors, 10));
        for (Author author : authors) {
            authorItems.add(new AuthorPageItem(author, false, 2));
        }
        groupAdapter.q((List) authorItems);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        Context layoutContext = itemView.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, 0, false));
        RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        // Drop the decoration left by an earlier bind so spacing does not stack. Only index 0 is
        // removed, so this assumes at most one was added.
        if (recyclerView2.getItemDecorationCount() != 0) {
            ((RecyclerView) itemView.findViewById(ViewIds.rvLogbooks)).removeItemDecorationAt(0);
        }
        RecyclerView recyclerView3 = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        Context context = itemView.getContext();
        Integer valueOf = Integer.valueOf((int) R.dimen.feed_logbooks_spacing);
        Integer valueOf2 = Integer.valueOf((int) R.dimen.feed_logbooks_spacing);
        // Mask 24 is 8 | 16, so includeTop and includeBottom both become true despite the false
        // arguments.
        recyclerView3.addItemDecoration(new SpacingDecoration(context, valueOf, valueOf2, false, false, 24));
        RecyclerView recyclerView4 = (RecyclerView) itemView.findViewById(ViewIds.rvLogbooks);
        recyclerView4.setAdapter(this.adapter);
    }

    @Override
    public int b() {
        return this.viewType;
    }

    @Override
    public boolean f(r.o.a.k.b<?> other) {
        return g(other);
    }

    @Override
    public boolean g(r.o.a.k.b<?> other) {
        return (other instanceof LogbooksItem) && g.a(this.items, ((LogbooksItem) other).items);
    }
}
