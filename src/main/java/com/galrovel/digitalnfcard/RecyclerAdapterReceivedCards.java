/*
 * Shows received cards as rows of a RecyclerView, one row per CardDataProvider in a list that the
 * caller passes in and keeps refilling. onCreateViewHolder inflates a row, and the holder looks up
 * its views once. onBindViewHolder then sets a theme picture and shows or hides each text view by
 * whether its value is empty. While doing so it counts the contact fields to decide when phone,
 * mail and location fold behind a "more" label. A tap on a row opens the card in
 * ReceivedCardActivity. A long tap offers open or delete; delete removes the database row and the
 * list item, then notifies SecondFragment's static adapter.
 */
package com.galrovel.digitalnfcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

public class RecyclerAdapterReceivedCards extends RecyclerView.Adapter<RecyclerAdapterReceivedCards.RecyclerViewHolder> {

    /**
     * Static, so the static nested holder's listeners can read it by position. The constructor
     * points it at the caller's list, so it is the same object SecondFragment refills, not a copy.
     * The last adapter built decides which list every holder sees.
     */
    private static ArrayList<CardDataProvider> arrayListCardsReceived = new ArrayList<>();
    private final Context mContext;

    /**
     * Keeps the context for inflating rows and decoding theme pictures. The list is stored by
     * reference, so later changes to it show up once the adapter is notified.
     */
    RecyclerAdapterReceivedCards(Context context, ArrayList<CardDataProvider> list) {
        arrayListCardsReceived = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the RecyclerView to attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_card, parent, false);
        return new RecyclerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Rows are recycled, so every branch below sets both text and visibility. Without that, a
        // row could keep a value or a visibility from the card it showed before.
        CardDataProvider currentItem = arrayListCardsReceived.get(position);
        Bitmap cardTheme = null;

        int cardThemeId = currentItem.getCardThemeId();
        String headline = currentItem.getHeadline();
        String textOne = currentItem.getTextOne();
        String textTwo = currentItem.getTextTwo();
        String textThree = currentItem.getTextThree();
        String textFour = currentItem.getTextFour();
        String faceBookName = currentItem.getFacebookName();
        String instagramName = currentItem.getInstagramName();
        String twitterName = currentItem.getTwitterName();
        String linkedInName = currentItem.getLinkedInName();
        String skypeName = currentItem.getSkypeName();
        String whatsAppNumber = currentItem.getWhatsAppNumber();
        String viberNumber = currentItem.getViberNumber();
        String phoneNumber = currentItem.getPhoneNumber();
        String mailName = currentItem.getMailName();
        String location = currentItem.getLocation();
        String website = currentItem.getWebsite();
        // Counts only the contact fields that are shown, from Facebook down to location. The
        // headline, the four text lines and the website are never counted.
        int fields = 0;

