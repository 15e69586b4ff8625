/*
 * Displays the empty-feed row and wires its search button so that each tap runs the
 * onSearchClicked callback through SearchClickListener.
 */
package app.ui.adapter.feed;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.motority.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import app.ui.ids.ViewIds;

/**
 *  Класс разметки элемента списка при отсутствии контента, с кнопкой перехода к поиску
 *
 *  @property onSearchClicked коллбэк на нажатие кнопки перехода к поиску
 */
public final class EmptyFeedItem extends Item {

    /**
     * Held by the item so SearchClickListener can reach it; the constructor rejects null.
     */
    public final kotlin.jvm.functions.Function0<Unit> onSearchClicked;

    public EmptyFeedItem(kotlin.jvm.functions.Function0<Unit> onSearchClicked) {
        super();
        Intrinsics.checkNotNullParameter(onSearchClicked, "onSearchClicked");
        this.onSearchClicked = onSearchClicked;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        View view = holder.itemView;

        Button button = view.findViewById(ViewIds.btnGoToSearch);
        // Set on every bind, so the button of a recycled view calls this item's callback and not
        // that of an earlier item.
        button.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public int getLayout() {
        return R.layout.item_empty_feed;
    }
}
