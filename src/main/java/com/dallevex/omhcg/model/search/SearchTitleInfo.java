/*
 * Label for a search tab or heading, holding its text and whether it is selected.
 */
package com.dallevex.omhcg.model.search;

public class SearchTitleInfo {
    private String text;
    /**
     * Stored boxed; the constructor autoboxes a primitive, so it starts non-null, but setSelected
     * accepts null.
     */
    private Boolean selected;

    public SearchTitleInfo(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
