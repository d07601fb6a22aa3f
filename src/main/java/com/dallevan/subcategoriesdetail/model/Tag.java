package com.dallevan.subcategoriesdetail.model;

/**
 * One chip in the tag row of the sub-category detail screen: the category (or shorts section)
 * id, its title, and whether it is the selected chip.
 */
public class Tag {
    private String id;
    private String name;
    private boolean selectedIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(boolean selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
