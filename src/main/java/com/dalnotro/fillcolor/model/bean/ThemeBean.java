/*
 * Holds the theme list that Gson reads from JSON, where the keys themes, n and c map onto the
 * fields by name.
 */
package com.dalnotro.fillcolor.model.bean;

import java.util.List;

/**
 * The themes the app ships, filled by Gson from the asset themes.json.
 */
public class ThemeBean {
    /**
     * Stays null when the JSON has no themes key.
     */
    private List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }

    /**
     * Static, so Gson can create entries without an outer ThemeBean.
     */
    public static class Theme {
        /**
         * The theme's name.
         */
        private String n;
        /**
         * -1 marks the secret garden.
         */
        private int    c;

        public String getN() {
            return n;
        }

        public int getC() {
            // Stays 0 when an entry has no c key.
            return c;
        }
    }
}
