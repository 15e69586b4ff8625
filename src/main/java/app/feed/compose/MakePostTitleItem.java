/*
 * Binds a TextBlock's text into a MakePostEditText and wires a TitleTextWatcher and a
 * TitleFocusListener, both built around this item, so that edits and focus changes can reach the
 * two held callbacks. bind() clears watchers, fills the field and then adds the listeners;
 * unbind() removes both.
 */
package app.feed.compose;

import android.view.View;

import com.valravel.motority.R;
import com.valravel.motority.ui.utils.views.MakePostEditText;

import app.ui.ids.ViewIds;
import app.content.blocks.TextBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MakePostTitleItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Function1<com.xwray.groupie.kotlinandroidextensions.Item, Unit> focusCallback;
    public final Function1<String, Unit> textChangedCallback;
    public final TextBlock postBlock;
    public String text;

    @Override
    public int getLayout() {
        return R.layout.item_make_post_title;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int i) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        View view = holder.itemView;
        // Drop watchers left over from a previous bind before the text is set
        ((MakePostEditText) view.findViewById(ViewIds.etBody)).clearTextWatchers();
        MakePostEditText makePostEditText = (MakePostEditText) view.findViewById(ViewIds.etBody);
        // The new watcher is not attached yet during this setText, so filling the field on bind is
        // not delivered through it as an edit.
        makePostEditText.setText(this.postBlock.text);
        ((MakePostEditText) view.findViewById(ViewIds.etBody)).addTextChangedListener(new TitleTextWatcher(this));
        MakePostEditText makePostEditText2 = (MakePostEditText) view.findViewById(ViewIds.etBody);
        Intrinsics.checkNotNullExpressionValue(makePostEditText2, "etBody");
        // A view holds a single OnFocusChangeListener, so this replaces any one left from an
        // earlier bind.
        makePostEditText2.setOnFocusChangeListener(new TitleFocusListener(this));
    }

    public MakePostTitleItem(int i, TextBlock block, Function1<? super com.xwray.groupie.kotlinandroidextensions.Item, Unit> onFocusCallback, Function1<? super String, Unit> textChanged) {
        // i is passed to the Groupie superclass as the item id.
        super(i);
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(onFocusCallback, "onFocusCallback");
        Intrinsics.checkNotNullParameter(textChanged, "textChanged");
        this.postBlock = block;
        this.focusCallback = (Function1<com.xwray.groupie.kotlinandroidextensions.Item, Unit>) onFocusCallback;
        this.textChangedCallback = (Function1<String, Unit>) textChanged;
        // text starts as the block's text, but bind() fills the field from postBlock.text, not from
        // this field.
        this.text = block.text;
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        View view = holder.itemView;
        // The base unbind runs first; the listeners are removed after it.
        super.unbind(holder);
        ((MakePostEditText) view.findViewById(ViewIds.etBody)).clearTextWatchers();
        MakePostEditText makePostEditText = (MakePostEditText) view.findViewById(ViewIds.etBody);
        Intrinsics.checkNotNullExpressionValue(makePostEditText, "etBody");
        makePostEditText.setOnFocusChangeListener((View.OnFocusChangeListener) null);
    }
}
