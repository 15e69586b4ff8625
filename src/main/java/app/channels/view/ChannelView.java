/*
 * Declares what a channel screen can be told: a series list, field errors for the name, short name
 * and description, the result of an update, and loading state.
 */
package app.channels.view;

import app.base.view.NavigableErrorView;
import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.domain.model.channels.Series;

import java.util.List;

/**
 * ChannelViewState's navigation methods and its general error methods come from NavigableErrorView
 * or its supertypes, not from this interface.
 */
public interface ChannelView extends NavigableErrorView {

void showSeries(List<Series> series);

void showChannelNameError(String message);
/**
 * ChannelViewState stores and forwards this String under the name message.
 */
void showChannelShortNameError(String shortName);
void showChannelDescriptionError(String description);
void channelUpdated(ChannelDetails channelDetails, AuthorGeneralInfo generalInfo);

void showLoading();
void hideLoading();

void showSeriesError(String message);
}
