/*
 * Converts three kinds of author-related response objects (channel, user and logbook details) into
 * their domain counterparts through a shared singleton that keeps no state between calls. Each
 * method copies scalar fields across and turns nested optional responses into domain objects only
 * when they are present, leaving null otherwise. Media entries are converted the same way in every
 * place: the type string is upper-cased in Locale.US and matched to a MediaType constant, falling
 * back to UNKNOWN, and a missing size becomes 0. Handbook models are handed to
 * HandbookModelMapper, and everything else is built inline.
 */
package app.author.mapper;

import com.valravel.data.model.response.authors.ChannelDetailsResponse;
import com.valravel.data.model.response.authors.LogbookDetailsResponse;
import com.valravel.data.model.response.authors.UserDetailsResponse;
import com.valravel.data.model.response.common.CityResponse;
import com.valravel.data.model.response.common.RegionResponse;
import com.valravel.data.model.response.handbook.HandbookGenerationResponse;
import com.valravel.data.model.response.handbook.HandbookModelResponse;
import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.data.model.response.users.CountryResponse;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.domain.model.author.LogbookDetails;
import com.valravel.domain.model.author.UserDetails;
import com.valravel.domain.model.common.City;
import com.valravel.domain.model.common.Region;
import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.domain.model.users.Country;

import java.util.Locale;

import app.mapping.handbook.HandbookModelMapper;
import app.handbook.HandbookGeneration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mapping from a response object to a domain object.
 */
public final class AuthorDetailsMapper {
  /**
   * Shared singleton; the mapper has no instance fields, so one instance serves all callers.
   */
  public final static AuthorDetailsMapper instance = new AuthorDetailsMapper();

  /**
   * Map from the [source] response object to a domain a [ChannelDetails] object.
   *
   * @param source a response object
   * @return the domain representation of that object
   */
  public final ChannelDetails toChannelDetails(ChannelDetailsResponse source) {
    // Rejects a null source up front, before any field is read.
    Intrinsics.checkNotNullParameter(source, "source");
    String name = source.name;
    String slug = source.slug;
    int staffCount = source.staffCount;
    Media picture = null;
    // The picture is optional; when it is absent the channel gets a null picture rather than a
    // placeholder Media.
    MediaResponse newContext = source.picture;
    if (newContext != null) {
      int id = newContext.id;
      String mimeType = newContext.mimeType;
      MediaType type = null;
      String string = newContext.type;
      // A missing type string maps straight to UNKNOWN without attempting a lookup.
      if (string == null) {
        type = MediaType.UNKNOWN;
      } else {
        try {
          // Upper-casing under Locale.US keeps the result independent of the device locale, whose
          // own case rules (for example the Turkish dotted and dotless i) could yield a string
          // that no enum constant name matches.
          Locale locale = Locale.US;
          Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
          String upperCase = string.toUpperCase(locale);
          Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
          // valueOf needs an exact constant name: "image" becomes "IMAGE" and resolves only if
          // MediaType declares that name; anything else throws and is caught below.
          type = MediaType.valueOf(upperCase);
        } catch (IllegalArgumentException illegalArgumentException) {
          // An unrecognised type string degrades to UNKNOWN instead of failing the whole mapping.
          type = MediaType.UNKNOWN;
        }
      }
      MediaType type1 = type;
      String link = newContext.link;
      float width = newContext.width;
      float height = newContext.height;
      String thumbnailBig = newContext.thumbnailBig;
      String thumbnailMedium = newContext.thumbnailMedium;
      String thumbnaiSmall = newContext.thumbnailSmall;
      Long size = newContext.size;
      // A null size is stored as 0, so the resulting Media always has a numeric size; for example
      // size null gives 0L, while size 2048 stays 2048.
      picture = new Media(id, mimeType, type1, link, width, height, thumbnailBig, thumbnailMedium, thumbnaiSmall, size != null ? size : 0L);
    }
    // The series value is passed through unchanged.
    return new ChannelDetails(name, slug, staffCount, picture, source.series);
  }

