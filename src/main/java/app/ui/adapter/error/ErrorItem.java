/*
 * Shows an error message in a list row with a refresh button; a tap on the button runs the
 * onRefresh callback through ErrorRetryClickListener.
 */
package app.ui.adapter.error;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.motority.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import app.ui.ids.ViewIds;

/**
 *  Класс разметки элемента списка, с информацией об ошибочном запросе
 *
 *  @property onRefresh коллбэк на перезапуск запроса
 */
public final class ErrorItem extends Item {

    /**
     * Text shown in the row; the constructor rejects null.
     */
    public final String message;
    /**
     * Called with no arguments on each tap of the refresh button.
     */
    public final kotlin.jvm.functions.Function0<Unit> onRefresh;

    public ErrorItem(String errorMessage, kotlin.jvm.functions.Function0<Unit> refreshCallback) {
        super();
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(refreshCallback, "refreshCallback");
        this.message = errorMessage;
        this.onRefresh = refreshCallback;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        final View view = holder.itemView;

        TextView textView = view.findViewById(ViewIds.tvErrorMsg);
        Intrinsics.checkNotNullExpressionValue(textView, "tvErrorMsg");
        // Set on every bind, as the recycled view may still hold another item's message.
        textView.setText(this.message);

        Button button = view.findViewById(ViewIds.btnRefresh);
        // A new listener on each bind replaces the one from an earlier bind, so a recycled button
        // calls this item's onRefresh.
        button.setOnClickListener(new ErrorRetryClickListener(this));
    }

    @Override
    public int getLayout() {
        return R.layout.item_error;
    }
}
