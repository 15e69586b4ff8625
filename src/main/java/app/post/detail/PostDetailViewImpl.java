/*
 * Implements PostDetailView by wrapping every call in a command object before forwarding it. Each
 * public method builds the matching inner command from its arguments and passes it to
 * g.a(...).a(g.a_5, cmd). If x() returns true, the method stops there. Otherwise it calls the same
 * method on each PostDetailView in h and finally passes the command to g.a(...).b(g.a_5, cmd).
 * Each inner command keeps its arguments in final fields and hands super a string tag plus either
 * r.d.a.o.d.a or r.d.a.o.d.c. Its a(view) method replays the call on the view cast to
 * PostDetailView.
 */
package app.post.detail;

import app.author.AuthorProfile;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.posts.Post;
import com.valravel.domain.model.tags.Tag;

import java.util.List;

public class PostDetailViewImpl extends r.d.a.o.a<PostDetailView> implements PostDetailView {

	/**
	 * Every method below follows this shape. The command reaches g before x() is tested, so that
	 * first call happens even on the early return. The closing .b call sits after the loop, so it
	 * is skipped both on the early return and when any view's hideUploadLoading throws.
	 */
	@Override
	public void hideUploadLoading() {
		HideUploadLoadingCommand hideUploadLoadingCommand
				= new HideUploadLoadingCommand();
		g.a(hideUploadLoadingCommand)
				.a(g.a_5, hideUploadLoadingCommand);

		if (x()) {
			return;
		}

		// With h empty the loop does nothing and the closing .b call still runs.
		for (PostDetailView view : h) {
			view.hideUploadLoading();
		}

		g.a(hideUploadLoadingCommand)
				.b(g.a_5, hideUploadLoadingCommand);
	}

	/**
	 * Wraps the profile in a ShowMainInfoCommand, whose string tag is "showMainInfo". Replaying
	 * that command calls showImage, so both paths reach the same view method.
	 */
	@Override
	public void showImage(AuthorProfile mainInfo) {
		ShowMainInfoCommand showMainInfoCommand
				= new ShowMainInfoCommand(mainInfo);
		g.a(showMainInfoCommand)
				.a(g.a_5, showMainInfoCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showImage(mainInfo);
		}

		g.a(showMainInfoCommand)
				.b(g.a_5, showMainInfoCommand);
	}

	/**
	 * Uses NavigateToSettingCommand, whose a(view) calls showAuthor with the same Author. The
	 * command's class name and tag differ from the method name, so trace by the method it calls.
	 */
	@Override
	public void showAuthor(Author item) {
		NavigateToSettingCommand  navigateToSettingCommand
				= new NavigateToSettingCommand(item);
		g.a(navigateToSettingCommand)
				.a(g.a_5, navigateToSettingCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showAuthor(item);
		}

		g.a(navigateToSettingCommand)
				.b(g.a_5,  navigateToSettingCommand);
	}

	/**
	 * The tags list is stored in the command by reference. A later replay of ShowTagsCommand
	 * therefore sees the list as it is then, including changes made after this call. position is
	 * passed on unchecked.
	 */
	@Override
	public void showTags(List<Tag> tags, int position) {
		ShowTagsCommand showTagsCommand
				= new ShowTagsCommand(tags, position);
		g.a(showTagsCommand)
				.a(g.a_5, showTagsCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showTags(tags, position);
		}

		g.a(showTagsCommand)
				.b(g.a_5, showTagsCommand);
	}

	/**
	 * Takes no arguments, but a new command is created on each call, so two calls give g two
	 * distinct objects.
	 */
	@Override
	public void navigateToLogin() {
		NavigateToLoginCommand navigateToLoginCommand
				= new NavigateToLoginCommand();
		g.a(navigateToLoginCommand)
				.a(g.a_5, navigateToLoginCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.navigateToLogin();
		}

		g.a(navigateToLoginCommand)
				.b(g.a_5, navigateToLoginCommand);
	}

	/**
	 * Works the same way as showTags: mediaList and position go unchanged into ShowMediaCommand
	 * and to each view.
	 */
	@Override
	public void showMedia(List<Media> mediaList, int position) {
		ShowMediaCommand showMediaCommand
				= new ShowMediaCommand(mediaList, position);
		g.a(showMediaCommand)
				.a(g.a_5, showMediaCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showMedia(mediaList, position);
		}

		g.a(showMediaCommand)
				.b(g.a_5, showMediaCommand);
	}

