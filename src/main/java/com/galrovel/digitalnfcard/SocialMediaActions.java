package com.galrovel.digitalnfcard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a contact of a card in the app that handles it, with the same addresses the shared plain
 * text and HTML cards use.
 */
public class SocialMediaActions {

    void viewFacebookProfile(Context context, String username) {
        openLink(context, "https://www.facebook.com/" + username, R.string.error_no_app_link);
    }

    void viewInstagramProfile(Context context, String username) {
        openLink(context, "https://www.instagram.com/" + username, R.string.error_no_app_link);
    }

    void viewTwitterProfile(Context context, String username) {
        openLink(context, "https://www.twitter.com/" + username, R.string.error_no_app_link);
    }

    // The username already carries its "in/" or "company/" prefix
    void viewLinkedInProfile(Context context, String username) {
        openLink(context, "https://www.linkedin.com/" + username, R.string.error_no_app_link);
    }

    void viewSkypeProfile(Context context, String username) {
        openLink(context, "skype:" + username + "?chat", R.string.error_launch_skype);
    }

    void viewWhatsAppNumber(Context context, String number) {
        openLink(context, "https://wa.me/" + number, R.string.error_launch_whatsapp);
    }

    void viewViberNumber(Context context, String number) {
        openLink(context, "viber://chat?number=" + number, R.string.error_launch_viber);
    }

    void viewLocation(Context context, String location) {
        openLink(context, "https://www.google.com/maps?q=" + Uri.encode(location), R.string.error_launch_gmaps);
    }

    void viewWebsite(Context context, String website) {
        // Add the https protocol if the website has neither http nor https
        if (!website.startsWith("http://") && !website.startsWith("https://")) {
            website = "https://" + website;
        }
        openLink(context, website, R.string.error_no_app_link);
    }

    // Throws ActivityNotFoundException when no phone app exists; the caller shows the error
    void dialPhone(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    // Throws ActivityNotFoundException when no e-mail app exists; the caller shows the error
    void sendEmail(Context context, String address) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    private void openLink(Context context, String link, int errorMessageId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(errorMessageId), Toast.LENGTH_LONG).show();
        }
    }
}
