// Stand-in for ReactButton's Reaction: a reaction's text, its text colour (#RRGGBB) and its icon drawable.
package com.amrdeveloper.reactbutton;

public class Reaction {
    private final String reactText;
    private final String reactTextColor;
    private final int reactIconId;

    public Reaction(String reactText, String reactTextColor, int reactIconId) {
        this.reactText = reactText;
        this.reactTextColor = reactTextColor;
        this.reactIconId = reactIconId;
    }

    public String getReactText() {
        return reactText;
    }

    public String getReactTextColor() {
        return reactTextColor;
    }

    public int getReactIconId() {
        return reactIconId;
    }
}
