/*
 * Declares two display calls that take a url type and AuthorGeneralInfo, plus onBackPressed, on
 * top of NavigableErrorView.
 */
package app.author.profile;

import app.base.view.NavigableErrorView;
import com.valravel.domain.model.author.AuthorGeneralInfo;

public interface AuthorView extends NavigableErrorView {

    void showAuthorDetails(String urlType, AuthorGeneralInfo authorGeneralInfo);

    void showAuthorInfo(String urlType, AuthorGeneralInfo authorGeneralInfo);

    void onBackPressed();
}