  /**
   * Map from the [source] response object to a domain a [UserDetails] object.
   *
   * @param source a response object
   * @return the domain representation of that object
   */
  public final UserDetails toUserDetails(UserDetailsResponse source) {
    // Rejects a null source before any field is read.
    Intrinsics.checkNotNullParameter(source, "source");
    String name = source.name;
    String slug = source.slug;
    // The response fields firstname and surname feed firstName and lastName.
    String firstName = source.firstname;
    String lastName = source.surname;
    String gender = source.gender;
    Country country = null;
    // The country is optional and carries its own optional picture; each level stays null when its
    // response is absent.
    CountryResponse newContext = source.country;
    if (newContext != null) {
      int id = newContext.id;
      String title = newContext.title;
      String code = newContext.code;
      Media picture = null;
      MediaResponse newContext2 = newContext.picture;
      // Same media conversion as elsewhere in this class: a Locale.US upper-cased type lookup with
      // an UNKNOWN fallback, and a size that defaults to 0.
      if (newContext2 != null) {
        int id2 = newContext2.id;
        String mimeType = newContext2.mimeType;
        MediaType type = null;
        String string = newContext2.type;
        if (string == null) {
          type = MediaType.UNKNOWN;
        } else {
          try {
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            String upperCase = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            type = MediaType.valueOf(upperCase);
          } catch (IllegalArgumentException illegalArgumentException) {
            type = MediaType.UNKNOWN;
          }
        }

        String link = newContext2.link;
        float width = newContext2.width;
        float height = newContext2.height;
        String thumbnailBig = newContext2.thumbnailBig;
        String thumbnailMedium = newContext2.thumbnailMedium;
        String thumbnaiSmall = newContext2.thumbnailSmall;
        Long size = newContext2.size;
        picture = new Media(id2, mimeType, type, link, width, height, thumbnailBig, thumbnailMedium, thumbnaiSmall, size != null ? size : 0L);
      }
      // The country's picture may be null here even when the country itself is present.
      country = new Country(id, title, code, picture);
    }
    String birthDate = source.birthDate;

    // Although it shares its name with the nested variable above, this holds the user's own
    // converted picture, which is separate from the country picture.
    Media newContext2 = null;
    MediaResponse picture = source.picture;
    if (picture != null) {

      int id = picture.id;
      String mimeType = picture.mimeType;
      MediaType type = null;
      String string = picture.type;
      if (string == null) {
        type = MediaType.UNKNOWN;
      } else {
        try {
          Locale locale = Locale.US;
          Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
          String upperCase = string.toUpperCase(locale);
          Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
          type = MediaType.valueOf(upperCase);
        } catch (IllegalArgumentException illegalArgumentException) {
          type = MediaType.UNKNOWN;
        }
      }

      String link = picture.link;
      float width = picture.width;
      float height = picture.height;
      String thumbnailBig = picture.thumbnailBig;
      String thumbnailMedium = picture.thumbnailMedium;
      String thumbnaiSmall = picture.thumbnailSmall;
      Long size = picture.size;
      newContext2 = new Media(id, mimeType, type, link, width, height, thumbnailBig, thumbnailMedium, thumbnaiSmall, size != null ? size : 0L);
    }

    // Null counters and flags collapse to defaults: unviewedInteractions null gives 0,
    // needChangeProfile null gives false, and points null gives 0 at the constructor call.
    Integer number = source.unviewedInteractions;
    int unviewedInteractions = number != null ? number : 0;
    Boolean changeProfile = source.needChangeProfile;
    boolean needChangeProfile = changeProfile != null ? changeProfile : false;
    Integer points = source.points;
    return new UserDetails(name, slug, firstName, lastName, gender, country, birthDate, newContext2, unviewedInteractions, needChangeProfile, points != null ? points : 0);
  }

