/*
 * Static helpers: one reports whether a NestedScrollView clips its content to its padding; the
 * other assigns an EditorInfo the content MIME types it accepts.
 */
package androidx.core.widget;

import android.view.inputmethod.EditorInfo;

public final class ListViewCompat$$ExternalSyntheticApiModelOutline0 {
    public static boolean m(NestedScrollView view) {
        return view.getClipToPadding();
    }

    public static void m(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
