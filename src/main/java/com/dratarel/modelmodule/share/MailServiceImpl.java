/*
 * Builds Android send intents and starts them through the platform. Methods taking an Activity
 * start from that activity and always show an untitled chooser. The other methods start from the
 * stored context and add FLAG_ACTIVITY_NEW_TASK. Most of them build their intent with message,
 * then change its type or add extras. start then skips the chooser only when a target package was
 * set.
 */
package com.dratarel.modelmodule.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Shares through the apps that the user has: each call builds a send intent and starts it, in a
 * chooser unless a package is named.
 */
public class MailServiceImpl implements Sharer {

    /**
     * Used by the methods without an Activity parameter; it need not be an Activity, which is why
     * every launch from it adds FLAG_ACTIVITY_NEW_TASK.
     */
    private final Context context;

    public MailServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void shareText(Activity activity, String text) {
        activity.startActivity(Intent.createChooser(message(null, null, text), null));
    }

    @Override
    public void shareEmail(Activity activity, String emailAddress, String subject, String text) {
        // SENDTO with a mailto URI offers only apps that handle mailto, and the address travels in
        // the URI rather than in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void shareEmailWithAttachment(Activity activity, String emailAddress, String subject, String text, String attachmentFilePath) {
        Intent intent = message(null, emailAddress, text);
        // Replaces the text/plain type set by message, so the chooser lists apps that accept
        // message/rfc822.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(attachmentFilePath)));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void shareLink(String packageName, String link) {
        start(message(packageName, null, link));
    }

    @Override
    public void shareFile(String text, String fileName, File imageFile) {
        Intent intent = message(null, null, text);
        // Replaces text/plain so apps accepting any stream type are offered; fileName becomes the
        // chooser title.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
        context.startActivity(Intent.createChooser(intent, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void shareMessage(String text, String packageName, String emailAddress) {
        start(message(packageName, emailAddress, text));
    }

    @Override
    public void shareMessageWithSubject(String text, String packageName, String emailAddress, String subject) {
        // putExtra returns the same intent, so the subject is already set when start decides
        // between a direct launch and a chooser.
        start(message(packageName, emailAddress, text).putExtra(Intent.EXTRA_SUBJECT, subject));
    }

    @Override
    public void shareMessageWithFile(String text, String packageName, String emailAddress, File thumbnailToShare) {
        Intent intent = message(packageName, emailAddress, text);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(thumbnailToShare));
        start(intent);
    }

    /**
     * A plain-text send intent; the package and the receiving address are set only when given.
     */
    private Intent message(String packageName, String emailAddress, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (emailAddress != null) {
            // EXTRA_EMAIL takes an array of addresses, here of exactly one.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        }
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return intent;
    }

    private void start(Intent intent) {
        // With a package name the intent goes straight to that app, for example shareLink("x",
        // link); with null the user picks from an untitled chooser.
        Intent launch = intent.getPackage() != null ? intent : Intent.createChooser(intent, null);
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