  /**
   * Map from the [source] response object to a domain a [LogbookDetails] object.
   *
   * @param source a response object
   * @return the domain representation of that object
   */
  public final LogbookDetails toLogbookDetails(LogbookDetailsResponse source) {
    // Rejects a null source before any field is read.
    Intrinsics.checkNotNullParameter(source, "source");
    String slug = source.slug;
    String ownerSlug = source.ownerSlug;
    String name = source.name;
    int purchaseYear = source.purchaseYear;
    String color = source.color;
    // condition stays a nullable Integer and is passed through without a default, unlike the
    // counters in toUserDetails.
    Integer condition = source.condition;
    String vin = source.vin;
    String bodyStyle = source.bodyStyle;
    int issueYear = source.issueYear;
    String type = source.type;
    float engineDisplacement = source.engineDisplacement;
    String transmission = source.transmission;
    int horsepower = source.horsepower;
    String drivetrain = source.drivetrain;
    String licensePlate = source.licensePlate;
    String createdAt = source.createdAt;
    String updatedAt = source.updatedAt;
    HandbookModel newContext = null;
    HandbookModelResponse model = source.model;
    // The handbook model is converted by HandbookModelMapper only when present; otherwise the
    // logbook gets a null model.
    if (model != null) {
      newContext = HandbookModelMapper.INSTANCE.toModel(model);
    }
    Media picture = null;
    MediaResponse newContext2 = source.picture;
    // The logbook picture uses the same conversion: a Locale.US upper-cased lookup with an UNKNOWN
    // fallback, and a null size becomes 0.
    if (newContext2 != null) {
      int id = newContext2.id;
      String mimeType = newContext2.mimeType;
      MediaType type2 = null;
      String string = newContext2.type;
      if (string == null) {
        type2 = MediaType.UNKNOWN;
      } else {
        try {
          Locale locale = Locale.US;
          Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
          String upperCase = string.toUpperCase(locale);
          Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
          type2 = MediaType.valueOf(upperCase);
        } catch (IllegalArgumentException illegalArgumentException) {
          type2 = MediaType.UNKNOWN;
        }
      }
      MediaType mediaType = type2;
      String link = newContext2.link;
      float width = newContext2.width;
      float height = newContext2.height;
      String thumbnailBig = newContext2.thumbnailBig;
      String thumbnailMedium = newContext2.thumbnailMedium;
      String thumbnaiSmall = newContext2.thumbnailSmall;
      Long size = newContext2.size;
      picture = new Media(id, mimeType, mediaType, link, width, height, thumbnailBig, thumbnailMedium, thumbnaiSmall, size != null ? size : 0L);
    }
    // ownership, like condition, stays nullable and is passed through as is.
    Integer ownership = source.ownership;
    HandbookGeneration generation = null;

    HandbookGenerationResponse newContext3 = source.generation;
    // The generation keeps its year as a nullable Integer; for example, a generation with no year
    // yields a HandbookGeneration whose year is null.
    if (newContext3 != null) {
      int id = newContext3.id;
      String generationName = newContext3.name;
      Integer year = newContext3.year;
      generation = new HandbookGeneration(id, generationName, year);
    }
    Country country = null;
    CountryResponse newContext4 = source.country;
    // The country and its picture follow the same nested optional handling as in toUserDetails.
    if (newContext4 != null) {
      int id = newContext4.id;
      String title = newContext4.title;
      String code = newContext4.code;
      Media countryPicture = null;
      MediaResponse pictureResponse = newContext4.picture;
      if (pictureResponse != null) {
        int pictureId = pictureResponse.id;
        String mimeType = pictureResponse.mimeType;
        MediaType mediaType = null;
        String string = pictureResponse.type;
        if (string == null) {
          mediaType = MediaType.UNKNOWN;
        } else {
          try {
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            String upperCase = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
            mediaType = MediaType.valueOf(upperCase);
          } catch (IllegalArgumentException illegalArgumentException) {
            mediaType = MediaType.UNKNOWN;
          }
        }
        String link = pictureResponse.link;
        float width = pictureResponse.width;
        float height = pictureResponse.height;
        String thumbnailBig = pictureResponse.thumbnailBig;
        String thumbnailMedium = pictureResponse.thumbnailMedium;
        String thumbnaiSmall = pictureResponse.thumbnailSmall;
        Long size = pictureResponse.size;
        countryPicture = new Media(pictureId, mimeType, mediaType, link, width, height, thumbnailBig, thumbnailMedium, thumbnaiSmall, size != null ? size : 0L);
      }
      country = new Country(id, title, code, countryPicture);
    }
    City city = null;
    CityResponse newContext5 = source.city;
    // A city is built only when present; its region is read from the city response and becomes a
    // Region with the same id and name.
    if (newContext5 != null) {
      int id = newContext5.id;
      String cityName = newContext5.name;
      RegionResponse regionResponse = newContext5.region;
      Region region = new Region(regionResponse.id, regionResponse.name);
      city = new City(id, cityName, region);
    }
    // The constructor is positional and many of its arguments share the String type, so changing
    // the order here would swap values without any compile error.
    return new LogbookDetails(slug, ownerSlug, name, purchaseYear, color, condition, vin, bodyStyle, issueYear, type, engineDisplacement, transmission, horsepower, drivetrain, licensePlate, createdAt, updatedAt, newContext, picture, ownership, generation, country, city);
  }


}
