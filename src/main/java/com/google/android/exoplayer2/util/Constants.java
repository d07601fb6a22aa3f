/*
 * Holds a Referer header name and value, and a mutable encryption flag that starts as true.
 */
package com.google.android.exoplayer2.util;

public class Constants {
    public static final String S3_BUCKET_REFERER_KEY = "Referer";
    public static final String S3_BUCKET_REFERER_VALUE = "https://media-site.example/";
    public static Boolean Encryption_Status=true;
}
