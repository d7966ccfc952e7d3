/*
 * Lets the player buy coin packs through the Google Play In-app Billing service. onCreate binds to
 * the service and fills the three item fragments with default titles, prices and descriptions.
 * Once the binding connects, a background task asks Play for current prices and descriptions, and
 * the fragments are filled again. A tap in a fragment calls buyCoins, which starts Play's purchase
 * flow with request code 1001. onActivityResult then consumes the returned purchase, credits the
 * matching number of coins and closes the screen, and onDestroy releases the binding.
 */
package com.velmebex.hangmanmovies;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.androidquery.AQuery;
import com.velmebex.hangmanmovies.utils.Game;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCoinsActivity extends FragmentActivity {
    
    public final static String PACKAGE_NAME = "com.velmebex.hangmanmovies";
    /**
     * Item type sent with every SKU query and buy request in this class, since all three coin
     * packs are in-app items.
     */
    public final static String ITEM_TYPE_INAPP = "inapp";
    public final static String ITEM_TYPE_SUBS = "subs";
    /** Key for the list of item types sent to Google Play. */
    public static final String GET_SKU_DETAILS_ITEM_TYPE_LIST = "ITEM_TYPE_LIST";

    /** Key for the list of item product ids sent to or retrieved from Google Play. */
    public static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    /** Response key for the list of product details returned by Google Play. */
    public static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";

    /** Response key for the list of purchases made to Google Play. */
    public static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";

    /** Response key for the list of purchase signatures made to Google Play. */
    public static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    /** Response key for the purchase data of item bought in Google Play. */
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    /** Response key for the signature of the purchase data of item bought in Google Play. */
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    /** Response key for the list of purchased product ids in Google Play. */
    public static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";

    /** Response key for a list of continuation tokens from Google Play for inapp queries. */
    public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

    /** Response key for the responseCode from Google Play. */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";

    /** Response key for the buyIntent from Google Play. */
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";

    /** Generic Billing Response OK */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    /** User pressed back or canceled a dialog. */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /** Billing is unavailable. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** Requested product is not available for purchase. */
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

    /**
     * Error resulting from incorrect usage of the API.
     */
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;

    /** Some other error. */
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    /** Item is already owned. */
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    /** Failure to consume since item is not owned. */
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Helper codes count down from this base, and getResponseDesc turns a code into an index as
     * base minus code, so -1003 becomes index 3.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;

    /** Remote exception during initialization */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;

    /** Response of an API call did not contain required information. */
    public static final int IABHELPER_BAD_RESPONSE = -1002;

    /**
     * The signature on purchase data received from Google Play could not be verified
     */
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;

    /** Purchase of item failed due to some error when trying to send an intent */
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;

    /** User cancelled the purchase */
    public static final int IABHELPER_USER_CANCELLED = -1005;

    /** Result from Google Play was neither success nor failure. */
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    /** A required token was missing. */
    public static final int IABHELPER_MISSING_TOKEN = -1007;

    /** Some other error has occured. */
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /** Subscriptions are not available. */
    public static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    /**
     * Invalid consumption attempt.
     */
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    /** Defined Buy products */
    public static final String PRODUCT_100_COINS = "com.velmebex.hangmanmovies.100coins";
    /**
     * These ids are sent in the SKU query and compared with the productId in the replies and in
     * the purchase data, which decides whether 100, 250 or 500 coins are shown or credited.
     */
    public static final String PRODUCT_250_COINS = "com.velmebex.hangmanmovies.250coins";
    public static final String PRODUCT_500_COINS = "com.velmebex.hangmanmovies.500coins";

    //need to query from service
    private String price100 = "$0.99";
    /**
     * These defaults, with price100 above, stay on screen until the SKU query replaces them, and
     * they stay for good if Play is unreachable or answers with a non-OK code.
     */
    private String price250 = "$1.74";
    private String price500 = "$2.99";
    /**
     * The SKU query replaces only prices and descriptions, so these titles are always the ones
     * shown.
     */
    private String title100 = "100 coins";
    private String title250 = "250 coins";
    private String title500 = "500 coins";
    private String description100 = "100 coins to spend in game";
    private String description250 = "250 coins to spend in game";
    private String description500 = "500 coins to spend in game";

    /**
     * Looked up from the buy_coins layout and null when the layout has no fragment with that id,
     * which setupBuyFragments checks before each use.
     */
    private BuyCoinsItemFragment fr100;
    private BuyCoinsItemFragment fr250;
    private BuyCoinsItemFragment fr500;
    
    private static final String TAG = "HangmanMovies";
    /**
     * Set in onCreate, and buyCoins refuses to start a purchase while this or mService is null.
     */
    private Context mContext;
    /**
     * Null until onServiceConnected runs and set back to null when the service disconnects.
     */
    IInAppBillingService mService;

    AQuery aq;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "Starting");

        setContentView(R.layout.buy_coins);

        // A resource boolean, so only the configurations that set portrait_only are locked to
        // portrait.
        if(getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        aq = new AQuery(this);
        //setup in-app
        Intent serviceIntent = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
        // Restricting the intent to the Play Store package makes it explicit, and newer Android
        // versions reject binding with an implicit service intent.
        serviceIntent.setPackage("com.android.vending");
        // Binding is asynchronous, so mService is still null right after this call, and a tap
        // before the connection arrives only shows the toast.
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
        
        mContext = this;
        
        fr100 = (BuyCoinsItemFragment)getSupportFragmentManager().findFragmentById(R.id.buy100Fragment);
        fr250 = (BuyCoinsItemFragment)getSupportFragmentManager().findFragmentById(R.id.buy250Fragment);
        fr500 = (BuyCoinsItemFragment)getSupportFragmentManager().findFragmentById(R.id.buy500Fragment);
        // First fill uses the default strings, so the screen isn't empty while the SKU query runs.
        setupBuyFragments();
    }

    
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, 
                IBinder service) {
            // Wraps the raw binder so the AIDL billing calls below can be made on it.
            mService = IInAppBillingService.Stub.asInterface(service);
            // getSkuDetails is a blocking IPC call, so it runs off the main thread; the results
            // are written to the fields, and the fragments are refreshed from onPostExecute on the
            // UI thread.
            new AsyncTask<Void, Void, Void>(){
                protected Void doInBackground(Void... params) {
                    ArrayList<String> skuList = new ArrayList<String>() ;
                    skuList.add(PRODUCT_100_COINS);
                    skuList.add(PRODUCT_250_COINS);
                    skuList.add(PRODUCT_500_COINS);
                    Bundle querySkus = new Bundle();
                    querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, skuList);
                    
                    try {
                        // The first argument is the billing API version, the same 3 used by
                        // getBuyIntent and consumePurchase.
                        Bundle skuDetails = mService.getSkuDetails(3, PACKAGE_NAME, 
                                ITEM_TYPE_INAPP, querySkus);
                        
                        int response = skuDetails.getInt(RESPONSE_CODE);
                        if (response == BILLING_RESPONSE_RESULT_OK) {
                           // Each entry is a JSON string carrying productId, price and
                           // description, and entries whose id matches none of the three packs are
                           // ignored.
                           List<String> responseList = skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST);                      
                           for (String thisResponse : responseList) {
                              JSONObject object = new JSONObject(thisResponse);
                              String sku = object.getString("productId");
                              String price = object.getString("price");
                              String description = object.getString("description");
                              if (sku.equals(PRODUCT_100_COINS)) {
                                  price100 = price;
                                  description100 = description;
                              }
                              else if (sku.equals(PRODUCT_250_COINS)) {
                                  price250 = price;
                                  description250 = description;
                              }
                              else if (sku.equals(PRODUCT_500_COINS)) {
                                  price500 = price;
                                  description500 = description;
                              }
                           }
                        }
                    } catch (RemoteException e) {
                        Log.e(TAG, e.getMessage(), e);
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage(), e);
                        e.printStackTrace();
                    }
                    return null;
                }

                protected void onPostExecute(Void result) {
                    // Second fill, on the UI thread, with any prices and descriptions the query
                    // returned.
                    setupBuyFragments();
                }
            }.execute();
        }
    };

   /**
    * Called by an item fragment with its product id. It shows a toast when the service isn't
    * connected, when Play returns a non-OK code or when the buy intent can't be sent. Otherwise it
    * launches the PendingIntent from the reply, and the outcome comes back to onActivityResult.
    */
   public void buyCoins(String sku) {
        try {
            // No developer payload is sent, so nothing of the kind is checked when the purchase
            // returns.
            String purchasePayload = null;
            if (mContext == null || mService == null) {
                Toast.makeText(this, R.string.unable_to_connect_to_play_store, Toast.LENGTH_SHORT).show();
                return;
            }
            
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, purchasePayload);
            // A reply with no response code counts as OK here.
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                Log.e(TAG, "Unable to buy item, Error response: " + getResponseDesc(response));
                Toast.makeText(this, R.string.unable_to_connect_to_play_store, Toast.LENGTH_SHORT).show();
            }
            else {
               PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
               // Must equal the request code that onActivityResult checks, or the purchase result
               // is ignored.
               int requestCode = 1001;
               this.startIntentSenderForResult(pendingIntent.getIntentSender(), 
                  requestCode, new Intent(), 0, 0, 0);
            }
         } catch (android.os.RemoteException e) {
             Log.e(TAG, e.getMessage(), e);
             Toast.makeText(this, R.string.unable_to_connect_to_play_store, Toast.LENGTH_SHORT).show();
         } catch (IntentSender.SendIntentException e) {
             Log.e(TAG, e.getMessage(), e);
             Toast.makeText(this, R.string.unable_to_connect_to_play_store, Toast.LENGTH_SHORT).show();
         }
     }
     
    /**
     * Acts only on request code 1001 with data present and RESULT_OK, so a cancelled or failed
     * flow changes nothing.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && data != null) {         
         String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    // Coins are credited only for one of the three known product ids.
                    if (PRODUCT_100_COINS.equals(sku) || PRODUCT_250_COINS.equals(sku) || PRODUCT_500_COINS.equals(sku)) {
                        //ensure good purchase!!!
                        int outcome = mService.consumePurchase(3, PACKAGE_NAME, jo.getString("purchaseToken"));
                        // Consuming makes the item buyable again, and coins are credited only when
                        // consumption returns OK, so a failed consume grants nothing. For example,
                        // a 250coins purchase that consumes OK calls Game.addCoins(250).
                        if (outcome == BILLING_RESPONSE_RESULT_OK) {
                            //give up more coins!!!
                            if (PRODUCT_100_COINS.equals(sku)) {
                                Game.addCoins(100);
                            } else if (PRODUCT_250_COINS.equals(sku)) {
                                Game.addCoins(250);
                            } else if (PRODUCT_500_COINS.equals(sku)) {
                                Game.addCoins(500);
                            }
                            // Closes the store only after a successful credit, and on any failure
                            // the screen stays open.
                            finish();
                        }
                    }
                }
                catch (JSONException je) {
                    // A parse failure means no purchase token, so nothing is consumed or credited.
                    Log.e(TAG, "Failed to parse purchase data.", je);
                }
                catch (RemoteException re) {
                    Log.e(TAG, "Failed to consume purchase.", re);
                }
            }
        }
    }

    @Override 
    protected void onPause() {
        Log.i(TAG, "onPause())");  
        super.onPause();
    }

    @Override 
    protected void onDestroy() {
        // mServiceConn is assigned when the activity is constructed, so this check always passes.
        if (mServiceConn != null) {
            // Releases the binding made in onCreate.
            unbindService(mServiceConn);
        }
       super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override 
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The home or up button closes the store screen.
            case android.R.id.home: { 
                finish();
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }

        return result;
    }
    

    /**
     * Map the Bundle response code to a BILLING_RESPONSE_RESULT_ int.
     */
   private int getResponseCodeFromBundle(Bundle bundle) {
      /*
       * A Bundle with a null response code is treated as OK.
       */
      Object code = bundle.get(RESPONSE_CODE);
      // Starting at OK lets a missing code fall through as a success.
      int responseCode = BILLING_RESPONSE_RESULT_OK;
      if (code == null) {
         Log.e(TAG, "Bundle with null response code, assuming OK (known issue)");
      }
      else if (code instanceof Integer) {
         responseCode = ((Integer) code).intValue();
      }
      else if (code instanceof Long) {
         // A Long code is narrowed to int.
         responseCode = (int) ((Long) code).longValue();
      }
      else {
         Log.e(TAG, "Unexpected type for bundle response code.");
         Log.e(TAG, code.getClass().getName());
         // Any other type throws, and buyCoins does not catch a RuntimeException, so it escapes
         // from there.
         throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
      }
      return responseCode;
   }

    /**
     * Provide a description for the input response code from Google Play response.
     */
    private static String getResponseDesc(int code) {
        // The index equals the code: 3 maps to "3:Billing Unavailable", and with nine entries only
        // codes 0 to 8 are covered.
        String[] iab_msgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/" +
                        "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        
        String[] iabhelper_msgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/" +
                        "-1003:Purchase signature verification failed/-1004:Send intent failed/" +
                        "-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/" + 
                        "-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        String description = null;
        // For example, -1003 gives index 3, which is "-1003:Purchase signature verification
        // failed", while -1011 gives index 11, past the eleven entries, and falls to the unknown
        // helper text.
        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            if (index >= 0 && index < iabhelper_msgs.length) {
                description = iabhelper_msgs[index];
            }
            else {
                description = String.valueOf(code) + ":Unknown IAB Helper Error";
            }
        } else if (code >= 0 && code < iab_msgs.length) {
           description = iab_msgs[code];
        }
        else {
           // Covers codes between -999 and -1 and codes of 9 or more, so 9 becomes "9:Unknown".
           description = String.valueOf(code) + ":Unknown";
        }
        return description;
    }
    
    /**
     * Pushes the pack color, product id and current field values into each fragment that exists.
     * It is called from onCreate with the defaults and again after the SKU query.
     */
    private void setupBuyFragments() {
        if (fr100 != null) {
            fr100.setup(getResources().getColor(R.color.coins100), PRODUCT_100_COINS, title100, description100, price100);
        }
        if (fr250 != null) {
            fr250.setup(getResources().getColor(R.color.coins250), PRODUCT_250_COINS, title250, description250, price250);
        }
        if (fr500 != null) {
            fr500.setup(getResources().getColor(R.color.coins500), PRODUCT_500_COINS, title500, description500, price500);
        }
    }
}
