/*
 * Holds tag list state: a search query that starts empty, the loaded tags, and the current
 * TagsList filter.
 */
package app.tags;

import java.util.ArrayList;
import java.util.List;

import com.valravel.domain.model.tags.Tag;

import app.tag.list.TagsList;

public final class TagsState {
    public String query = "";
    public List<Tag> tags = new ArrayList();
    public TagsList tagFilter;
}
