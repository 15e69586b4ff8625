/*
 * Builds an AuthorProfile from a profile response. Author, general info and media are handed to
 * their own mappers, and the tag page is built inline. The details come from whichever of user,
 * channel or logbook is present, checked in that order. A response with none of them is rejected
 * with an exception.
 */
package app.author.mapper;

import com.valravel.data.model.response.authors.AuthorProfileResponse;
import com.valravel.data.model.response.tags.TagResponse;
import com.valravel.data.model.response.tags.TagsListResponse;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorDetails;
import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.tags.Tag;

import java.util.ArrayList;

import app.author.AuthorProfile;
import app.media.list.MediaList;
import app.mapping.media.MediaListResponseMapper;
import app.tag.list.TagsList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorProfileMapper {

    public static final AuthorProfileMapper instance = new AuthorProfileMapper();

    public final AuthorProfile toAuthorProfile(final AuthorProfileResponse source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Author author = AuthorMapper.instance.toAuthor(source.author);
        AuthorGeneralInfo generalInfo = AuthorInfoMapper.instance.toAuthorGeneralInfo(source.generalInfo);
        // If more than one variant is set, the first one wins: user over channel, and channel over
        // logbook.
        AuthorDetails details = source.user != null ?
                              AuthorDetailsMapper.instance.toUserDetails(source.user) :
                              source.channel != null ?
                              AuthorDetailsMapper.instance.toChannelDetails(source.channel) :
                              source.logbook != null ?
                              AuthorDetailsMapper.instance.toLogbookDetails(source.logbook) :
                              null;
        // Fails the whole mapping rather than returning a profile without details.
        if (details == null)
            throw new IllegalArgumentException("Unknown poster type");
        TagsListResponse tagsResponse = source.tags;
        // tags and its items must be non-null. collectionSizeOrDefault uses the collection size as
        // the initial capacity, so nothing is reallocated while filling.
        ArrayList<Tag> tagItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagsResponse.items, 10));
        for (TagResponse tagResponse : tagsResponse.items) {
            tagItems.add(new Tag(tagResponse.id, tagResponse.name, tagResponse.postsCount));
        }
        // Paging values are copied unchanged, and the tags keep the response order.
        TagsList tags = new TagsList(tagItems, tagsResponse.currentPage, tagsResponse.lastPage, tagsResponse.total,
                tagsResponse.count);
        MediaList media = MediaListResponseMapper.INSTANCE.toPagedMediaList(source.media);
        return new AuthorProfile(author, generalInfo, details, tags, media);
    }

}
