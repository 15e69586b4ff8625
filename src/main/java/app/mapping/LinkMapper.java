package app.mapping;

import com.valravel.data.model.response.posts.LinkResponse;
import com.valravel.domain.model.posts.Link;

import kotlin.jvm.internal.Intrinsics;

public final class LinkMapper {

  public static final LinkMapper instance = new LinkMapper();

  /**
   * Map from the [source] response object to a domain a [Link] object.
   *
   * @param source a response object
   * @return the domain representation of that object
   */
  public Link toLink(LinkResponse source) {
    Intrinsics.checkNotNullParameter(source, "source");

    // A plain copy: the response's url becomes the link, and every value is passed on as read,
    // without defaults.
    int id = source.id;
    String link = source.url;
    String image = source.image;
    String title = source.title;
    String description = source.description;

    return new Link(id, link, image, title, description);
  }
}
