package app.channel.author;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorsList;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.domain.model.channels.Series;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthorRepository {

    Object loadChannelDetails(String slug, Continuation<? super ChannelDetails> continuation);

    /**
     * method and orderBy are free-form strings; the interface fixes no allowed values for them.
     */
    Object loadAuthors(String method, int page, String orderBy, Continuation<? super AuthorsList> continuation);

    Object loadSeries(Continuation<? super List<Series>> continuation);

    Object loadFeaturedSeries(Continuation<? super List<Series>> continuation);

    Object searchAuthors(String query, String method, Continuation<? super List<Author>> continuation);

    /**
     * The second string is named table here and media in unsubscribeAuthor; keep argument order as
     * declared.
     */
    Object subscribeAuthor(String query, String table, Continuation<? super Unit> continuation);

    Object unsubscribeAuthor(String query, String media, Continuation<? super Unit> continuation);

    Object followAuthor(String slug, String table, Continuation<? super Unit> continuation);

    Object unfollowAuthor(String slug, Continuation<? super Unit> continuation);

    Object followChannel(String query, Continuation<? super Unit> continuation);

    Object saveSeries(List<Series> series, Continuation<? super Unit> continuation);
}
