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

    void dialPhone(Context context, String number) {
        openLink(context, Intent.ACTION_DIAL, "tel:" + number, R.string.error_phone_app);
    }

    void sendEmail(Context context, String address) {
        openLink(context, Intent.ACTION_SENDTO, "mailto:" + address, R.string.error_email_app);
    }

    private void openLink(Context context, String link, int errorMessageId) {
        openLink(context, Intent.ACTION_VIEW, link, errorMessageId);
    }

    // Shows the error itself when no app handles the link, also for calls from a dialog's listener
    private void openLink(Context context, String action, String link, int errorMessageId) {
        try {
            context.startActivity(new Intent(action, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(errorMessageId), Toast.LENGTH_LONG).show();
        }
    }
}
