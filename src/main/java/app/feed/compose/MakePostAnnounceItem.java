/*
 * A list row for the announce text of a post being made. bind() fills the etBody field from the
 * TextBlock, then attaches an EditTextWatcher and an EditTextFocusListener that report edits and
 * focus back through the two callbacks. unbind() detaches both, so a recycled view stops calling
 * into this item. The text field holds the latest edited text and starts from the block's text.
 */
package app.feed.compose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.content.blocks.TextBlock;

import com.valravel.motority.R;
import com.valravel.motority.ui.utils.views.MakePostEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MakePostAnnounceItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    public final TextBlock announceBlock;

    public final Function1<com.xwray.groupie.kotlinandroidextensions.Item, Unit> onFocusCallback;

    public final Function1<String, Unit> onTextChangedCallback;

    /**
     * EditTextWatcher writes only this field on each change; the TextBlock's own text is not
     * updated by the shown code.
     */
    public String text;

    public MakePostAnnounceItem(int position, TextBlock block, Function1<? super com.xwray.groupie.kotlinandroidextensions.Item, Unit> onFocusCallback, Function1<? super String, Unit> textChanged) {
        // The position is handed to the Groupie base item constructor.
        super(position);

        this.announceBlock = block;
        this.onFocusCallback = (Function1) onFocusCallback;
        this.onTextChangedCallback = (Function1) textChanged;
        this.text = block.text;
    }

    @Override
    public int getLayout() {
        return R.layout.item_make_post_announce;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {

        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        View itemView = holder.itemView;
        MakePostEditText editText = (MakePostEditText) itemView.findViewById(ViewIds.etBody);
        // Watchers are cleared before setText, so one left over from an earlier bind does not see
        // the new text. The new watcher is added only after setText, so filling the field on bind
        // is not reported as an edit.
        editText.clearTextWatchers();
        MakePostEditText editText2;
        editText2 = (MakePostEditText) itemView.findViewById(ViewIds.etBody);
        editText2.setText(this.announceBlock.text);
        editText2 = (MakePostEditText) itemView.findViewById(ViewIds.etBody);
        editText2.addTextChangedListener(new EditTextWatcher(this));
        MakePostEditText descriptionEditText = (MakePostEditText) itemView.findViewById(ViewIds.etBody);
        descriptionEditText.setOnFocusChangeListener(new EditTextFocusListener(this));
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {

        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        View itemView = holder.itemView;
        super.unbind(holder);
        MakePostEditText editText = (MakePostEditText) itemView.findViewById(ViewIds.etBody);
        // Clearing the watchers and the focus listener keeps a recycled view from writing into
        // this item or reporting focus for it.
        editText.clearTextWatchers();
        MakePostEditText editText2 = (MakePostEditText) itemView.findViewById(ViewIds.etBody);
        editText2.setOnFocusChangeListener((View.OnFocusChangeListener) null);

    }
}
