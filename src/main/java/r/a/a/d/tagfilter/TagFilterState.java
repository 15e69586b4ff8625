/*
 * Mutable filter state in which the query starts as an empty string, the tag list starts empty,
 * and tagSelector stays null until assigned.
 */
package r.a.a.d.tagfilter;

import app.tag.list.TagsList;

import com.valravel.domain.model.tags.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Контейнер состояния фильтрации тегов
 */
public final class TagFilterState {
    public String query = "";
    public List<Tag> tags = new ArrayList<>();
    public TagsList tagSelector;
}
