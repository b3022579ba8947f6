/*
 * Shows the user's saved cards as RecyclerView rows, one per CardDataProvider in a static list
 * that the constructor replaces and that the row handlers read and shrink. onCreateViewHolder
 * inflates a row, and its holder looks up the views and attaches tap and long-press handlers once.
 * onBindViewHolder then fills those views for a position each time the row is shown or reused. A
 * tap opens the card viewer, and a long press offers edit or delete; a delete removes the database
 * row and the list entry, then notifies FirstFragment.adapterCards. Rows are recycled, so every
 * bind sets each view's text and visibility in both branches.
 */
package com.galrovel.digitalnfcard;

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

/**
 * The card list is a class-level field, so the nested static holder can reach it without holding a
 * reference to the adapter.
 */
public class RecyclerAdapterMyCards extends RecyclerView.Adapter<RecyclerAdapterMyCards.RecyclerViewHolder> {
    /**
     * All instances share this list, and the most recently constructed adapter's list replaces it.
     * The delete handler removes entries from it by position, so it must be the same list the
     * RecyclerView is showing.
     */
    private static ArrayList<CardDataProvider> arrayListCards = new ArrayList<>();
    private final Context mContext;

    /**
     * The field takes the caller's list reference itself, so later changes the caller makes to
     * that list appear here once the adapter is notified.
     */
    RecyclerAdapterMyCards(Context context, ArrayList<CardDataProvider> arrayList) {
        arrayListCards = arrayList;
        this.mContext = context;
    }

