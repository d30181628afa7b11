/*
 * Static helpers that write a Notification's fields directly: one overload of m stores the
 * heads-up content view, the other stores the audio attributes, replacing whatever value the field
 * held.
 */
package androidx.core.app;

import android.app.Notification;
import android.media.AudioAttributes;
import android.widget.RemoteViews;

public final class BundleCompat$$ExternalSyntheticApiModelOutline0 {
    public static void m(Notification notification, RemoteViews contentView) {
        notification.headsUpContentView = contentView;
    }

    public static void m(Notification notification, AudioAttributes audioAttributes) {
        notification.audioAttributes = audioAttributes;
    }
}
