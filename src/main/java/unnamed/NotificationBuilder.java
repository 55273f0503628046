/*
 * Gathers a notification's parts in public fields and an action list, and build copies them into a
 * framework Notification.Builder for the stored channel. Of the notification field, build reads
 * only the icon and the FLAG_ONGOING_EVENT and FLAG_ONLY_ALERT_ONCE bits.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * NotificationCompat.Builder with the fields and members its callers set, built through the
 * framework's Notification.Builder.
 */
public final class NotificationBuilder {
    /** The longest text a notification keeps (NotificationCompat's MAX_CHARSEQUENCE_LENGTH). */
    private static final int MAX_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private final List<Notification.Action> actions = new ArrayList<>();
    /** Holds the small icon (icon) and the flags (addFlag). */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence contentInfo;
    public PendingIntent contentIntent;
    /**
     * Starts true, so the timestamp is shown unless a caller clears it.
     */
    public boolean showWhen = true;
    public String category;
    /**
     * Starts at 0, the value of Notification.VISIBILITY_PRIVATE.
     */
    public int visibility;
    /**
     * With progressMax and progress both 0 and progressIndeterminate false, setProgress shows no
     * progress bar.
     */
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        // Null and short texts come back as given; a 6000-character text comes back as its first
        // 5120 characters.
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void addFlag(int flag) {
        // Flags accumulate by OR, so once added a flag stays set.
        notification.flags |= flag;
    }

    public void setContentText(CharSequence text) {
        contentText = limitLength(text);
    }

    public void addAction(CharSequence title, PendingIntent intent) {
        // The action has no icon; its title is shortened like the content text.
        actions.add(new Notification.Action.Builder(null, limitLength(title), intent).build());
    }

    public Notification build() {
        // The two-argument Notification.Builder constructor exists only from API level 26.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setShowWhen(showWhen)
                .setCategory(category)
                .setVisibility(visibility)
                .setProgress(progressMax, progress, progressIndeterminate)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        // Actions are added in the order addAction received them.
        for (Notification.Action action : actions) builder.addAction(action);
        return builder.build();
    }
}
