/*
 * Click listener that runs the add-post action held by the NoPostsItem it was built with.
 */
package app.author.ui;

import android.view.View;

public final class AddPostClickListener implements View.OnClickListener {

    public final NoPostsItem item;


    public AddPostClickListener(NoPostsItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
       item.addPostAction.invoke();
    }
}
