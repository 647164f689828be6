package com.telrerix.app;

/**
 * A favourite text pair sent by a page; stored as JSON by Gson under "favoritePairs".
 */
public class FavPair {
    /**
     * The field names are the JSON keys Gson writes, so renaming a field stops saved favourites
     * from being read back.
     */
    private final String originalText;
    private final String translatedText;

    public FavPair(String originalText, String translatedText) {
        this.originalText = originalText;
        this.translatedText = translatedText;
    }

    public String getOriginalText() {
        return originalText;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
