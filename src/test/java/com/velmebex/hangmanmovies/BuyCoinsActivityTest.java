/*
 * Tests the coin shop: its three packs and their labels, what a tap does when the store can't be
 * reached, and how purchase results become coins. A purchase is made by adding an owned item to
 * the StoreStandIn and then handing the shop a result intent with the purchase JSON under its data
 * key. A purchase of a listed product is consumed, its coins are added, the shop closes and the
 * game screen shows the new total.
 */
package com.velmebex.hangmanmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.velmebex.hangmanmovies.utils.Game;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BuyCoinsActivityTest extends AppTestSupport {

    private BuyCoinsActivity openShop() {
        return start(BuyCoinsActivity.class, new Intent(app, BuyCoinsActivity.class));
    }

    private static View pack(BuyCoinsActivity shop, int fragmentId) {
        // Each pack is a fragment in the shop layout, and its view holds the labels checked here.
        return shop.getSupportFragmentManager().findFragmentById(fragmentId).getView();
    }

    private static String text(View pack, int id) {
        return ((android.widget.TextView) pack.findViewById(id)).getText().toString();
    }

    private static Intent purchase(String json) {
        return new Intent().putExtra(BuyCoinsActivity.RESPONSE_INAPP_PURCHASE_DATA, json);
    }

    @Test
    public void theCoinsCounterOpensTheShopWithThreePacks() {
        click(startGame(), R.id.coins);
        // The coin counter starts the shop by intent; that intent is replayed here to build the
        // shop as it would open.
        BuyCoinsActivity shop = start(BuyCoinsActivity.class, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        int[] ids = {R.id.buy100Fragment, R.id.buy250Fragment, R.id.buy500Fragment};
        int[] colours = {R.color.coins100, R.color.coins250, R.color.coins500};
        String[] prices = {"$0.99", "$1.74", "$2.99"};
        int[] coins = {100, 250, 500};
        for (int i = 0; i < 3; i++) {
            View pack = pack(shop, ids[i]);
            assertEquals(coins[i] + " coins", text(pack, R.id.title));
            assertEquals(coins[i] + " coins to spend in game", text(pack, R.id.about));
            assertEquals(prices[i], text(pack, R.id.price));
            // The strip left of each pack must be a plain colour drawable in that pack's colour.
            assertEquals(app.getColor(colours[i]), ((ColorDrawable) pack.findViewById(R.id.left_indicator).getBackground()).getColor());
        }
    }

    @Test
    public void aTapOnAPackSaysTheStoreCantBeReached() {
        BuyCoinsActivity shop = openShop();
        pack(shop, R.id.buy250Fragment).findViewById(R.id.buyIcon).performClick();
        // The tap ends in the unable-to-connect toast rather than in a purchase.
        assertEquals(app.getString(R.string.unable_to_connect_to_play_store), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseResultIsConsumedAndRefreshesTheGameScreen() {
        GameActivity game = startGame();
        BuyCoinsActivity shop = openShop();
        store.addOwnedPurchase(BuyCoinsActivity.PRODUCT_500_COINS, "token");
        shop.onActivityResult(1001, Activity.RESULT_OK, purchase("{\"productId\":\"" + BuyCoinsActivity.PRODUCT_500_COINS + "\",\"purchaseToken\":\"token\"}"));
        idle();
        // The 50 starting coins plus the 500 pack give 550.
        assertEquals(550, Game.getCoins());
        assertTrue(shop.isFinishing());
        // The game screen, still open behind the shop, already shows the new total.
        assertEquals("550", text(game, R.id.coins));
    }

    @Test
    public void anOwnedPurchaseTurnsIntoCoinsWhenTheGameStarts() {
        store.addOwnedPurchase(BuyCoinsActivity.PRODUCT_250_COINS, "t1");
        store.addOwnedPurchase("com.example.other", "t2");
        GameActivity game = startGame();
        // Only the 250 pack is a known product, so the other owned item is skipped: 50 + 250 =
        // 300.
        assertEquals("300", text(game, R.id.coins));
    }

    @Test
    public void anUnknownProductAFailedConsumeAndBadJsonGiveNoCoins() {
        startGame();
        BuyCoinsActivity shop = openShop();
        store.addOwnedPurchase("com.example.other", "t1");
        // Three failures in turn: a product outside the packs, a token the store does not own so
        // its consume fails, and text that is not JSON.
        shop.onActivityResult(1001, Activity.RESULT_OK, purchase("{\"productId\":\"com.example.other\",\"purchaseToken\":\"t1\"}"));
        shop.onActivityResult(1001, Activity.RESULT_OK, purchase("{\"productId\":\"" + BuyCoinsActivity.PRODUCT_100_COINS + "\",\"purchaseToken\":\"not-owned\"}"));
        shop.onActivityResult(1001, Activity.RESULT_OK, purchase("not json"));
        // None of them adds coins or closes the shop, so the starting 50 remain.
        assertEquals(50, Game.getCoins());
        assertFalse(shop.isFinishing());
    }
}