        // Theme ids 1 to 10 each pick a drawable, decoded afresh on every bind. An id of 0 clears
        // the picture, and any other id matches no case and sets nothing.
        if (cardThemeId != 0) {
            switch (cardThemeId) {
                case 1:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_colorful);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 2:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_sunset);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 3:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_clouds);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 4:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_night_town);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 5:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_nature);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 6:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_earth);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 7:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_village_mountain);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 8:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_underwater);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 9:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_mountains);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
                case 10:
                    cardTheme = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.card_theme_workshop);
                    holder.cardThemeView.setImageBitmap(cardTheme);
                    break;
            }
        }
        else {
            holder.cardThemeView.setImageBitmap(null);
        }

        // matches("") is true only for the empty string, so together with the null test the view
        // is shown only for a non-empty value. A value made only of spaces still counts as
        // present.
        if (headline != null && !headline.matches("")) {
            holder.itemTextHeadline.setText(headline);
            holder.itemTextHeadline.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextHeadline.setText("");
            holder.itemTextHeadline.setVisibility(View.GONE);
        }
        if (textOne != null && !textOne.matches("")) {
            holder.itemTextOne.setText(textOne);
            holder.itemTextOne.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextOne.setText("");
            holder.itemTextOne.setVisibility(View.GONE);
        }
        if (textTwo != null && !textTwo.matches("")) {
            holder.itemTextTwo.setText(textTwo);
            holder.itemTextTwo.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextTwo.setText("");
            holder.itemTextTwo.setVisibility(View.GONE);
        }
        if (textThree != null && !textThree.matches("")) {
            holder.itemTextThree.setText(textThree);
            holder.itemTextThree.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextThree.setText("");
            holder.itemTextThree.setVisibility(View.GONE);
        }
        if (textFour != null && !textFour.matches("")) {
            holder.itemTextFour.setText(textFour);
            holder.itemTextFour.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextFour.setText("");
            holder.itemTextFour.setVisibility(View.GONE);
        }
        // From here on, each non-empty field adds one to fields before it is shown, and that
        // running total drives the phone, mail and location rules further down.
        if (faceBookName != null && !faceBookName.matches("")) {
            fields++;
            holder.itemTextFacebook.setText(faceBookName);
            holder.itemTextFacebook.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextFacebook.setText("");
            holder.itemTextFacebook.setVisibility(View.GONE);
        }
        if (instagramName != null && !instagramName.matches("")) {
            fields++;
            holder.itemTextInstagram.setText(instagramName);
            holder.itemTextInstagram.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextInstagram.setText("");
            holder.itemTextInstagram.setVisibility(View.GONE);
        }
        if (twitterName != null && !twitterName.matches("")) {
            fields++;
            holder.itemTextTwitter.setText(twitterName);
            holder.itemTextTwitter.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextTwitter.setText("");
            holder.itemTextTwitter.setVisibility(View.GONE);
        }
        if (linkedInName != null && !linkedInName.matches("")) {
            fields++;
            // Removes every "in/" from the name, or, only when there is none, every "company/".
            // For example, "in/jane-doe" is shown as "jane-doe".
            if (linkedInName.contains("in/")) linkedInName = linkedInName.replace("in/", "");
            else if (linkedInName.contains("company/")) linkedInName = linkedInName.replace("company/", "");
            holder.itemTextLinkedIn.setText(linkedInName);
            holder.itemTextLinkedIn.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextLinkedIn.setText("");
            holder.itemTextLinkedIn.setVisibility(View.GONE);
        }
        if (skypeName != null && !skypeName.matches("")) {
            fields++;
            holder.itemTextSkype.setText(skypeName);
            holder.itemTextSkype.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextSkype.setText("");
            holder.itemTextSkype.setVisibility(View.GONE);
        }
        if (whatsAppNumber != null && !whatsAppNumber.matches("")) {
            fields++;
            // Several numbers are stored joined by semicolons and are shown one per line:
            // "111;222" is shown as 111 and 222 on two lines.
            if (whatsAppNumber.contains(";")) {
                String tempNumbers = whatsAppNumber.replace(";", "\n");
                holder.itemTextWhatsApp.setText(tempNumbers);
            }
            else holder.itemTextWhatsApp.setText(whatsAppNumber);
            holder.itemTextWhatsApp.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextWhatsApp.setText("");
            holder.itemTextWhatsApp.setVisibility(View.GONE);
        }
        if (viberNumber != null && !viberNumber.matches("")) {
            fields++;
            if (viberNumber.contains(";")) {
                String tempNumbers = viberNumber.replace(";", "\n");
                holder.itemTextViber.setText(tempNumbers);
            }
            else holder.itemTextViber.setText(viberNumber);
            holder.itemTextViber.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextViber.setText("");
            holder.itemTextViber.setVisibility(View.GONE);
        }
        // Phone, mail and location are hidden behind "more" once more than 7 fields are shown
        if (phoneNumber != null && !phoneNumber.matches("")) {
            fields++;
            if (phoneNumber.contains(";")) {
                String tempNumbers = phoneNumber.replace(";", "\n");
                holder.itemTextPhone.setText(tempNumbers);
            }
            else holder.itemTextPhone.setText(phoneNumber);
            // With all seven of Facebook to Viber set, fields reaches 8 here, so the phone text is
            // filled but hidden and "more" is shown. With five of them set, the phone makes 6 and
            // stays visible.
            if (fields > 7) {
                holder.itemTextMore.setVisibility(View.VISIBLE);
                holder.itemTextPhone.setVisibility(View.GONE);
            }
            else holder.itemTextPhone.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextPhone.setText("");
            holder.itemTextPhone.setVisibility(View.GONE);
        }
        if (mailName != null && !mailName.matches("")) {
            fields++;
            // Several addresses joined by semicolons are split onto separate lines, the same way
            // as the numbers above.
            if (mailName.contains(";")) {
                String tempNumbers = mailName.replace(";", "\n");
                holder.itemTextMail.setText(tempNumbers);
            }
            else holder.itemTextMail.setText(mailName);
            // Same rule as the phone: mail is hidden only when it is the eighth or a later counted
            // field. For example, seven set fields before it take fields to 8 here.
            if (fields > 7) {
                holder.itemTextMore.setVisibility(View.VISIBLE);
                holder.itemTextMail.setVisibility(View.GONE);
            }
            else holder.itemTextMail.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextMail.setText("");
            holder.itemTextMail.setVisibility(View.GONE);
        }
        if (location != null && !location.matches("")) {
            fields++;
            holder.itemTextLocation.setText(location);
            // Location is checked last among the counted fields, so it is the first one to be
            // hidden. With exactly seven set fields before it, it becomes the eighth.
            if (fields > 7) {
                holder.itemTextMore.setVisibility(View.VISIBLE);
                holder.itemTextLocation.setVisibility(View.GONE);
            }
            else holder.itemTextLocation.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextLocation.setText("");
            holder.itemTextLocation.setVisibility(View.GONE);
        }
        if (website != null && !website.matches("")) {
            holder.itemTextWebsite.setText(website);
            // The whole website layout is shown or hidden, not only its text view, and the website
            // never adds to the count.
            holder.itemLayoutWebsite.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextWebsite.setText("");
            holder.itemLayoutWebsite.setVisibility(View.GONE);
        }

        // Decides "more" from the final count. This also hides it again on a recycled row, since
        // the branches above only ever set it visible.
        if (fields > 7) {
            holder.itemTextMore.setVisibility(View.VISIBLE);
        }
        else {
            holder.itemTextMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared static list, so the count follows whatever SecondFragment loaded last.
        return arrayListCardsReceived.size();
    }

    /**
     * Holds one row's views, found once per inflated row so that binding does no lookups, and
     * wires the row's tap and long-tap actions.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView cardThemeView;
        TextView itemTextHeadline;
        TextView itemTextOne;
        TextView itemTextTwo;
        TextView itemTextThree;
        TextView itemTextFour;
        TextView itemTextFacebook;
        TextView itemTextInstagram;
        TextView itemTextTwitter;
        TextView itemTextLinkedIn;
        TextView itemTextSkype;
        TextView itemTextMail;
        TextView itemTextPhone;
        TextView itemTextWhatsApp;
        TextView itemTextViber;
        TextView itemTextLocation;
        TextView itemTextWebsite;
        LinearLayout itemLayoutWebsite;
        TextView itemTextMore;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            cardThemeView = itemView.findViewById(R.id.recycler_card_theme_image);
            itemTextHeadline = itemView.findViewById(R.id.item_headline);
            itemTextOne = itemView.findViewById(R.id.item_text_one);
            itemTextTwo = itemView.findViewById(R.id.item_text_two);
            itemTextThree = itemView.findViewById(R.id.item_text_three);
            itemTextFour = itemView.findViewById(R.id.item_text_four);
            itemTextFacebook = itemView.findViewById(R.id.item_facebook_name);
            itemTextInstagram = itemView.findViewById(R.id.item_instagram_name);
            itemTextTwitter = itemView.findViewById(R.id.item_twitter_name);
            itemTextLinkedIn = itemView.findViewById(R.id.item_linkedin_name);
            itemTextSkype = itemView.findViewById(R.id.item_skype_name);
            itemTextMail = itemView.findViewById(R.id.item_mail_name);
            itemTextPhone = itemView.findViewById(R.id.item_phone_number);
            itemTextWhatsApp = itemView.findViewById(R.id.item_whatsapp_number);
            itemTextViber = itemView.findViewById(R.id.item_viber_number);
            itemTextLocation = itemView.findViewById(R.id.item_location);
            itemTextWebsite = itemView.findViewById(R.id.item_website);
            itemLayoutWebsite = itemView.findViewById(R.id.item_layout_website);
            itemTextMore = itemView.findViewById(R.id.item_more);

            // A tap opens the card's screen, passing its database id as "selectedCardId" and
            // "fromDb" as true.
            itemView.setOnClickListener((v) -> {
                Context context = v.getContext();
                int position = getAdapterPosition();
                // A row that is being removed or laid out again has no position; the tap is ignored
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The adapter position maps straight into the shared list, which stays in step
                // because a delete updates the list and the adapter together.
                CardDataProvider provider = arrayListCardsReceived.get(position);

                Intent receivedCardIntent = new Intent(context, ReceivedCardActivity.class);
                receivedCardIntent.putExtra("selectedCardId", provider.getId() );
                receivedCardIntent.putExtra("fromDb", true );
                context.startActivity(receivedCardIntent);
            });
            // A long tap shows an options list: index 0 opens the card as a tap does, and index 1
            // asks to delete it.
            itemView.setOnLongClickListener((v) -> {
                Context context = v.getContext();
                String[] options = new String[2];
                options[0] = context.getResources().getString(R.string.Open);
                options[1] = context.getResources().getString(R.string.Delete);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(context.getResources().getString(R.string.Options));
                builder.setItems(options, (dialogInterface, i) -> {
                    // The position is read when an option is picked, not when the long tap
                    // started, and the delete lambda below uses that same value.
                    int position = getAdapterPosition();
                    CardDataProvider provider = arrayListCardsReceived.get(position);

                    switch (i) {
                        case 0:
                            Intent receivedCardIntent = new Intent(context, ReceivedCardActivity.class);
                            receivedCardIntent.putExtra("selectedCardId", provider.getId() );
                            receivedCardIntent.putExtra("fromDb", true );
                            context.startActivity(receivedCardIntent);
                            break;
                        case 1:
                            // Deletion runs only from the confirm dialog's positive button. The
                            // cancel button just dismisses the dialog.
                            MaterialAlertDialogBuilder builderDelete = new MaterialAlertDialogBuilder(context);
                            builderDelete.setTitle(context.getResources().getString(R.string.are_you_sure_delete_card));
                            builderDelete.setPositiveButton(context.getResources().getString(android.R.string.yes),
                                            (dialogInterface2, i2) -> {
                                // The id is a string from the cursor and is parsed to an int for
                                // the row delete, so a non-numeric id throws NumberFormatException
                                // here.
                                DataHandler db = new DataHandler(context);
                                db.open();
                                db.deleteTableRow("received_cards", Integer.parseInt(provider.getId()));
                                db.close();

                                // The database row is deleted first, then the list item at the
                                // same position. notifyItemRemoved on SecondFragment's static
                                // adapter animates the removal and fires its observer, which shows
                                // the empty-state views once the last card is gone.
                                arrayListCardsReceived.remove(position);
                                SecondFragment.adapterCardsReceived.notifyItemRemoved(position);
                            })
                                    .setNegativeButton(context.getResources().getString(android.R.string.cancel),
                                            (dialogInterface2, i2) -> {
                                    });
                            AlertDialog alertDialog = builderDelete.create();
                            alertDialog.show();
                            break;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

                // Returning true consumes the long tap, so the click listener does not also fire.
                return true;
            });
        }
    }
}