	/**
	 * The Post is held by reference in NavigateToEditPostCommand, which passes it to
	 * navigateToEditPost on replay.
	 */
	@Override
	public void navigateToEditPost(Post post) {
		NavigateToEditPostCommand navigateToEditPostCommand
				= new NavigateToEditPostCommand(post);
		g.a(navigateToEditPostCommand)
				.a(g.a_5, navigateToEditPostCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.navigateToEditPost(post);
		}

		g.a(navigateToEditPostCommand)
				.b(g.a_5, navigateToEditPostCommand);
	}

	/**
	 * Implements the one method PostDetailView adds to ProfileView. authors and position reach
	 * each view exactly as given, with no bounds check on position.
	 */
	@Override
	public void showPermittedAuthors(List<Author> authors, int position) {
		ShowPermittedAuthorsCommand showPermittedAuthorsCommand
				= new ShowPermittedAuthorsCommand(authors, position);
		g.a(showPermittedAuthorsCommand)
				.a(g.a_5, showPermittedAuthorsCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showPermittedAuthors(authors, position);
		}

		g.a(showPermittedAuthorsCommand)
				.b(g.a_5, showPermittedAuthorsCommand);
	}

	/**
	 * ShowPaginationLoadingCommand and HidePaginationLoadingCommand both pass r.d.a.o.d.c to
	 * super.
	 */
	@Override
	public void showPaginationLoading() {
		ShowPaginationLoadingCommand showPaginationLoadingCommand
				= new ShowPaginationLoadingCommand();
		g.a(showPaginationLoadingCommand)
				.a(g.a_5, showPaginationLoadingCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showPaginationLoading();
		}

		g.a(showPaginationLoadingCommand)
				.b(g.a_5, showPaginationLoadingCommand);
	}

	@Override
	public void hidePaginationLoading() {
		HidePaginationLoadingCommand hidePaginationLoadingCommand
				= new HidePaginationLoadingCommand();
		g.a(hidePaginationLoadingCommand)
				.a(g.a_5, hidePaginationLoadingCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.hidePaginationLoading();
		}

		g.a(hidePaginationLoadingCommand)
				.b(g.a_5, hidePaginationLoadingCommand);
	}

	/**
	 * Builds ShowUploadLoadingCommand. Both upload commands pass r.d.a.o.d.a to super, whereas
	 * both general loading commands pass r.d.a.o.d.c.
	 */
	@Override
	public void showUploadLoading() {
		ShowUploadLoadingCommand showUploadLoadingCommand
				= new ShowUploadLoadingCommand();
		g.a(showUploadLoadingCommand)
				.a(g.a_5, showUploadLoadingCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showUploadLoading();
		}

		g.a(showUploadLoadingCommand)
				.b(g.a_5, showUploadLoadingCommand);
	}

	/**
	 * Takes no data. Its command uses r.d.a.o.d.c, like the other navigate commands in this class.
	 */
	@Override
	public void navigateUp() {
		NavigateUpCommand navigateUpCommand
				= new NavigateUpCommand();
		g.a(navigateUpCommand)
				.a(g.a_5, navigateUpCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.navigateUp();
		}

		g.a(navigateUpCommand)
				.b(g.a_5, navigateUpCommand);
	}

	/**
	 * showReportPostDoneToast and showReportToast are separate methods with separate commands, and
	 * both commands pass r.d.a.o.d.c.
	 */
	@Override
	public void showReportPostDoneToast() {
		ShowReportPostDoneToastCommand showReportPostDoneToastCommand
				= new ShowReportPostDoneToastCommand();
		g.a(showReportPostDoneToastCommand)
				.a(g.a_5, showReportPostDoneToastCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showReportPostDoneToast();
		}

		g.a(showReportPostDoneToastCommand)
				.b(g.a_5, showReportPostDoneToastCommand);
	}

	/**
	 * The four error methods (showNetworkError, showUnknownError, showNotFoundError and showError)
	 * all build commands that pass r.d.a.o.d.a to super.
	 */
	@Override
	public void showNetworkError() {
		ShowNetworkErrorCommand showNetworkErrorCommand
				= new ShowNetworkErrorCommand();
		g.a(showNetworkErrorCommand)
				.a(g.a_5, showNetworkErrorCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showNetworkError();
		}

		g.a(showNetworkErrorCommand)
				.b(g.a_5, showNetworkErrorCommand);
	}

	@Override
	public void showUnknownError() {
		ShowUnknownErrorCommand showUnknownErrorCommand
				= new ShowUnknownErrorCommand();
		g.a(showUnknownErrorCommand)
				.a(g.a_5, showUnknownErrorCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showUnknownError();
		}

		g.a(showUnknownErrorCommand)
				.b(g.a_5, showUnknownErrorCommand);
	}

