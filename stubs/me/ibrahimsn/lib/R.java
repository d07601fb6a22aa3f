// Stand-in for SmoothBottomBar's generated R: the one id the app names, the search text field of appcompat's SearchView.
package me.ibrahimsn.lib;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int search_src_text = androidx.appcompat.R.id.search_src_text;
    }
}
