package com.dallevan.model;

/**
 * A row of the side menu: its title and icon resource.
 */
public class MenuData {

    private final String menuTitle;
    private final int menuImage;

    public MenuData(String menuTitle, int menuImage) {
        this.menuTitle = menuTitle;
        this.menuImage = menuImage;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public int getMenuImage() {
        return menuImage;
    }
}
