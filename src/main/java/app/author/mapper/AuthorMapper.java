/*
 * Converts author responses from the network layer into domain Author objects, filling absent
 * optional fields with fixed defaults. The picture and cover go through toMedia, and each
 * string-coded enum field goes through enumOrDefault, so unexpected server values never fail the
 * mapping. The class holds no state, so its single shared instance can be used from anywhere.
 */
package app.author.mapper;

import com.valravel.data.model.response.authors.AuthorResponse;
import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.domain.model.Counters;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorRole;
import com.valravel.domain.model.author.SubscriptionStatus;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.domain.repository.poster.PosterType;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorMapper {

    public static final AuthorMapper instance = new AuthorMapper();

    /**
     * Requires a non-null source; id, name, canonicalName, slug and url are copied as they are,
     * even when null. Absent wrappers get defaults: rating 0, the five flags false, description ""
     * and position 0. Absent counters, picture or cover stay null. Example: type "user" becomes
     * "USER" and maps to PosterType.USER; a null type or one matching no constant also gives USER.
     */
    public final Author toAuthor(final AuthorResponse source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new Author(
            source.id,
            source.type != null ?
                enumOrDefault(PosterType.class, source.type, PosterType.USER) :
                PosterType.USER,
            source.name,
            source.canonicalName,
            source.slug,
            source.counters != null ?
                new Counters(source.counters.followers, source.counters.subscriptions, source.counters.posts,
                    source.counters.comments, source.counters.likes, source.counters.dislikes) :
                null,
            source.rating != null ? source.rating : 0,
            source.promoted != null ? source.promoted : false,
            source.verified != null ? source.verified : false,
            source.isOnline != null ? source.isOnline : false,
            source.subscription != null ?
                enumOrDefault(SubscriptionStatus.class, source.subscription, SubscriptionStatus.NOT_AVAILABLE) :
                SubscriptionStatus.NOT_AVAILABLE,
            source.role != null ? enumOrDefault(AuthorRole.class, source.role, AuthorRole.NONE) : AuthorRole.NONE,
            source.isAssigned != null ? source.isAssigned : false,
            source.isMuted != null ? source.isMuted : false,
            source.isBlocked != null ? source.isBlocked : false,
            source.description != null ? source.description : "",
            source.picture != null ? toMedia(source.picture) : null,
            source.url,
            source.cover != null ? toMedia(source.cover) : null,
            source.position != null ? source.position : 0
        );
    }

    /**
     * Copies the media fields one to one, except type (null or unmatched gives UNKNOWN) and size
     * (null gives 0L).
     */
    private static Media toMedia(final MediaResponse source) {
        return new Media(
            source.id,
            source.mimeType,
            source.type != null ? enumOrDefault(MediaType.class, source.type, MediaType.UNKNOWN) : MediaType.UNKNOWN,
            source.link,
            source.width,
            source.height,
            source.thumbnailBig,
            source.thumbnailMedium,
            source.thumbnailSmall,
            source.size != null ? source.size : 0L
        );
    }

    // Matches the upper-cased value against the enum constants; unknown values fall back to the default.
    private static <E extends Enum<E>> E enumOrDefault(final Class<E> type, final String value, final E defaultValue) {
        try {
            // Locale.US keeps upper-casing independent of the device locale, so letters such as
            // "i" map to "I" in every locale. A null value would throw NullPointerException here,
            // which is not caught, so callers check for null first.
            return Enum.valueOf(type, value.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            // Enum.valueOf throws IllegalArgumentException when no constant has that exact name,
            // and that case is mapped to the default.
            return defaultValue;
        }
    }

}
