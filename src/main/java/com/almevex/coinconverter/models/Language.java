/*
 * Plain data holder for one language entry: a display name, an English name and a locale string,
 * set and read through accessors with no checks.
 */
package com.almevex.coinconverter.models;

public class Language {
    private String language;
    private String languageEng;
    private String locale;

    public String getLanguage() {
        return language;
    }

    public String getLanguageEng() {
        return languageEng;
    }

    public String getLocale() {
        return locale;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageEng(String languageEng) {
        this.languageEng = languageEng;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
