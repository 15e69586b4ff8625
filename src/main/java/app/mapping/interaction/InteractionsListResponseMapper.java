/*
 * Turns a paged interactions response into an InteractionPage. Each item's author goes through
 * AuthorMapper, and its optional target, including the target's optional media, is converted
 * inline. The media conversion repeats the rules of MediaResponseMapper.toMedia (case-insensitive
 * type lookup with an UNKNOWN fallback, null size as 0), so a change to media mapping has to be
 * made in both places. Paging fields are copied unchanged, and the response's count becomes the
 * page limit.
 */
package app.mapping.interaction;

import com.valravel.data.model.response.authors.AuthorResponse;
import com.valravel.data.model.response.interactions.InteractionResponse;
import com.valravel.data.model.response.interactions.InteractionTargetResponse;
import com.valravel.data.model.response.interactions.InteractionsListResponse;
import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.interaction2.Interaction;
import app.interaction2.InteractionPage;
import app.interaction2.InteractionTarget;
import app.author.mapper.AuthorMapper;
import kotlin.collections.CollectionsKt;

public final class InteractionsListResponseMapper {

    public final static InteractionsListResponseMapper INSTANCE = new InteractionsListResponseMapper();

    public final InteractionPage toInteractionsList(InteractionsListResponse source) {
        int id;
        String type;
        {
            // items is iterated directly, so it must be non-null; the output keeps the response
            // order.
            Iterable<InteractionResponse> items = source.items;
            ArrayList uiItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (InteractionResponse it : items) {
                id = it.id;
                type = it.type;
                String message = it.message;
                String subMessage = it.subMessage;
                AuthorMapper am = AuthorMapper.instance;
                AuthorResponse authorResponse = it.author;
                // The author is handed to AuthorMapper as it is, with no null check here.
                Author author = am.toAuthor(authorResponse);
                InteractionTarget interactionTarget;

                InteractionTargetResponse target = it.target;
                // A missing target gives an interaction with a null target, and a target without
                // media gives null media.
                if (target != null) {
                    String slug = target.slug;
                    String link = target.link;
                    Media mr2;

                    MediaResponse media = target.media;
                    if (media != null) {
                        int id2 = media.id;
                        String mimeType = media.mimeType;
                        String type2 = media.type;
                        MediaType t = MediaType.UNKNOWN;
                        if (type2 != null) {
                            MediaType t2 = null;
                            try {
                                Locale locale = Locale.US;
                                // Locale.US keeps upper-casing independent of the device locale,
                                // so that, for instance, "i" always becomes "I" and valueOf can
                                // match the enum constant names.
                                String upperCase = type2.toUpperCase(locale);
                                t2 = MediaType.valueOf(upperCase);
                            } catch (IllegalArgumentException e) {
                                // unrecognised type names fall back to UNKNOWN
                            }

                            // valueOf either returns a constant or throws, so t2 is null only
                            // after a failed lookup, in which case the UNKNOWN default is kept.
                            if (t2 == null) {
                                t2 = t;
                            }
                            t = t2;
                        }

                        String link2 = media.link;
                        float width = media.width;
                        float height = media.height;
                        String thumbnailBig = media.thumbnailBig;
                        String thumbnailMedium = media.thumbnailMedium;
                        String thumbnailSmall = media.thumbnailSmall;
                        Long size = media.size;
                        // A missing size is recorded as 0.
                        long sizeValue = size != null ? size : 0;
                        mr2 = new Media(id2, mimeType, t, link2, width, height,
                                thumbnailBig, thumbnailMedium, thumbnailSmall, sizeValue);
                    } else {
                        mr2 = null;
                    }

                    interactionTarget = new InteractionTarget(slug, link, mr2);
                } else {
                    interactionTarget = null;
                }

                String createdAt = it.createdAt;

                Interaction uiItem = new Interaction(id, type, message, subMessage, author,
                        interactionTarget, createdAt);

                uiItems.add(uiItem);
            }
            List uiItems2 = uiItems;

            int currentPage = source.currentPage;
            int lastPage = source.lastPage;
            int total = source.total;
            // The response's count is what the page stores as its limit.
            int limit = source.count;

            return new InteractionPage(uiItems2, currentPage, lastPage, total, limit);
        }
    }
}
