/*
 * Builds a domain Post from a post response in one static call, mapping tags, statistics, post
 * type, authors, the reposted original, content blocks and the optional link. Nested pieces are
 * converted inline, except authors, which go through AuthorMapper, and the original post, which
 * recurses through toPost. Content blocks are dispatched by runtime class, and media inside
 * gallery blocks follow the same type and size rules as MediaResponseMapper. Missing tag, gallery
 * media and audio lists stay null, while a missing read flag or an unmatched post type becomes
 * false or NONE.
 */
package app.mapping.post;

import com.valravel.data.model.response.authors.AuthorResponse;
import com.valravel.data.model.response.media.AudioResponse;
import com.valravel.data.model.response.media.GalleryResponse;
import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.data.model.response.posts.GalleryContentResponse;
import com.valravel.data.model.response.posts.LinkResponse;
import com.valravel.data.model.response.posts.PostContentResponse;
import com.valravel.data.model.response.posts.PostResponse;
import com.valravel.data.model.response.posts.PostStatisticsResponse;
import com.valravel.data.model.response.posts.TextContentResponse;
import com.valravel.data.model.response.tags.TagResponse;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Audio;
import com.valravel.domain.model.media.Gallery;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.domain.model.posts.GalleryContent;
import com.valravel.domain.model.posts.Link;
import com.valravel.domain.model.posts.Post;
import com.valravel.domain.model.posts.PostContent;
import com.valravel.domain.model.posts.PostStatistics;
import com.valravel.domain.model.posts.PostType;
import com.valravel.domain.model.posts.TextContent;
import com.valravel.domain.model.posts.UnknownContent;
import com.valravel.domain.model.tags.Tag;

import java.util.ArrayList;
import java.util.Locale;

import app.author.mapper.AuthorMapper;
import kotlin.collections.CollectionsKt;

/**
 * Has no instance; toPost is static and keeps no state between calls.
 */
public final class PostResponseMapper {

