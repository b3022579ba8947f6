/*
 * Lists the received cards in a RecyclerView backed by cardsReceivedArrayList, which is loaded
 * from the database through DataHandler. onCreateView inflates the binding and calls
 * initializeRecyclerView. That method builds the adapter over the list, registers an observer that
 * toggles two empty-state views, loads the cards and attaches the adapter. onResume reloads the
 * list in place and notifies the adapter, so deletions and new cards appear when the screen
 * returns. The row adapter's delete action notifies this fragment's adapter through the static
 * adapterCardsReceived field.
 */
package com.galrovel.digitalnfcard;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovel.digitalnfcard.databinding.FragmentSecondBinding;

import java.util.ArrayList;

public class SecondFragment extends Fragment {

    private FragmentSecondBinding binding;
    /**
     * The adapter stores this exact list, so getCards clears and refills it in place rather than
     * replacing it.
     */
    ArrayList<CardDataProvider> cardsReceivedArrayList = new ArrayList<>();
    /**
     * RecyclerAdapterReceivedCards calls notifyItemRemoved on this after a delete. It is replaced
     * each time the view is created.
     */
    static RecyclerView.Adapter<RecyclerAdapterReceivedCards.RecyclerViewHolder> adapterCardsReceived;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSecondBinding.inflate(inflater, container, false);
        Context context = binding.getRoot().getContext();
        RecyclerView recyclerCardsReceived = binding.recyclerCardsReceived;

        initializeRecyclerView(context, recyclerCardsReceived);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initializeRecyclerView(Context context, RecyclerView recyclerCardsReceived) {
        // Each listed change, including the removal after a delete and the full change from
        // onResume, calls checkAdapterEmpty to keep the empty-state views in step.
        adapterCardsReceived = new RecyclerAdapterReceivedCards(context, cardsReceivedArrayList);
        adapterCardsReceived.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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
        recyclerCardsReceived.setLayoutManager(new LinearLayoutManager(context));
        // The list is filled before setAdapter and without any notify, so checkAdapterEmpty is
        // called directly afterwards to set the empty state for the first load.
        getCards(context);
        recyclerCardsReceived.setAdapter(adapterCardsReceived);
        checkAdapterEmpty();
    }

    public void checkAdapterEmpty() {
        // Both empty-state views switch together: shown when the adapter has zero items, hidden
        // otherwise.
        if (adapterCardsReceived.getItemCount() == 0) {
            binding.emptyRecyclerViewReceived.setVisibility(View.VISIBLE);
            binding.emptyRecyclerViewSecondReceived.setVisibility(View.VISIBLE);
        }
        else {
            binding.emptyRecyclerViewReceived.setVisibility(View.GONE);
            binding.emptyRecyclerViewSecondReceived.setVisibility(View.GONE);
        }
    }

    public void getCards(Context context) {
        try {
            DataHandler db = new DataHandler(context);
            // Clearing first means each reload replaces the list instead of appending duplicates.
            // If the load then fails, the list stays empty or partly filled.
            cardsReceivedArrayList.clear();
            db.open();
            Cursor cursor = db.populateRecyclerViewCards(false, true, null);
            // A null or empty cursor leaves the list empty. A non-null cursor is closed after it.
            if (cursor != null && cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // Each cursor row becomes one CardDataProvider, with its columns read by
                        // name. getColumnIndexOrThrow throws if a column is missing, and the catch
                        // below absorbs that.
                        CardDataProvider provider = new CardDataProvider();
                        provider.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                        provider.setCardThemeId(cursor.getInt(cursor.getColumnIndexOrThrow("theme")));
                        provider.setHeadline(cursor.getString(cursor.getColumnIndexOrThrow("headline")));
                        provider.setTextOne(cursor.getString(cursor.getColumnIndexOrThrow("text_field_one")));
                        provider.setTextTwo(cursor.getString(cursor.getColumnIndexOrThrow("text_field_two")));
                        provider.setTextThree(cursor.getString(cursor.getColumnIndexOrThrow("text_field_three")));
                        provider.setTextFour(cursor.getString(cursor.getColumnIndexOrThrow("text_field_four")));
                        provider.setFacebookName(cursor.getString(cursor.getColumnIndexOrThrow("facebook_username")));
                        provider.setInstagramName(cursor.getString(cursor.getColumnIndexOrThrow("instagram_username")));
                        provider.setTwitterName(cursor.getString(cursor.getColumnIndexOrThrow("twitter_username")));
                        provider.setLinkedInName(cursor.getString(cursor.getColumnIndexOrThrow("linkedin_username")));
                        provider.setSkypeName(cursor.getString(cursor.getColumnIndexOrThrow("skype_username")));
                        provider.setWhatsAppNumber(cursor.getString(cursor.getColumnIndexOrThrow("whatsapp_numbers")));
                        provider.setViberNumber(cursor.getString(cursor.getColumnIndexOrThrow("viber_numbers")));
                        provider.setPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow("phone_numbers")));
                        provider.setMailName(cursor.getString(cursor.getColumnIndexOrThrow("emails")));
                        provider.setLocation(cursor.getString(cursor.getColumnIndexOrThrow("location")));
                        provider.setWebsite(cursor.getString(cursor.getColumnIndexOrThrow("website")));
                        cardsReceivedArrayList.add(provider);
                    } while (cursor.moveToNext());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        catch (Exception e) {
            // Any failure, such as a missing column or a database error, is only printed. The list
            // keeps whatever was added before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed. The binding is inflated
        // again in the next onCreateView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // getContext is null while the fragment is detached, so no reload happens then.
        // notifyDataSetChanged redraws every row and triggers the observer's onChanged, which
        // updates the empty state.
        if (context != null) {
            getCards(context);
            adapterCardsReceived.notifyDataSetChanged();
        }
    }
}
