package com.alsavio.audioplayer.model;

/**
 * Custom metadata keys shared by music sources.
 */
public interface MusicProviderSource {

    /**
     * Custom MediaMetadataCompat keys that mark an item's cache directory, jingles and radio
     * items.
     */
    String CUSTOM_METADATA_CACHE_DIR = "__CACHE_DIR__";
    String CUSTOM_IS_JINGLE = "__IS_JINGLE__";
    String CUSTOM_IS_RADIO = "__IS_RADIO__";

}
