/*
 * Supplies the presenter for AuthorTagsFragment through one binder registered under the field name
 * "authorTagsPresenter". The binder creates a new AuthorTagsPresenter and writes it into the
 * fragment's authorTagsPresenter field.
 */
package app.author.ui;

import com.valravel.motority.presentation.presenters.author.AuthorTagsPresenter;
import com.valravel.motority.ui.adapter.authors.AuthorTagsFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthorTagsPresenterFactory extends r.d.a.j<AuthorTagsFragment> {
    public class AuthorTagsPresenterBinder extends r.d.a.n.a {
        @Override // r.d.a.n.a
        public r.d.a.g b(Object delegateHost) {
            // Returns a fresh presenter on each call and ignores the host argument.
            return new AuthorTagsPresenter();
        }

        @Override // r.d.a.n.a
        public void a(Object delegateHost, r.d.a.g presenter) {
            ((AuthorTagsFragment) delegateHost).authorTagsPresenter = (AuthorTagsPresenter) presenter;
        }

        public AuthorTagsPresenterBinder() {
            super("authorTagsPresenter", null, AuthorTagsPresenter.class);
        }
    }

    @Override // r.d.a.j
    public List<r.d.a.n.a<AuthorTagsFragment>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new AuthorTagsPresenterBinder());
        return arrayList;
    }
}
