package br.com.dalvevo.posthaus.site.models.view;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

/**
 * A category list section header with an icon path and title; as a ParentListItem it can expand to
 * children.
 */
public interface CategoryListSectionHeaderModel extends ParentListItem {

    String getIconPath();

    String getTitle();

}