	@Override
	public void showNotFoundError() {
		ShowNotFoundErrorCommand showNotFoundErrorCommand
				= new ShowNotFoundErrorCommand();
		g.a(showNotFoundErrorCommand)
				.a(g.a_5, showNotFoundErrorCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showNotFoundError();
		}

		g.a(showNotFoundErrorCommand)
				.b(g.a_5, showNotFoundErrorCommand);
	}

	/**
	 * message is forwarded as given, null included, both to each view and into ShowErrorCommand.
	 */
	@Override
	public void showError(String message) {
		ShowErrorCommand showErrorCommand
				= new ShowErrorCommand(message);
		g.a(showErrorCommand)
				.a(g.a_5, showErrorCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showError(message);
		}

		g.a(showErrorCommand)
				.b(g.a_5, showErrorCommand);
	}

	/**
	 * Takes no arguments, so its command replays a bare showProfile() call.
	 */
	@Override
	public void showProfile() {
		ShowProfileCommand showProfileCommand
				= new ShowProfileCommand();
		g.a(showProfileCommand)
				.a(g.a_5, showProfileCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showProfile();
		}

		g.a(showProfileCommand)
				.b(g.a_5, showProfileCommand);
	}

	/**
	 * page is an Integer and is never unboxed here, so a null page reaches each view and
	 * ShowPostsCommand unchanged.
	 */
	@Override
	public void showPosts(List<Post> posts, Integer page) {
		ShowPostsCommand showPostsCommand
				= new ShowPostsCommand(posts, page);
		g.a(showPostsCommand)
				.a(g.a_5, showPostsCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showPosts(posts, page);
		}

		g.a(showPostsCommand)
				.b(g.a_5, showPostsCommand);
	}

	/**
	 * showLoading and hideLoading use r.d.a.o.d.c, the same class as the pagination loading pair.
	 */
	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand
				= new ShowLoadingCommand();
		g.a(showLoadingCommand)
				.a(g.a_5, showLoadingCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showLoading();
		}

		g.a(showLoadingCommand)
				.b(g.a_5, showLoadingCommand);
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand
				= new HideLoadingCommand();
		g.a(hideLoadingCommand)
				.a(g.a_5, hideLoadingCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.hideLoading();
		}