    /**
     * The holder is static, so its handlers take the Context from the clicked view and read cards
     * through the static list. All view lookups happen once per inflated row here, not in each
     * bind.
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

        RecyclerViewHolder(@NonNull View view) {
            super(view);
            // Each id must exist in the recycler_item_card layout, because onBindViewHolder calls
            // methods on every one of these views.
            cardThemeView = view.findViewById(R.id.recycler_card_theme_image);
            itemTextHeadline = view.findViewById(R.id.item_headline);
            itemTextOne = view.findViewById(R.id.item_text_one);
            itemTextTwo = view.findViewById(R.id.item_text_two);
            itemTextThree = view.findViewById(R.id.item_text_three);
            itemTextFour = view.findViewById(R.id.item_text_four);
            itemTextFacebook = view.findViewById(R.id.item_facebook_name);
            itemTextInstagram = view.findViewById(R.id.item_instagram_name);
            itemTextTwitter = view.findViewById(R.id.item_twitter_name);
            itemTextLinkedIn = view.findViewById(R.id.item_linkedin_name);
            itemTextSkype = view.findViewById(R.id.item_skype_name);
            itemTextMail = view.findViewById(R.id.item_mail_name);
            itemTextPhone = view.findViewById(R.id.item_phone_number);
            itemTextWhatsApp = view.findViewById(R.id.item_whatsapp_number);
            itemTextViber = view.findViewById(R.id.item_viber_number);
            itemTextLocation = view.findViewById(R.id.item_location);
            itemTextWebsite = view.findViewById(R.id.item_website);
            itemLayoutWebsite = view.findViewById(R.id.item_layout_website);
            itemTextMore = view.findViewById(R.id.item_more);
            //OnClickListener Card view
            view.setOnClickListener(view1 -> {
                Context context = view1.getContext();
                // The position is read at tap time rather than stored at creation, because the
                // same holder is rebound to other positions as rows scroll.
                int position = getAdapterPosition();
                // A row that is being removed or laid out again has no position; the tap is ignored
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                CardDataProvider dataProvider = arrayListCards.get(position);
                Intent intent = new Intent(context, ViewCardActivity.class);
                // The card id is sent as an extra under the key "itemId", and ViewCardActivity
                // must read it under that same key.
                intent.putExtra("itemId", dataProvider.getId());
                context.startActivity(intent);
            });
            //OnLongClick Edit/Delete dialog with Quick action without opening the card
            view.setOnLongClickListener(view1 -> {
                Context context = view1.getContext();
                // The order of this array sets the index passed to the item callback: 0 is Edit
                // and 1 is Delete, matching the switch cases below.
                String[] dialogOptions = {context.getResources().getString(R.string.Edit),
                        context.getResources().getString(R.string.Delete)};
                MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(context);
                mBuilder.setTitle(context.getResources().getString(R.string.Options));
                mBuilder.setItems(dialogOptions, (dialog, which) -> {
                    //Get selected card data
                    int position = getAdapterPosition();
                    CardDataProvider dataProvider = arrayListCards.get(position);
                    switch (which) {
                        case 0:
                            //Open Edit card
                            Intent intent = new Intent(context, AddEditCardActivity.class);
                            // The id goes under "selectedCardId" and the boolean "edit" is set to
                            // true. These keys must match what AddEditCardActivity reads.
                            intent.putExtra("selectedCardId", dataProvider.getId());
                            intent.putExtra("edit", true);
                            context.startActivity(intent);
                            break;
                        case 1:
                            //Delete card
                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                            dialogBuilder.setTitle(context.getResources().getString(R.string.are_you_sure_delete_card));
                            // Nothing is deleted until the user confirms here. The cancel button
                            // only dismisses the dialog.
                            dialogBuilder.setPositiveButton(context.getResources().getString(android.R.string.yes), (dialogInterface, i) -> {
                                DataHandler dataHandler = new DataHandler(context);
                                // The handler is opened just for this one delete and closed
                                // straight after it.
                                dataHandler.open();
                                // The id string is parsed with Integer.parseInt, so a non-numeric
                                // id throws NumberFormatException before anything is deleted. For
                                // example, "12" passes 12 to deleteTableRow for the table
                                // "my_cards".
                                dataHandler.deleteTableRow("my_cards", Integer.parseInt(dataProvider.getId()));
                                dataHandler.close();
                                // The list entry is removed only after the database delete, using
                                // the position read when the option was picked, so the list and
                                // the table stay in step.
                                arrayListCards.remove(position);
                                // The removal is reported through the static
                                // FirstFragment.adapterCards, which must be the adapter showing
                                // this list for the row to disappear and later positions to shift.
                                FirstFragment.adapterCards.notifyItemRemoved(position);
                            }).setNegativeButton(context.getResources().getString(android.R.string.cancel), (dialogInterface, i) -> {
                                //Close popup
                            });
                            AlertDialog alertDialog = dialogBuilder.create();
                            alertDialog.show();
                            break;
                    }
                });
                AlertDialog alertDialog = mBuilder.create();
                alertDialog.show();
                return true;
            });
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's stored Context, not from the parent view's.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row XML's layout params are resolved against it.
        View view = inflater.inflate(R.layout.recycler_item_card, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        // Every field is read up front. Each block below treats null and empty the same way: it
        // clears the text and hides the view.
        CardDataProvider dataProvider = arrayListCards.get(position);
        int cardThemeInt = dataProvider.getCardThemeId();
        String headline = dataProvider.getHeadline();
        String textOne = dataProvider.getTextOne();
        String textTwo = dataProvider.getTextTwo();
        String textThree = dataProvider.getTextThree();
        String textFour = dataProvider.getTextFour();
        String facebook = dataProvider.getFacebookName();
        String instagram = dataProvider.getInstagramName();
        String twitter = dataProvider.getTwitterName();
        String linkedIn = dataProvider.getLinkedInName();
        String skype = dataProvider.getSkypeName();
        String whatsApp = dataProvider.getWhatsAppNumber();
        String viber = dataProvider.getViberNumber();
        String phone = dataProvider.getPhoneNumber();
        String mail = dataProvider.getMailName();
        String location = dataProvider.getLocation();
        String website = dataProvider.getWebsite();

        //Counts the filled contact fields; at most 7 are shown, more ones are hinted by itemTextMore
        int count = 0;

        // Theme ids 1 to 10 each decode their drawable on every bind. Id 0 clears the image so a
        // recycled row does not keep the theme of an earlier card.
        switch (cardThemeInt) {
            case 0:
                holder.cardThemeView.setImageBitmap(null);
                break;
            case 1:
                Bitmap colorful = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_colorful);
                holder.cardThemeView.setImageBitmap(colorful);
                break;
            case 2:
                Bitmap sunset = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_sunset);
                holder.cardThemeView.setImageBitmap(sunset);
                break;
            case 3:
                Bitmap clouds = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_clouds);
                holder.cardThemeView.setImageBitmap(clouds);
                break;
            case 4:
                Bitmap nightTown = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_night_town);
                holder.cardThemeView.setImageBitmap(nightTown);
                break;
            case 5:
                Bitmap nature = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_nature);
                holder.cardThemeView.setImageBitmap(nature);
                break;
            case 6:
                Bitmap earth = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_earth);
                holder.cardThemeView.setImageBitmap(earth);
                break;
            case 7:
                Bitmap skyVillageMountain = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_village_mountain);
                holder.cardThemeView.setImageBitmap(skyVillageMountain);
                break;
            case 8:
                Bitmap underwater = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_underwater);
                holder.cardThemeView.setImageBitmap(underwater);
                break;
            case 9:
                Bitmap mountains = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_mountains);
                holder.cardThemeView.setImageBitmap(mountains);
                break;
            case 10:
                Bitmap workshop = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.card_theme_workshop);
                holder.cardThemeView.setImageBitmap(workshop);
                break;
        }

        // matches("") is true only for the empty string, so whitespace such as " " counts as
        // filled and is shown. The else branch resets both text and visibility because the holder
        // may still carry another card's values.
        if (headline != null && !headline.matches("")) {
            holder.itemTextHeadline.setText(headline);
            holder.itemTextHeadline.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextHeadline.setText("");
            holder.itemTextHeadline.setVisibility(View.GONE);
        }

        if (textOne != null && !textOne.matches("")) {
            holder.itemTextOne.setText(textOne);
            holder.itemTextOne.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextOne.setText("");
            holder.itemTextOne.setVisibility(View.GONE);
        }

        if (textTwo != null && !textTwo.matches("")) {
            holder.itemTextTwo.setText(textTwo);
            holder.itemTextTwo.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextTwo.setText("");
            holder.itemTextTwo.setVisibility(View.GONE);
        }

        if (textThree != null && !textThree.matches("")) {
            holder.itemTextThree.setText(textThree);
            holder.itemTextThree.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextThree.setText("");
            holder.itemTextThree.setVisibility(View.GONE);
        }

        if (textFour != null && !textFour.matches("")) {
            holder.itemTextFour.setText(textFour);
            holder.itemTextFour.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextFour.setText("");
            holder.itemTextFour.setVisibility(View.GONE);
        }

        // From Facebook through location, each filled contact field adds one to count. The
        // headline, the four text lines and the website never add to it.
        if (facebook != null && !facebook.matches("")) {
            count += 1;
            holder.itemTextFacebook.setText(facebook);
            holder.itemTextFacebook.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextFacebook.setText("");
            holder.itemTextFacebook.setVisibility(View.GONE);
        }

        if (instagram != null && !instagram.matches("")) {
            count += 1;
            holder.itemTextInstagram.setText(instagram);
            holder.itemTextInstagram.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextInstagram.setText("");
            holder.itemTextInstagram.setVisibility(View.GONE);
        }

        if (twitter != null && !twitter.matches("")) {
            count += 1;
            holder.itemTextTwitter.setText(twitter);
            holder.itemTextTwitter.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextTwitter.setText("");
            holder.itemTextTwitter.setVisibility(View.GONE);
        }

        if (linkedIn != null && !linkedIn.matches("")) {
            count += 1;
            //Strip the "in/" or "company/" prefix
            if (linkedIn.contains("in/")) {
                // replace removes every occurrence, so "in/someone" shows as "someone" and
                // "company/acme" as "acme". The company check runs only when "in/" is absent.
                linkedIn = linkedIn.replace("in/", "");
            } else if (linkedIn.contains("company/")) {
                linkedIn = linkedIn.replace("company/", "");
            }
            holder.itemTextLinkedIn.setText(linkedIn);
            holder.itemTextLinkedIn.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextLinkedIn.setText("");
            holder.itemTextLinkedIn.setVisibility(View.GONE);
        }

        if (skype != null && !skype.matches("")) {
            count += 1;
            holder.itemTextSkype.setText(skype);
            holder.itemTextSkype.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextSkype.setText("");
            holder.itemTextSkype.setVisibility(View.GONE);
        }

        if (whatsApp != null && !whatsApp.matches("")) {
            count += 1;
            // Semicolon-separated numbers are put on separate lines, so "111;222" shows "111"
            // above "222". Both branches set the text; only the split differs.
            if (whatsApp.contains(";")) { //multiple numbers
                whatsApp = whatsApp.replace(";", "\n");
                holder.itemTextWhatsApp.setText(whatsApp);
            } else {
                holder.itemTextWhatsApp.setText(whatsApp);
            }
            holder.itemTextWhatsApp.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextWhatsApp.setText("");
            holder.itemTextWhatsApp.setVisibility(View.GONE);
        }

        if (viber != null && !viber.matches("")) {
            count += 1;
            if (viber.contains(";")) { //multiple numbers
                viber = viber.replace(";", "\n");
                holder.itemTextViber.setText(viber);
            } else {
                holder.itemTextViber.setText(viber);
            }
            holder.itemTextViber.setVisibility(View.VISIBLE);
        } else {
            holder.itemTextViber.setText("");
            holder.itemTextViber.setVisibility(View.GONE);
        }

        // Phone, mail and location come last in the count, so they are the only fields the limit
        // can hide. The seven contact fields before them are always shown when filled.
        if (phone != null && !phone.matches("")) {
            count += 1;
            if (phone.contains(";")) { //multiple numbers
                phone = phone.replace(";", "\n");
                holder.itemTextPhone.setText(phone);
            } else {
                holder.itemTextPhone.setText(phone);
            }
            // With all ten contacts filled, phone gets count 8, so phone, mail and location are
            // hidden and the hint appears. With Facebook empty, phone is 7th and stays visible,
            // while mail (8th) and location (9th) are hidden.
            if (count > 7) {
                // These getVisibility checks call setVisibility only when the state actually
                // differs.
                if (holder.itemTextMore.getVisibility() != TextView.VISIBLE) {
                    holder.itemTextMore.setVisibility(TextView.VISIBLE);
                }
                if (holder.itemTextPhone.getVisibility() != TextView.GONE) {
                    holder.itemTextPhone.setVisibility(TextView.GONE);
                }
            } else {
                if (holder.itemTextPhone.getVisibility() != TextView.VISIBLE) {
                    holder.itemTextPhone.setVisibility(TextView.VISIBLE);
                }
            }
        } else {
            holder.itemTextPhone.setText("");
            holder.itemTextPhone.setVisibility(View.GONE);
        }

        if (mail != null && !mail.matches("")) {
            count += 1;
            // Several addresses separated by semicolons are split onto their own lines, the same
            // way the numbers above are.
            if (mail.contains(";")) { //multiple addresses
                mail = mail.replace(";", "\n");
                holder.itemTextMail.setText(mail);
            } else {
                holder.itemTextMail.setText(mail);
            }
            // Mail is hidden whenever it is the eighth or later filled contact field.
            if (count > 7) {
                if (holder.itemTextMore.getVisibility() != TextView.VISIBLE) {
                    holder.itemTextMore.setVisibility(TextView.VISIBLE);
                }
                if (holder.itemTextMail.getVisibility() != TextView.GONE) {
                    holder.itemTextMail.setVisibility(TextView.GONE);
                }
            } else {
                if (holder.itemTextMail.getVisibility() != TextView.VISIBLE) {
                    holder.itemTextMail.setVisibility(TextView.VISIBLE);
                }
            }
        } else {
            holder.itemTextMail.setText("");
            holder.itemTextMail.setVisibility(View.GONE);
        }

        if (location != null && !location.matches("")) {
            count += 1;
            holder.itemTextLocation.setText(location);
            // Location is hidden only when at least seven other contact fields were filled before
            // it.
            if (count > 7) {
                if (holder.itemTextMore.getVisibility() != TextView.VISIBLE) {
                    holder.itemTextMore.setVisibility(TextView.VISIBLE);
                }
                if (holder.itemTextLocation.getVisibility() != TextView.GONE) {
                    holder.itemTextLocation.setVisibility(TextView.GONE);
                }
            } else {
                if (holder.itemTextLocation.getVisibility() != TextView.VISIBLE) {
                    holder.itemTextLocation.setVisibility(TextView.VISIBLE);
                }
            }
        } else {
            holder.itemTextLocation.setText("");
            holder.itemTextLocation.setVisibility(View.GONE);
        }

        // The website is not counted, and it shows or hides the whole itemLayoutWebsite container
        // rather than just its text view.
        if (website != null && !website.matches("")) {
            holder.itemTextWebsite.setText(website);
            if (holder.itemLayoutWebsite.getVisibility() != LinearLayout.VISIBLE) {
                holder.itemLayoutWebsite.setVisibility(LinearLayout.VISIBLE);
            }
        } else {
            holder.itemTextWebsite.setText("");
            if (holder.itemLayoutWebsite.getVisibility() != LinearLayout.GONE) {
                holder.itemLayoutWebsite.setVisibility(LinearLayout.GONE);
            }
        }
        // This sets the hint's final state. The earlier blocks only ever make it visible, so this
        // block must also hide it when count ends at 7 or below; otherwise a recycled row could
        // keep the hint from a card with more contacts.
        if (count > 7) {
            if (holder.itemTextMore.getVisibility() != TextView.VISIBLE) {
                holder.itemTextMore.setVisibility(TextView.VISIBLE);
            }
        } else {
            if (holder.itemTextMore.getVisibility() != TextView.GONE) {
                holder.itemTextMore.setVisibility(TextView.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size comes from the shared static list, so it reflects entries removed by the
        // long-press delete.
        return arrayListCards.size();
    }
}
