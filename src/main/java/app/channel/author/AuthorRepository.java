package app.channel.author;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorsList;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.domain.model.channels.Series;

import java.util.List;

import k0.e;
import k0.i.c;

public interface AuthorRepository {

    Object loadChannelDetails(String slug, c<? super ChannelDetails> continuation);

    /**
     * method and orderBy are free-form strings; the interface fixes no allowed values for them.
     */
    Object loadAuthors(String method, int page, String orderBy, c<? super AuthorsList> continuation);

    Object loadSeries(c<? super List<Series>> continuation);

    Object loadFeaturedSeries(c<? super List<Series>> continuation);

    Object searchAuthors(String query, String method, c<? super List<Author>> continuation);

    /**
     * The second string is named table here and media in unsubscribeAuthor; keep argument order as
     * declared.
     */
    Object subscribeAuthor(String query, String table, c<? super e> continuation);

    Object unsubscribeAuthor(String query, String media, c<? super e> continuation);

    Object followAuthor(String slug, String table, c<? super e> continuation);

    Object unfollowAuthor(String slug, c<? super e> continuation);

    Object followChannel(String query, c<? super e> continuation);

    Object saveSeries(List<Series> series, c<? super e> continuation);
}