    /**
     * statistics, blocks and each gallery are dereferenced without checks and must be present;
     * tags, channel, original, type, readed, link and the gallery lists may be null.
     */
    public static Post toPost(PostResponse source) {
        int id = source.id;
        String title = source.title;
        String announce = source.announce;
        String generatedAnnounce = source.generatedAnnounce;

        ArrayList<Tag> tags;
        {
            Iterable<TagResponse> items = source.tags;
            ArrayList tags2 = null;
            // Missing tags leave the Post with null tags rather than an empty list.
            if (items != null) {
                ArrayList tagsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (TagResponse tagResponse : items) {
                    int id2 = tagResponse.id;
                    String name = tagResponse.name;
                    int postsCount = tagResponse.postsCount;
                    Tag tag = new Tag(id2, name, postsCount);
                    tagsList.add(tag);
                }
                tags2 = tagsList;
            }
            tags = tags2;
        }

        PostStatisticsResponse statistics = source.statistics;
        int views = statistics.views;
        int likes = statistics.likes;
        int dislikes = statistics.dislikes;
        int rating = statistics.rating;
        int reposts = statistics.reposts;
        // This is the statistics' tag count, an int, not the tag list above.
        int tags2 = statistics.tags;
        int comments = statistics.comments;
        PostStatistics statistics2 = new PostStatistics(views, likes, dislikes, rating, reposts, tags2, comments);

        String slug = source.slug;
        String url = source.url;
        PostType postType = null;
        String type = source.type;
        // the post type is the one whose key equals the response's type
        if (type != null) {
            // A linear scan over every PostType, compared by key; matching is exact and
            // case-sensitive. A type equal to some constant's key yields that constant, and a null
            // or unmatched type falls through to NONE.
            for (PostType candidate : PostType.values()) {
                if (type.equals(candidate.getKey())) {
                    postType = candidate;
                    break;
                }
            }
        }
        if(postType == null) {
            postType = PostType.NONE;
        }

        boolean promoted = source.promoted;
        boolean draft = source.draft;
        boolean canRemove = source.canRemove;
        boolean canUpdate = source.canUpdate;
        boolean hasLike = source.hasLike;
        boolean hasDislike = source.hasDislike;
        String createdAt = source.createdAt;
        boolean hasAdditionalContent = source.hasAdditionalContent;
        AuthorResponse channelResponse = source.channel;
        // Only the channel is null-checked; author and subAuthor are handed to AuthorMapper as
        // they are.
        Author channel = channelResponse != null ? AuthorMapper.instance.toAuthor(channelResponse) : null;
        AuthorResponse authorResponse = source.author;
        Author author = AuthorMapper.instance.toAuthor(authorResponse);
        AuthorResponse subAuthorResponse = source.subAuthor;
        Author subAuthor = AuthorMapper.instance.toAuthor(subAuthorResponse);
        PostResponse original = source.original;
        // A reposted original is mapped by calling toPost again, so the recursion goes as deep as
        // the chain of nested originals in the response.
        Post original2 = original != null ? toPost(original) : null;

        // blocks is read without a null check; one content entry is produced per block, in block
        // order, and each block's own order value is carried along.
        ArrayList content = new ArrayList(CollectionsKt.collectionSizeOrDefault(source.blocks, 10));
        for (PostContentResponse response : source.blocks) {
            PostContent postContent;
            {
                // Dispatch is by runtime class: text and gallery blocks are converted, and
                // anything else becomes UnknownContent, so the content list always holds one entry
                // per block.
                if (response instanceof TextContentResponse) {
                    TextContentResponse response2 = (TextContentResponse) response;
                    int id2 = response2.getId();
                    int order = response2.getOrder();
                    String text = response2.getText();
                    postContent = new TextContent(id2, order, text);
                } else if (response instanceof GalleryContentResponse) {
                    GalleryContentResponse response2 = (GalleryContentResponse) response;

                    int id3 = response2.id;
                    int order = response2.order;
                    GalleryResponse gallery = response2.gallery;
                    Gallery gallery2;
                    ArrayList media;
                    {
                        {
                            // gallery itself is dereferenced, so a gallery block must carry one;
                            // its media and audio lists may each be null.
                            Iterable<MediaResponse> items2 = gallery.media;
                            ArrayList mediaItems;
                            if (items2 != null) {
                                ArrayList mediaList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items2, 10));
                                for (MediaResponse mediaResponse : items2) {
                                    Media uiItem;
                                    {
                                        int id4 = mediaResponse.id;
                                        String mimeType = mediaResponse.mimeType;
                                        String type2 = mediaResponse.type;
                                        // Same rule as MediaResponseMapper.toMedia: the type is
                                        // upper-cased with Locale.US and looked up by constant
                                        // name, giving UNKNOWN for a null type or a name with no
                                        // match.
                                        MediaType mediaType = MediaType.UNKNOWN;
                                        if (type2 != null) {
                                            MediaType t = null;
                                            try {
                                                Locale locale = Locale.US;
                                                String u = type2.toUpperCase(locale);
                                                t = MediaType.valueOf(u);
                                            } catch (IllegalArgumentException e) {
                                                // unrecognised type names fall back to UNKNOWN
                                            }
                                            if (t == null) {
                                                t = mediaType;
                                            }
                                            mediaType = t;
                                        }

                                        String link = mediaResponse.link;
                                        float width = mediaResponse.width;
                                        float height = mediaResponse.height;
                                        String thumbnailBig = mediaResponse.thumbnailBig;
                                        String thumbnailMedium = mediaResponse.thumbnailMedium;
                                        String thumbnailSmall = mediaResponse.thumbnailSmall;
                                        Long size = mediaResponse.size;
                                        // A null size is stored as 0.
                                        long sizeValue = size != null ? size : 0;
                                        uiItem = new Media(id4, mimeType, mediaType, link, width, height,
                                                thumbnailBig, thumbnailMedium, thumbnailSmall, sizeValue);
                                    }
                                    mediaList.add(uiItem);
                                }
                                mediaItems = mediaList;
                            } else {
                                // Missing gallery media stay null in the Gallery rather than
                                // becoming an empty list.
                                mediaItems = null;
                            }
                            media = mediaItems;
                        }

                        ArrayList audios;
                        {
                            {
                                Iterable<AudioResponse> items3 = gallery.audios;
                                ArrayList audioItems;
                                if (items3 != null) {
                                    ArrayList audioList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items3, 10));
                                    for (AudioResponse audioResponse : items3) {
                                        Audio r;
                                        {
                                            int id5 = audioResponse.id;
                                            String mimeType2 = audioResponse.getMimeType();
                                            String type3 = audioResponse.type;
                                            String link2 = audioResponse.link;
                                            long duration = audioResponse.duration;
                                            // Unlike media, the audio type is passed on as the raw
                                            // string, with no enum lookup or default.
                                            r = new Audio(id5, mimeType2, type3, link2, duration);
                                        }
                                        audioList2.add(r);
                                    }
                                    audioItems = audioList2;
                                } else {
                                    audioItems = null;
                                }
                                audios = audioItems;
                            }
                        }

                        // Either list may be null here.
                        gallery2 = new Gallery(media, audios);
                    }

                    postContent = new GalleryContent(id3, order, gallery2);
                } else {
                    postContent = new UnknownContent();
                }

            }
            content.add(postContent);
        }
        boolean originalDeleted = source.originalDeleted;
        Boolean readed = source.readed;
        // A missing read flag means unread.
        boolean isRead = readed != null ? readed : false;
        LinkResponse linkResponse = source.link;

        // Link
        Link link;
        // A link preview is built only when the response has one; otherwise the Post's link is
        // null.
        if (linkResponse != null) {
            int id4 = linkResponse.id;
            String url2 = linkResponse.url;
            String image = linkResponse.image;
            String title2 = linkResponse.title;
            String description = linkResponse.description;
            link = new Link(id4, url2, image, title2, description);
        } else {
            link = null;
        }

        // Argument order must match the Post constructor exactly; neighbouring parameters share
        // types (the boolean flags, the three Author values), so a swap would still compile.
        return new Post(id, title, announce, generatedAnnounce, tags, statistics2,
                slug, url, postType, promoted, draft, canRemove, canUpdate, hasLike, hasDislike,
                createdAt, hasAdditionalContent, channel, author, subAuthor, original2, content,
                originalDeleted, isRead, link);


    }
}
