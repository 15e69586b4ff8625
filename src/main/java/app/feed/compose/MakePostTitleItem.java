package app.feed.compose;

import android.view.View;

import com.valravel.motority.R;
import com.valravel.motority.ui.utils.views.MakePostEditText;

import app.ui.ids.ViewIds;
import app.content.blocks.TextBlock;

import k0.e;
import k0.k.a.l;
import k0.k.b.g;

/**
 * Title field of the compose screen, bound to etBody in item_make_post_title; edits go to
 * textChangedCallback and focus changes to focusCallback.
 */
public final class MakePostTitleItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final l<com.xwray.groupie.kotlinandroidextensions.Item, e> focusCallback;
    public final l<String, e> textChangedCallback;
    public final TextBlock postBlock;
    public String text;

    @Override
    public int getLayout() {
        return R.layout.item_make_post_title;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int i) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        g.e(holder, "viewHolder");
        View view = holder.itemView;
        // Drop watchers left over from a previous bind before the text is set
        ((MakePostEditText) view.findViewById(ViewIds.etBody)).clearTextWatchers();
        MakePostEditText makePostEditText = (MakePostEditText) view.findViewById(ViewIds.etBody);
        makePostEditText.setText(this.postBlock.text);
        ((MakePostEditText) view.findViewById(ViewIds.etBody)).addTextChangedListener(new TitleTextWatcher(this));
        MakePostEditText makePostEditText2 = (MakePostEditText) view.findViewById(ViewIds.etBody);
        g.d(makePostEditText2, "etBody");
        makePostEditText2.setOnFocusChangeListener(new TitleFocusListener(this));
    }

    public MakePostTitleItem(int i, TextBlock block, l<? super com.xwray.groupie.kotlinandroidextensions.Item, e> onFocusCallback, l<? super String, e> textChanged) {
        super(i);
        g.e(block, "block");
        g.e(onFocusCallback, "onFocusCallback");
        g.e(textChanged, "textChanged");
        this.postBlock = block;
        this.focusCallback = (l<com.xwray.groupie.kotlinandroidextensions.Item, e>) onFocusCallback;
        this.textChangedCallback = (l<String, e>) textChanged;
        // text starts as the block's text, but bind() fills the field from postBlock.text, not from
        // this field.
        this.text = block.text;
    }

    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder viewHolder) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        g.e(holder, "viewHolder");
        View view = holder.itemView;
        super.unbind(holder);
        ((MakePostEditText) view.findViewById(ViewIds.etBody)).clearTextWatchers();
        MakePostEditText makePostEditText = (MakePostEditText) view.findViewById(ViewIds.etBody);
        g.d(makePostEditText, "etBody");
        makePostEditText.setOnFocusChangeListener((View.OnFocusChangeListener) null);
    }
}
