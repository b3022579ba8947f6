/*
 * Shows the user's own cards from my_cards in a vertical list and shows two empty-state views only
 * while that list has no items. initializeRecyclerView wires a static adapter to cardsArrayList,
 * loads rows through getCards, and sets the adapter. getCards refills the same list in place, and
 * onResume calls it again and notifies the adapter, so cards saved elsewhere appear when the
 * fragment returns. An observer on the adapter re-runs checkAdapterEmpty after every change
 * notice.
 */
package com.galrovel.digitalnfcard;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.digitalnfcard.databinding.FragmentFirstBinding;

import java.util.ArrayList;

public class FirstFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; checkAdapterEmpty reads its empty-state
     * views.
     */
    private FragmentFirstBinding binding;
    /**
     * The adapter keeps this same list, so getCards changes what it shows by mutating the list
     * rather than replacing it.
     */
    ArrayList<CardDataProvider> cardsArrayList = new ArrayList<>();
    /**
     * Static, so one adapter is shared across fragment instances and each call to
     * initializeRecyclerView replaces it.
     */
    static RecyclerView.Adapter<RecyclerAdapterMyCards.RecyclerViewHolder> adapterCards;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentFirstBinding.inflate(inflater, container, false);
        Context context = binding.getRoot().getContext();
        RecyclerView recyclerView = binding.recyclerCards;
        initializeRecyclerView(context, recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void initializeRecyclerView(Context context, RecyclerView recyclerView) {

        adapterCards = new RecyclerAdapterMyCards(context, cardsArrayList);

        // Each kind of change notice leads back to checkAdapterEmpty, so the empty-state views
        // follow inserts, removals and full refreshes alike.
        adapterCards.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                checkAdapterEmpty();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                checkAdapterEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                checkAdapterEmpty();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                checkAdapterEmpty();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is filled before the adapter is attached and without any notify call, so the
        // observer does not fire and checkAdapterEmpty is called explicitly below.
        getCards(context);
        recyclerView.setAdapter(adapterCards);
        checkAdapterEmpty();
    }

    public void checkAdapterEmpty() {
        // Both empty-state views are shown or hidden together, based only on the adapter's current
        // item count.
        if (adapterCards.getItemCount() == 0) {
            binding.emptyRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyRecyclerViewSecond.setVisibility(View.VISIBLE);
        } else {
            binding.emptyRecyclerView.setVisibility(View.GONE);
            binding.emptyRecyclerViewSecond.setVisibility(View.GONE);
        }
    }

    public void getCards(Context context) {

        try {

            // Creating a DataHandler replaces its static helper, which every DataHandler shares.
            DataHandler dataHandler = new DataHandler(context);

            // Cleared first because onResume reloads after onCreateView has already loaded;
            // without this, three saved cards would be listed as six on first display.
            cardsArrayList.clear();
            dataHandler.open();
            // false, false, null selects every row of my_cards; the row id is unused in this mode.
            Cursor cursor = dataHandler.populateRecyclerViewCards(false, false, null);

            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {

                            CardDataProvider cardDataProvider = new CardDataProvider();

                            // getColumnIndexOrThrow throws if a column is missing; the catch below
                            // then ends the load and keeps the cards read so far.
                            cardDataProvider.setId(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_ROWID)));
                            // The theme is stored as an INTEGER, so it is read with getInt while
                            // every other field is read as a string.
                            cardDataProvider.setCardThemeId(cursor.getInt(cursor.getColumnIndexOrThrow(DataHandler.KEY_CARD_THEME)));
                            cardDataProvider.setHeadline(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_CARD_HEADLINE)));
                            cardDataProvider.setTextOne(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_CARD_TEXTFIELD_ONE)));
                            cardDataProvider.setTextTwo(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_CARD_TEXTFIELD_TWO)));
                            cardDataProvider.setTextThree(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_CARD_TEXTFIELD_THREE)));
                            cardDataProvider.setTextFour(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_CARD_TEXTFIELD_FOUR)));
                            cardDataProvider.setFacebookName(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_FACEBOOK_USERNAME)));
                            cardDataProvider.setInstagramName(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_INSTAGRAM_USERNAME)));
                            cardDataProvider.setTwitterName(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_TWITTER_USERNAME)));
                            cardDataProvider.setLinkedInName(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_LINKEDIN_USERNAME)));
                            cardDataProvider.setSkypeName(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_SKYPE_USERNAME)));
                            cardDataProvider.setWhatsAppNumber(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_WHATSAPP_NUMBERS)));
                            cardDataProvider.setViberNumber(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_VIBER_NUMBERS)));
                            cardDataProvider.setPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_PHONE_NUMBERS)));
                            cardDataProvider.setMailName(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_EMAILS)));
                            cardDataProvider.setLocation(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_LOCATION)));
                            cardDataProvider.setWebsite(cursor.getString(cursor.getColumnIndexOrThrow(DataHandler.KEY_WEBSITE)));

                            cardsArrayList.add(cardDataProvider);

                        } while (cursor.moveToNext());
                    }
                }
                cursor.close();
            }
            // Closes the helper's database; the next DataHandler use must call open() again before
            // writing.
            dataHandler.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // getContext is null while the fragment is not attached, and in that case the reload is
        // skipped.
        if (context != null) {
            getCards(context);
            adapterCards.notifyDataSetChanged();
        }
    }
}
