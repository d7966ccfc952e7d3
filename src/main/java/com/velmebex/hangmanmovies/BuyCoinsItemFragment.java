/*
 * Shows one coin pack as a tappable row. The hosting activity fills it through setup, and a tap on
 * the row or its icon passes the stored product id to BuyCoinsActivity.buyCoins.
 */
package com.velmebex.hangmanmovies;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;

public class BuyCoinsItemFragment extends Fragment {
    
    private ViewGroup root;
    private AQuery aq;
    /**
     * Null until setup runs, so taps before then do nothing.
     */
    private String product = null;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.buy_coins_item, null);
        super.onCreate(savedInstanceState);
        aq = new AQuery(root);
        
        aq.id(R.id.buy_coins_item).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performBuy();
            }
        });
        aq.id(R.id.buyIcon).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performBuy();
            }
        });
        
        return root;
    }

    /**
     * The cast requires the hosting activity to be a BuyCoinsActivity.
     */
    protected void performBuy() {
        if (product != null) {
            ((BuyCoinsActivity)getActivity()).buyCoins(product);
        }
    }

    /**
     * Uses aq, which is created in onCreateView, so it works only after the view has been created.
     */
    public void setup(int color, String product, String title, String about,
            String price) {
        aq.id(R.id.left_indicator).backgroundColor(color);
        aq.id(R.id.right_indicator).backgroundColor(color);
        aq.id(R.id.title).text(title);
        aq.id(R.id.about).text(about);
        aq.id(R.id.price).text(price);
        
        this.product = product;
    }

}
