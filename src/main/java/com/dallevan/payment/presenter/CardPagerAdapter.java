/*
 * Shows one item_cardlist page per CardData entry in a ViewPager, with the card number, expiry and
 * name, plus a delete button that asks for confirmation before calling
 * ItemClickInterfaceCardList.onItemClickListener. When the adapter is built for a subscribe or
 * purchase flow, pages become selectable. Tapping a page records selectedPosition, passes that
 * page's CVV text to the host CardActivity, and calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, that call makes the pager rebuild every page, which is
 * how the tick images and selectedCvv are refreshed. The activity passed in must be a
 * CardActivity, since every page casts it.
 */
package com.dallevan.payment.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dallevan.R;
import com.dallevan.model.CardData;
import com.dallevan.payment.view.CardActivity;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter {


    private final List<CardData> cardData;
    private final boolean isFromPurchase;
    private LayoutInflater mLayoutInflater;
    private Context context;
    private ItemClickInterfaceCardList itemClickInterface;
    private boolean isFromSubscribe;
    Activity activity;
    /**
     * -1 means no card has been picked yet, and selectedValidation then leaves the tick image as
     * inflated.
     */
    int selectedPosition=-1;
    /**
     * Gains one CVV field per instantiateItem call and is emptied each time a card is tapped.
     */
    ArrayList<EditText> viewEditText = new ArrayList<>();
    /**
     * The CVV field of the page at selectedPosition, reassigned whenever that page is instantiated
     * again.
     */
    EditText selectedCvv;

    public CardPagerAdapter(Context context, List<CardData> cardData, ItemClickInterfaceCardList itemClickInterface,
                            Activity activity, boolean isFromSubscription, boolean fromPurchase) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.cardData = cardData;
        this.itemClickInterface = itemClickInterface;
        this.activity = activity;
        this.isFromSubscribe = isFromSubscription;
        this.isFromPurchase = fromPurchase;
    }

    /**
     * Walks the mask once. '#' copies the next card character, 'x' writes 'x' and skips one card
     * character, and anything else is copied literally without consuming any. For example,
     * "12345678" with the mask "xxxx ####" gives "xxxx 5678". The card number needs at least as
     * many characters as the mask has '#' and 'x' together, or charAt throws.
     */
    public static String maskCardNumber(String cardNumber, String mask) {

        // format the number
        int index = 0;
        StringBuilder maskedNumber = new StringBuilder();
        for (int i = 0; i < mask.length(); i++) {
            char c = mask.charAt(i);
            if (c == '#') {
                maskedNumber.append(cardNumber.charAt(index));
                index++;
            } else if (c == 'x') {
                maskedNumber.append(c);
                index++;
            } else {
                maskedNumber.append(c);
            }
        }
        return maskedNumber.toString();
    }

    @Override
    public int getCount() {
        return cardData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_cardlist, container, false);

        if (itemView != null) {
            TextView cardNumber = itemView.findViewById(R.id.card_number);
            TextView expireDate = itemView.findViewById(R.id.expire_date);
            TextView cardName = itemView.findViewById(R.id.cardname);
            ImageView deleteCard = itemView.findViewById(R.id.delete_card);
            ImageView selectCard = itemView.findViewById(R.id.select_card);

            EditText cardCvv = itemView.findViewById(R.id.cvv_et);
            viewEditText.add(cardCvv);
            // After a tap and redraw, this is where the newly selected page's field becomes
            // selectedCvv.
            if (selectedPosition == position) {
                selectedCvv = cardCvv;
            }
            LinearLayout cardCvvLayout = itemView.findViewById(R.id.cvv_layout);
            RelativeLayout cardView = itemView.findViewById(R.id.card_view);

            // Throws ClassCastException if the adapter was given any other kind of Activity.
            final CardActivity cardActivity = (CardActivity) activity;

            deleteCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Card delete");
                    builder.setCancelable(true);
                    builder.setMessage(R.string.card_delete_alert);
                    builder.setPositiveButton(R.string.logout_ok, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int which) {
                            // Only the id and the position captured when the page was built are
                            // passed on; changing cardData is up to the listener.
                            // notifyDataSetChanged then rebuilds all pages.
                            itemClickInterface.onItemClickListener(activity, cardData.get(position).getId(), position);
                            notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            if (isFromSubscribe || isFromPurchase) {
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The CVV text is read from this page's field before the redraw. The
                        // listener receives whatever field instantiateItem last stored as
                        // selectedCvv.
                        selectedPosition = position;
                        cardActivity.setEditTextValue(cardCvv.getText().toString());
                        viewEditText.clear();
                        notifyDataSetChanged();
                        itemClickInterface.onLayoutClickListener(cardData.get(position).getCardNumber(),
                                cardData.get(position).getMonth(), cardData.get(position).getYear(),
                                cardData.get(position).getName(), true, cardData.get(position).getId(), selectedCvv);
                    }
                });
                // In selection mode the CVV input is shown and deleting is hidden.
                cardCvvLayout.setVisibility(View.VISIBLE);
                deleteCard.setVisibility(View.GONE);
            }

            cardNumber.setText(cardData.get(position).getCardNumber());
            expireDate.setText(cardData.get(position).getMonth() + "/" + cardData.get(position).getYear());
            cardName.setText(cardData.get(position).getName());
            if (isFromSubscribe || isFromPurchase) {
                selectedValidation(position, selectCard);
            } else {
                selectCard.setVisibility(View.GONE);
            }
            container.addView(itemView);
            // CardActivity's own selected position, not selectedPosition, decides which page's CVV
            // field it receives.
            if(cardActivity.getSelectedPosition() == position){
                cardActivity.setView(cardCvv);
            }
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the inflated page root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Marks the selected page with a tick and the others with an unselected tick. While nothing is
     * selected, no image is set.
     */
    private void selectedValidation(int position, ImageView selectCard) {
        if (selectedPosition == position) {
            selectCard.setImageResource(R.drawable.tick);
        } else if (selectedPosition!=-1){
            selectCard.setImageResource(R.drawable.tick_unselected);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as stale is what makes notifyDataSetChanged destroy and re-create all
        // pages, so the selection state is redrawn.
        return POSITION_NONE;
    }


    /**
     * The host implements this interface. The first method is called after a delete is confirmed,
     * and the second when a card is picked, with its details and CVV field.
     */
    public interface ItemClickInterfaceCardList {
        void onItemClickListener(Activity activity, int cardId, int position);
        void onLayoutClickListener(String cardNumber, int month, int year, String name, boolean isSelected, int cardId, EditText editText);
    }

}
