/*
 * Holds a tag list that starts empty and a TagsList reference that is null until set.
 */
package r.a.a.d.tags;

import app.tag.list.TagsList;

import com.valravel.domain.model.tags.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Контейнер списка тегов
 */
public final class TagListHolder {
    public TagsList tagSelectorRef;
    public List<Tag> tags = new ArrayList<>();
}
