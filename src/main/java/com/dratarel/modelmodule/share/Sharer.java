package com.dratarel.modelmodule.share;

import android.app.Activity;
import android.support.annotation.Nullable;

import java.io.File;

/**
 * Interface to share data to other apps.
 */
public interface Sharer {

    /**
     * Shares the given text to an user selected app which is able to share texts.
     *
     * @param activity A reference to the calling activity.
     * @param text The text that shall be shared.
     */
    public void shareText(Activity activity, String text);

    /**
     * Shares the given text to an E-Mail address.
     *
     * @param activity A reference to the calling activity.
     * @param emailAddress The E-Mail address of the receiver.
     * @param subject The subject of the E-Mail.
     * @param text The body of the E-Mail.
     */
    public void shareEmail(Activity activity, String emailAddress, String subject, String text);

    /**
     * Shares the given text and attachement to an E-Mail address.
     *
     * @param activity A reference to the calling activity.
     * @param emailAddress The E-Mail address of the receiver.
     * @param subject The subject of the E-Mail.
     * @param text The body of the E-Mail.
     * @param attachmentFilePath The file path of the attachment.
     */
    public void shareEmailWithAttachment(Activity activity, String emailAddress, String subject, String text, String attachmentFilePath);

    /**
     * Shares a link with the given app.
     *
     * @param packageName The name of the receiving package.
     * @param link The link that shall be shared.
     */
    public void shareLink(String packageName, @Nullable String link);

    /**
     * Shares a file to an user selected app which is able to share files.
     *
     * @param text The text that shall be shared.
     * @param fileName The filename that is shown.
     * @param imageFile The file that shall be shared.
     */
    public void shareFile(String text, String fileName, File imageFile);

    /**
     * Shares a text with the given app.
     *
     * @param text The text that shall be shared.
     * @param packageName The app that shall open the text.
     * @param emailAddress If the open app is an E-Mail app this can be the receiving E-Mail address.
     */
    public void shareMessage(String text, String packageName, String emailAddress);

    /**
     * Shares a text with a subject and the given app.
     *
     * @param text The text that shall be shared.
     * @param packageName The app that shall open the text.
     * @param emailAddress If the open app is an E-Mail app this can be the receiving E-Mail address.
     * @param subject This subject will be added to an E-Mail if the chosen app is an E-Mail app.
     */
    public void shareMessageWithSubject(String text, String packageName, String emailAddress, String subject);

    /**
     * Shares a text and a file with the given app.
     *
     * @param text The text that shall be shared.
     * @param packageName The app that shall open the text.
     * @param emailAddress If the open app is an E-Mail app this can be the receiving E-Mail address.
     * @param thumbnailToShare The file that shall be shared.
     */
    public void shareMessageWithFile(String text, String packageName, String emailAddress, File thumbnailToShare);
}