		g.a(hideLoadingCommand)
				.b(g.a_5, hideLoadingCommand);
	}

	@Override
	public void showReportToast() {
		ShowReportToastCommand showReportToastCommand
				= new ShowReportToastCommand();
		g.a(showReportToastCommand)
				.a(g.a_5, showReportToastCommand);

		if (x()) {
			return;
		}

		for (PostDetailView view : h) {
			view.showReportToast();
		}

		g.a(showReportToastCommand)
				.b(g.a_5, showReportToastCommand);
	}

	/**
	 * Replays navigateUp. a(view) casts its argument to PostDetailView, so a view of another type
	 * throws ClassCastException.
	 */
	public class NavigateUpCommand extends r.d.a.o.b {
		public NavigateUpCommand() {
			super("navigateUp", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).navigateUp();
		}
	}

	public class HidePaginationLoadingCommand extends r.d.a.o.b {
		public HidePaginationLoadingCommand() {
			super("hidePaginationLoading", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).hidePaginationLoading();
		}
	}

	/**
	 * Non-static inner class, so each instance also keeps a reference to the enclosing
	 * PostDetailViewImpl. authors and position are final and set once in the constructor.
	 */
	public class ShowPermittedAuthorsCommand extends r.d.a.o.b {
		public final List<Author> authors;
		public final int position;

		public ShowPermittedAuthorsCommand(List<Author> authors, int position) {
			super("showPermittedAuthors", r.d.a.o.d.a.class);
			this.authors = authors;
			this.position = position;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showPermittedAuthors(authors, position);
		}
	}

	public class ShowPaginationLoadingCommand extends r.d.a.o.b {
		public ShowPaginationLoadingCommand() {
			super("showPaginationLoading", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showPaginationLoading();
		}
	}

	public class ShowUploadLoadingCommand extends r.d.a.o.b {
		public ShowUploadLoadingCommand() {
			super("showUploadLoading", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showUploadLoading();
		}
	}

	/**
	 * Replays hideUploadLoading. It carries no fields, so every instance behaves the same and only
	 * its identity differs.
	 */
	public class HideUploadLoadingCommand extends r.d.a.o.b {
		public HideUploadLoadingCommand() {
			super("hideUploadLoading", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).hideUploadLoading();
		}
	}

	public class NavigateToLoginCommand extends r.d.a.o.b {
		public NavigateToLoginCommand() {
			super("navigateToLogin", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).navigateToLogin();
		}
	}

	public class ShowReportPostDoneToastCommand extends r.d.a.o.b {
		public ShowReportPostDoneToastCommand() {
			super("showReportPostDoneToast", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showReportPostDoneToast();
		}
	}

	/**
	 * Tagged "showMainInfo" but replays showImage, the method that creates it.
	 */
	public class ShowMainInfoCommand extends r.d.a.o.b {
		public final AuthorProfile mainInfo;

		public ShowMainInfoCommand(AuthorProfile mainInfo) {
			super("showMainInfo", r.d.a.o.d.a.class);
			this.mainInfo = mainInfo;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showImage(mainInfo);
		}
	}

	/**
	 * Tagged "navigateToSetting" but replays showAuthor with the stored Author.
	 */
	public class NavigateToSettingCommand extends r.d.a.o.b {
		public final Author item;

		public NavigateToSettingCommand(Author item) {
			super("navigateToSetting", r.d.a.o.d.c.class);
			this.item = item;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showAuthor(item);
		}
	}

	public class NavigateToEditPostCommand extends r.d.a.o.b {
		public final Post post;

		public NavigateToEditPostCommand(Post post) {
			super("navigateToEditPost", r.d.a.o.d.c.class);
			this.post = post;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).navigateToEditPost(post);
		}
	}

	/**
	 * Holds page as an Integer, matching showPosts, so a null page survives the round trip.
	 */
	public class ShowPostsCommand extends r.d.a.o.b {
		public final List<Post> posts;
		public final Integer page;

		public ShowPostsCommand(List<Post> posts, Integer page) {
			super("showPosts", r.d.a.o.d.a.class);
			this.posts = posts;
			this.page = page;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showPosts(posts, page);
		}
	}

	/**
	 * Keeps mediaList by reference, and position as an int copied at construction.
	 */
	public class ShowMediaCommand extends r.d.a.o.b {
		public final List<Media> mediaList;
		public final int position;

		public ShowMediaCommand(List<Media> mediaList, int position) {
			super("showMedia", r.d.a.o.d.a.class);
			this.mediaList = mediaList;
			this.position = position;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showMedia(mediaList, position);
		}
	}

	/**
	 * Stores tags and position exactly as they were passed to showTags.
	 */
	public class ShowTagsCommand extends r.d.a.o.b {
		public final List<Tag> tags;
		public final int position;

		public ShowTagsCommand(List<Tag> tags, int position) {
			super("showTags", r.d.a.o.d.a.class);
			this.tags = tags;
			this.position = position;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showTags(tags, position);
		}
	}

	/**
	 * Passes the tag "showLoading" and r.d.a.o.d.c to super. a(view) replays showLoading with
	 * nothing stored.
	 */
	public class ShowLoadingCommand extends r.d.a.o.b {
		public ShowLoadingCommand() {
			super("showLoading", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showLoading();
		}
	}

	public class HideLoadingCommand extends r.d.a.o.b {
		public HideLoadingCommand() {
			super("hideLoading", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).hideLoading();
		}
	}

	public class ShowReportToastCommand extends r.d.a.o.b {
		public ShowReportToastCommand() {
			super("showReportToast", r.d.a.o.d.c.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showReportToast();
		}
	}

	/**
	 * Uses r.d.a.o.d.a, unlike the loading commands, and stores nothing.
	 */
	public class ShowProfileCommand extends r.d.a.o.b {
		public ShowProfileCommand() {
			super("showProfile", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showProfile();
		}
	}

	/**
	 * message is the only state, and a replay passes it back to showError.
	 */
	public class ShowErrorCommand extends r.d.a.o.b {
		public final String message;

		public ShowErrorCommand(String message) {
			super("showError", r.d.a.o.d.a.class);
			this.message = message;
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showError(message);
		}
	}

	public class ShowNotFoundErrorCommand extends r.d.a.o.b {
		public ShowNotFoundErrorCommand() {
			super("showNotFoundError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showNotFoundError();
		}
	}

	public class ShowUnknownErrorCommand extends r.d.a.o.b {
		public ShowUnknownErrorCommand() {
			super("showUnknownError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showUnknownError();
		}
	}

	/**
	 * Last of the argument-free error commands. Like the others, it replays its call with no
	 * stored state.
	 */
	public class ShowNetworkErrorCommand extends r.d.a.o.b {
		public ShowNetworkErrorCommand() {
			super("showNetworkError", r.d.a.o.d.a.class);
		}

		@Override
		public void a(r.d.a.i view) {
			((PostDetailView) view).showNetworkError();
		}
	}
}
