/*
 * Runs the hangman game screen, one round at a time: keyboard taps, hardware keys and the undo and
 * help buttons change the round held by Game, and setupViews then redraws the word, coins, level,
 * hangman drawing and end-of-round panel from that state. startGame restores an unfinished round
 * from preferences or starts a new one. A rotation is handled by finishing and relaunching the
 * activity with an extra flag, while static missed and isMaxMissed carry the round's state across.
 * After sign-in the activity submits the level to a leaderboard and syncs a "time;coins;level;in a
 * row" record to one cloud slot, keeping the newer record on conflict. A bound billing service
 * consumes owned coin packs when it connects.
 */
package com.velmebex.hangmanmovies;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.androidquery.AQuery;
import com.google.android.gms.appstate.AppStateClient;
import com.google.android.gms.appstate.OnStateLoadedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.velmebex.hangmanmovies.beans.GameObject;
import com.velmebex.hangmanmovies.beans.ImdbObj;
import com.velmebex.hangmanmovies.beans.YouTubeObj;
import com.velmebex.hangmanmovies.utils.AppRater;
import com.velmebex.hangmanmovies.utils.BusProvider;
import com.velmebex.hangmanmovies.utils.DataFacade;
import com.velmebex.hangmanmovies.utils.Game;
import com.velmebex.hangmanmovies.utils.RefreshViewsEvent;
import com.velmebex.hangmanmovies.utils.Utils;
import com.velmebex.hangmanmovies.utils.YouTubeDeveloperKey;
import com.velmebex.hangmanmovies.views.HangmanView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as connection and failure listener to both the Plus and app-state clients, so onConnected
 * and onConnectionFailed can come from either of them.
 */
public class GameActivity extends BaseGameActivity implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener, OnStateLoadedListener {
	private static final String TAG = "HangmanMovies";
	/**
	 * The single app-state slot used for saving, loading and resolving conflicts.
	 */
	private static final int CLOUD_SAVE_KEY = 0;
	/**
	 * Extra set by reloadActivity so the new instance knows it replaced one for rotation and can
	 * skip the hangman drawing animations.
	 */
	private static final String INTENT_WAS_RELOADED_ROTATION = "wasReloaded";
	private static final String NEW_LINE = "\n";
	private static final int REQUEST_ACHIEVEMENTS = 2;
	private static final int REQUEST_LEADERBOARD = 1;
	IInAppBillingService mService;
	// URL to the application on Google Play
	private static final String URL = "https://play.google.com/store/apps/details?id=com.velmebex.hangmanmovies";

	/**
	 * Wrong guesses that end a round; passed to Game.startGame and compared with the missed count
	 * restored from preferences.
	 */
	static final int maxMissed = 6;
	/**
	 * Letter order used both to turn key codes into letters (offset from KEYCODE_A) and to place
	 * each key in the staggered flip animation.
	 */
	private static String stripChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
	/** The Google+ client. */
	private PlusClient mPlusClient;
	private static final int PLUS_ONE_REQUEST_CODE = 0;
	/**
	 * Static, so it outlives a relaunch; true once the round is lost, after which setupViews shows
	 * the full answer and onDestroy clears saved progress.
	 */
	protected static boolean isMaxMissed = false;

	private AppStateClient mAppStateClient;

	private PlusOneButton mPlusOneButtonLogin;
	private PlusOneButton mPlusOneButtonLogout;

	/**
	 * Revealed hints joined by ", "; emptied at each round start and pushed to the help view by
	 * setupViews.
	 */
	private StringBuffer help = new StringBuffer();

	/**
	 * Count of hints revealed this round, restored from preferences when a round is reloaded.
	 */
	int helpIndex = 0;

	private AQuery aq;

	/**
	 * Font size picked for words of 10 or more characters; -1 keeps the layout's own size.
	 */
	private int size = -1;

	/**
	 * Last values shown, so setupViews fades the coins and level text only when they change.
	 */
	private int lastCoins = 0;
	private int lastLevels = 0;

	/**
	 * Orientation this instance was created in; a mismatch with nextOrientation triggers a reload.
	 */
	private int currentOrientation;

	/**
	 * Records an orientation change that arrived while fullscreen video blocked the reload.
	 */
	private int nextOrientation;

	/**
	 * Base duration in milliseconds; the fades use a quarter or a half of it, and the line under
	 * the word uses 1.5 times.
	 */
	private long mShortAnimationDuration = 1000;

	/**
	 * True only while a finished round is shown, gating the D-pad right shortcut to the next
	 * round.
	 */
	private boolean nextEnabled = false;

	/**
	 * Set on the first onStateLoaded callback, after which reloadCloudData requests no more loads.
	 */
	private boolean dataCloudLoaded = false;

	/**
	 * True from the intent extra until the first setupViews of startGame, so the drawing jumps to
	 * its state instead of animating.
	 */
	private boolean wasReloadedRotation = false;

	private Player player;

	private YouTubePlayer youTubePlayer = null;

	private Typeface typefaceLight;

	private Typeface typefaceFontAwesome;

	private ScrollView scrollableArea;
	private RelativeLayout gameArea;
	private RelativeLayout wordMainContainer;
	private LinearLayout wordContainer;
	private View lineBelowWord;
	private InfoFragment infoFragment;
	private ArrayList<Button> buttons;
	private HangmanView custView;

	/**
	 * 16dp and 8dp in pixels, used as the margin taken off stretched heights and as the
	 * finished-round margins.
	 */
	private int height16dp;
	private int height8dp;
	private int scrollableAreaHeight = 0;
	private int gameAreaHeight = 0;
	private int wordMainContainerHeight = 0;
	private boolean gameAreaHeightMeasured = false;
	private boolean wordMainContainerMeasured = false;
	/**
	 * Natural game area height minus the margin; the end value of the shrink animation.
	 */
	private int gameAreaHeightOld = 0;
	/**
	 * Stretched height that fills the scroll area; reapplied whenever an unfinished round is
	 * shown.
	 */
	private int gameAreaHeightCalculated = 0;
	private int wordMainContainerHeightCalculated = 0;

	private float density;

	/**
	 * Number of misses already drawn on the hangman view; setupViews moves it up to Game.getMissed
	 * one step at a time.
	 */
	static int missed = 0;

	/**
	 * True only when startGame restored a saved round and Game accepted it.
	 */
	private static boolean isReloaded = false;

	/**
	 * Set by reloadActivity just before finish so onDestroy keeps shared data and saved progress.
	 */
	private boolean isRotationDestroy = false;

	/**
	 * Mirrors the video player's fullscreen state; while true, orientation changes are recorded
	 * rather than acted on, and back leaves fullscreen.
	 */
	private boolean blockOrientationChange = false;

	/**
	 * Shrink animator, built once by getGameAreaAnimator with its start and end values fixed at
	 * that moment.
	 */
	private ValueAnimator anim;

	/**
	 * Asks the base class to manage the games and app-state clients.
	 */
	public GameActivity() {
		// games and app state clients
		super(CLIENT_GAMES | CLIENT_APPSTATE);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isRotationDestroy = false;
		blockOrientationChange = false;
		// With this resource flag set the screen stays portrait, and onConfigurationChanged never
		// reloads.
		if (getResources().getBoolean(R.bool.portrait_only)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		wasReloadedRotation = getIntent().getBooleanExtra(
				INTENT_WAS_RELOADED_ROTATION, false);
		// Converts dp to pixels; at density 2.0, 16dp gives 32 px and 8dp gives 16 px.
		height16dp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
						.getDisplayMetrics());
		height8dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				8, getResources().getDisplayMetrics());
		typefaceLight = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
		typefaceFontAwesome = Typeface.createFromAsset(getAssets(),
				"fontawesome-webfont.ttf");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		// Registers for bus events delivered to onRefreshViews; onDestroy unregisters.
		BusProvider.getInstance().register(this);

		// Binds the store's billing service; mServiceConn credits owned coin packs when it
		// connects, and onDestroy unbinds.
		Intent billingServiceIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		billingServiceIntent.setPackage("com.android.vending");
		bindService(billingServiceIntent, mServiceConn, BIND_AUTO_CREATE);

		aq = new AQuery(this);

		custView = (HangmanView) findViewById(R.id.custView);

		currentOrientation = getResources().getConfiguration().orientation;
		nextOrientation = getResources().getConfiguration().orientation;

		// Shared data is loaded once across instances; onDestroy releases it unless the activity
		// is only being relaunched for rotation.
		if (!DataFacade.isInitialized()) {
			DataFacade.initData(this);
		}

		Utils.init(getBaseContext());
		Game.init();

		density = getResources().getDisplayMetrics().density;

		lineBelowWord = findViewById(R.id.lineBelowWord);

		scrollableArea = (ScrollView) findViewById(R.id.scrollableArea);

		wordContainer = (LinearLayout) aq.id(R.id.wordContainer).getView();

		ViewGroup keyboard = (ViewGroup) findViewById(R.id.keyboard);

		// Every Button under the keyboard layout gets a listener that sends its own letter to
		// buttonClicked.
		buttons = getButtons(keyboard);

		// keyboard
		for (final Button b : buttons) {
			aq.id(b).clicked(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					buttonClicked(b);
				}
			});
		}

		aq.id(R.id.imageButtonNext).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextRound();
			}
		});

		aq.id(R.id.imageButtonHelp).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHelp();
			}
		});

		aq.id(R.id.sign_in_button).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				beginUserInitiatedSignIn();
			}
		});

		aq.id(R.id.sign_in_button_small).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				beginUserInitiatedSignIn();
			}
		});

		aq.id(R.id.sign_out_button).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signOutClicked();
			}
		});

		aq.id(R.id.leaderboards_button).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLeaderboards();
			}
		});

		aq.id(R.id.imageButtonLeaderboards).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLeaderboards();
			}
		});

		aq.id(R.id.achievments_button).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAchievements();
			}
		});

		aq.id(R.id.imageButtonAchievments).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAchievements();
			}
		});

		aq.id(R.id.imageButtonShare).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareMovieInfo();
			}
		});

		aq.id(R.id.buttonUndo).getButton().setTypeface(typefaceFontAwesome);
		aq.id(R.id.buttonUndo).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				undo();
			}
		});

		aq.id(R.id.coins).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buyCoins();
			}
		});

		infoFragment = (InfoFragment) getSupportFragmentManager()
				.findFragmentById(R.id.infoFragment);

		// Starts in the signed-out layout; onSignInSucceeded and signOutClicked switch between the
		// two sets of buttons.
		aq.id(R.id.sign_out_bar).gone();
		aq.id(R.id.sign_in_bar).visible();

		aq.id(R.id.imageButtonLeaderboards).gone();
		aq.id(R.id.imageButtonAchievments).gone();
		aq.id(R.id.sign_in_button_small).visible();

		// Game is set up with the miss limit first, then startGame tries to restore a saved round
		// from preferences.
		Game.startGame(maxMissed);
		startGame(true, true);

		// The sign-in prompt appears only when AppRater.app_launched returns 1.
		if (!isRotationDestroy && AppRater.app_launched(this) == 1L) {
			showNotLoggedInDialog();
		}

		mPlusOneButtonLogin = (PlusOneButton) findViewById(R.id.plus_one_button_login);
		mPlusOneButtonLogout = (PlusOneButton) findViewById(R.id.plus_one_button_logout);

		// The Plus client has no scopes and serves the +1 buttons; the app-state client is
		// connected after games sign-in succeeds.
		mPlusClient = new PlusClient.Builder(this, this, this).clearScopes()
				.build();
		mAppStateClient = new AppStateClient.Builder(this,
				this, this).setScopes(
				getScopesArray()).create();

		// In portrait, one-shot pre-draw listeners record the scroll area height and the height of
		// the first child of itemsContainer; whichever listener finds the second height lets
		// measureGameAreaHeight stretch the game area.
		if (Configuration.ORIENTATION_PORTRAIT == getResources()
				.getConfiguration().orientation) {
			final ViewTreeObserver obs = scrollableArea.getViewTreeObserver();
			obs.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					if (scrollableArea.getHeight() > 0) {
						scrollableAreaHeight = scrollableArea.getHeight();
						measureGameAreaHeight();
					}
					if (obs.isAlive()) {
						obs.removeOnPreDrawListener(this);
					}
					return true;
				}
			});
			gameArea = (RelativeLayout) ((LinearLayout) aq.id(R.id.itemsContainer)
					.getView()).getChildAt(0);
			final ViewTreeObserver obs2 = gameArea.getViewTreeObserver();
			obs2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					if (gameArea.getHeight() > 0) {
						gameAreaHeight = gameArea.getHeight();
						measureGameAreaHeight();
					}
					if (obs2.isAlive()) {
						obs2.removeOnPreDrawListener(this);
					}
					return true;
				}
			});
		}

		// In landscape the same first child is treated as the word container and measured the same
		// way, with no shrink animation later.
		if (Configuration.ORIENTATION_LANDSCAPE == getResources()
				.getConfiguration().orientation) {
			final ViewTreeObserver obs = scrollableArea.getViewTreeObserver();
			obs.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					if (scrollableArea.getHeight() > 0) {
						scrollableAreaHeight = scrollableArea.getHeight();
						measureWordMainContainerHeight();
					}
					if (obs.isAlive()) {
						obs.removeOnPreDrawListener(this);
					}
					return true;
				}
			});
			wordMainContainer = (RelativeLayout) ((LinearLayout) aq.id(
					R.id.itemsContainer).getView()).getChildAt(0);
			final ViewTreeObserver obs2 = wordMainContainer.getViewTreeObserver();
			obs2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					if (wordMainContainer.getHeight() > 0) {
						wordMainContainerHeight = wordMainContainer
								.getHeight();
						measureWordMainContainerHeight();
					}
					if (obs2.isAlive()) {
						obs2.removeOnPreDrawListener(this);
					}
					return true;
				}
			});
		}

		// When the player is ready it is stored and the current round's video is cued hidden;
		// leaving fullscreen relaunches the activity if the orientation changed meanwhile.
		YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
				.findFragmentById(R.id.youtube_fragment);
		youTubePlayerFragment.initialize(YouTubeDeveloperKey.DEVELOPER_KEY,
				new YouTubePlayer.OnInitializedListener() {
					@Override
					public void onInitializationSuccess(YouTubePlayer.Provider provider,
							YouTubePlayer player, boolean wasRestored) {
						player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
							@Override
							public void onFullscreen(boolean isFullScreen) {
								if (!isFullScreen
										&& currentOrientation != nextOrientation) {
									reloadActivity();
								}
								blockOrientationChange = isFullScreen;

							}
						});
						youTubePlayer = player;
						setupYouTubeVideo(false);
					}

					@Override
					public void onInitializationFailure(YouTubePlayer.Provider provider,
							YouTubeInitializationResult result) {
					}
				});
	}

	/**
	 * Runs its body once, only after both heights are known and while the round is unfinished.
	 * Example with 16dp = 32 px: scroll area 1200 and game area 900 give 1200 > 932, so the
	 * stretched height is 1168 and the old height 868; a game area of 1180 would be left alone.
	 */
	private void measureGameAreaHeight() {
		if (!gameAreaHeightMeasured && scrollableAreaHeight > 0
				&& gameAreaHeight > 0 && !isRoundFinished()) {
			if (scrollableAreaHeight > gameAreaHeight + height16dp) {
				Log.d(TAG, "Change height from " + gameAreaHeight + " to "
						+ (scrollableAreaHeight - height16dp));
				gameAreaHeightCalculated = scrollableAreaHeight - height16dp;
				gameAreaHeightOld = gameAreaHeight - height16dp;
				gameArea.getLayoutParams().height = scrollableAreaHeight
						- height16dp;
				gameAreaHeightMeasured = true;
			}
		}
	}

	/**
	 * Landscape version of the stretch; it keeps no old height, so a finished round does not
	 * animate this container back.
	 */
	private void measureWordMainContainerHeight() {
		if (!wordMainContainerMeasured && scrollableAreaHeight > 0
				&& wordMainContainerHeight > 0 && !isRoundFinished()) {
			if (scrollableAreaHeight > wordMainContainerHeight + height16dp) {
				Log.d(TAG, "Change height from " + wordMainContainerHeight + " to "
						+ (scrollableAreaHeight - height16dp));
				wordMainContainerHeightCalculated = scrollableAreaHeight
						- height16dp;
				wordMainContainer.getLayoutParams().height = scrollableAreaHeight
						- height16dp;
				wordMainContainerMeasured = true;
			}
		}
	}

	/**
	 * Signs out through the base class, then restores the signed-out buttons that onCreate shows
	 * first.
	 */
	private void signOutClicked() {
		signOut();

		aq.id(R.id.sign_out_bar).gone();
		aq.id(R.id.sign_in_bar).visible();
		aq.id(R.id.sign_in_button_small).visible();
		aq.id(R.id.imageButtonLeaderboards).gone();
		aq.id(R.id.imageButtonAchievments).gone();
	}

	/**
	 * Game.undo returning 0 means the turn was undone: missed is resynced and the drawing steps
	 * back once, so setupViews replays no incStatus; 1 means not enough coins; any other result
	 * changes nothing.
	 */
	private void undo() {
		int res = Game.undo();
		if (res == 0) {
			missed = Game.getMissed();
			custView.decStatus();
			setupViews(false);
		} else if (res == 1) {
			notEnoughCoins(getString(R.string.x_coins_needed_to_undo_last_turn,
					Game.UNDO_COST));
		}
	}

	private void showLeaderboards() {
		startActivityForResult(getGamesClient().getLeaderboardIntent(
				getString(R.string.leaderboard_levels)), REQUEST_LEADERBOARD);
	}

	private void showAchievements() {
		startActivityForResult(getGamesClient().getAchievementsIntent(),
				REQUEST_ACHIEVEMENTS);
	}

	/**
	 * Works only while hints remain. The first use shows hint 0, raises helpIndex to 1 and passes
	 * the new count to Game.help; with too few coins a dialog offers the shop instead.
	 */
	private void showHelp() {
		if (helpIndex < Game.getGameObject().getHelpList().size()) {
			if (Game.getCoins() >= Game.HELP_COST) {
				addHelpToScreen(helpIndex);
				helpIndex++;
				Game.help(helpIndex);
				setupViews(false);
			} else {
				notEnoughCoins(getString(R.string.x_coins_needed_to_show_help,
						Game.HELP_COST));
			}
		}
	}

	/**
	 * tryReload true restores the saved round; false, used by nextRound, ignores it. A pending
	 * orientation change relaunches the activity, but this instance still sets up the round.
	 */
	private void startGame(boolean wasCorrect, boolean tryReload) {

		if (!tryReload && currentOrientation != nextOrientation) {
			reloadActivity();
		}

		if (!DataFacade.isInitialized()) {
			DataFacade.initData(this);
		}

		isReloaded = false;
		// The saved round is its object type, key, pressed letters, miss count and hint count, all
		// read from preferences.
		int type = Utils.getPrefInt(Utils.PREFS_OBJECT_TYPE, 0);
		String key = Utils.getPref(Utils.PREFS_KEY);
		String pressedLetters = Utils.getPref(Utils.PREFS_PRESSED_LETTERS);

		if (!tryReload) {
			key = null;
			pressedLetters = null;
		}

		missed = 0;
		// A round is restored only when the key is non-empty and the pressed letters are present;
		// a restored miss count at the limit shows the round as lost.
		if (key != null && pressedLetters != null && key.length() > 0) {
			isReloaded = true;
			missed = Utils.getPrefInt(Utils.PREFS_MISSED, 0);
			if (missed >= maxMissed) {
				isMaxMissed = true;
			}
		}

		if (isReloaded) {
			// Game.startRound reports whether the restore worked, and later steps treat the round
			// as restored only when it did.
			isReloaded = Game.startRound(key, pressedLetters, type, missed);
		} else {
			Game.startRound();
		}

		// All keys are enabled, then the restored letters are disabled; saved letters "AEK"
		// disable A, E and K.
		for (Button b : buttons) {
			b.setEnabled(true);
			if (isReloaded && pressedLetters.contains(b.getText())) {
				b.setEnabled(false);
			}
		}

		helpIndex = 0;
		help.setLength(0);

		// Rebuilds the hint text from the saved count, skipping indexes past the current hint
		// list.
		if (isReloaded) {
			helpIndex = Utils.getPrefInt(Utils.PREFS_HELP_INDEX, 0);
			for (int i = 0; i < helpIndex; i++) {
				if (i < Game.getGameObject().getHelpList().size()) {
					addHelpToScreen(i);
				}
			}
		} else {
			isMaxMissed = false;
		}

		// Runs before setupViews so the word and keys appear with their round-start animations.
		startRoundAnimations();

		// The second argument is false after a rotation relaunch.
		custView.initialize(missed, !wasReloadedRotation);

		setupViews(true);

		// Cleared after the first redraw so later changes animate normally.
		wasReloadedRotation = false;

		if (Game.getGameObject() instanceof ImdbObj) {
			ImdbObj imdbObj = ((ImdbObj) Game.getGameObject());
			aq.id(R.id.imdbImage).visible().image(imdbObj.getImdbImage(), true,
					true, 0, 0, null, -1);
		}
	}

	/**
	 * Appends one hint with a separator; hints "Drama" and "1994" give "Drama, 1994". setupViews
	 * puts the text on screen.
	 */
	private void addHelpToScreen(int helpIndex) {
		if (help.length() > 0) {
			help.append(", ");
		}
		help.append(Game.getGameObject().getHelpList().get(helpIndex));
	}

	/**
	 * Scrolls to the top and fades in the line under the word; each key hides its text, turns
	 * edge-on (90°), then gets its colour back and turns face-on, delayed by getStartDelay so the
	 * keys flip in a wave.
	 */
	private void startRoundAnimations() {
		scrollableArea.scrollTo(0, 0);

		lineBelowWord.setAlpha(0f);

		lineBelowWord.animate().alpha(1f)
				.setDuration((long) (mShortAnimationDuration * 1.5))
				.setListener(null);

		for (final Button b : buttons) {
			final ColorStateList textColors = b.getTextColors();
			b.setTextColor(getResources().getColor(R.color.transparent));
			b.animate().rotationY(90f).setDuration(500)
					.setStartDelay(getStartDelay(b))
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							b.setTextColor(textColors);
							b.animate().rotationY(0f).setDuration(500)
									.setListener(null);
						}

						@Override
						public void onAnimationCancel(Animator animation) {
						}
					});
		}

	}

	/**
	 * Places letters on a 7-column grid: column × 40 ms plus row × 80 ms, plus the index itself
	 * past "V". "J" (9) gives 2·40 + 1·80 = 160; "Z" (25) gives 4·40 + 3·80 + 25 = 425; text
	 * outside A–Z gives 0.
	 */
	private long getStartDelay(Button b) {
		int res = 0;
		int order = stripChars.indexOf(b.getText().toString());
		if (order > -1) {
			res = (res + (order % 7)) * 40;
			res = res + ((order / 7) * 40 * 2);
			if (order > 21) {
				res = res + (order);
			}
		}
		return res;
	}

	/**
	 * Central redraw, called after every move, restore, cloud load and bus event; a lost round
	 * shows the full answer, any other state the masked display string.
	 */
	protected void setupViews(boolean clearWord) {
		String s = (isMaxMissed) ? (Game.getTestStringValue()) : (Game
				.getTestStringDisplay());

		// This allows to block the animations if reload from rotation
		if (wasReloadedRotation) {
			missed = Game.getMissed();
			// The drawing jumps straight to the status for the current miss count, with no
			// per-step animation.
			custView.setStatus(HangmanView.STATUS4 + HangmanView.ONE_STEP * missed);

		} else {
			// With missed 2 and Game reporting 4, incStatus runs twice and missed ends at 4.
			if (missed != Game.getMissed()) {
				// The rounded animation is executed once for every missing
				for (int i = missed; i < Game.getMissed(); i++) {
					custView.incStatus();
					missed++;
				}
			}
		}

		// Clear word
		if (clearWord) {
			wordContainer.removeAllViews();
			// A word of 10 or more characters gets a size from Utils; a shorter word keeps the
			// layout size.
			if (s.length() >= 10) {
				size = Utils.getWordFontSize(this, s.length());
			} else {
				size = -1;
			}
		}

		for (int i = 0; i < s.length(); i++) {
			final TextView tv;
			TextView tvUntyped;
			// Letter views are tagged "w0", "w1", … and reused between calls, so only letters that
			// changed animate.
			if ((tvUntyped = (TextView) wordContainer.findViewWithTag("w" + i)) == null) {
				tvUntyped = (TextView) getLayoutInflater().inflate(
						R.layout.letter, null);
				tvUntyped.setTag("w" + i);
				tvUntyped.setTypeface(typefaceLight);
				// The computed size only shrinks a letter: it is applied when the view's current
				// size in sp is larger.
				if (size > 0) {
					//If larger in sp then integers
					if (Utils.getWordFontSizeInSp(density, tvUntyped.getTextSize()) > size) {
						tvUntyped.setTextSize(size);
					}
				}
				wordContainer.addView(tvUntyped);
			}

			tv = tvUntyped;

			final String str = s.substring(i, i + 1);
			// Underscores, empty views and unchanged letters are set at once; any other change
			// fades out for 250 ms, swaps the text and fades back in.
			if (str.equals("_") || tvUntyped.getText() == null
					|| tvUntyped.getText().length() <= 0
					|| tvUntyped.getText().equals(str)) {
				tv.setText(str);
			} else {
				// The control changes the letter and the animation is performed
				tv.animate().alpha(0f).setDuration(mShortAnimationDuration / 4)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								tv.setText(str);
								tv.animate().alpha(1f)
										.setDuration(mShortAnimationDuration / 4)
										.setListener(null);
							}
						});
			}
		}

		if (lastCoins != Game.getCoins()) {
			// The new value is captured so the fade-in shows the coins counted at the moment of
			// change.
			final int finalCoins = Game.getCoins();

			Log.d(TAG, "update coins from : " + lastCoins + " to " + finalCoins);

			aq.id(R.id.coins)
					.getView()
					.animate()
					.alpha(0)
					.setDuration(mShortAnimationDuration / 2)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							aq.id(R.id.coins)
									.text(String.valueOf(finalCoins))
									.getView()
									.animate()
									.alpha(1f)
									.setDuration(mShortAnimationDuration / 2)
									.setListener(null);
						}
					});

			lastCoins = finalCoins;
		} else {
			aq.id(R.id.coins).text(String.valueOf(Game.getCoins()));
		}

		if (lastLevels != Game.getLevel()) {
			// This listener reads the level again when the fade ends, not when the change was
			// seen.
			aq.id(R.id.level)
					.getView()
					.animate()
					.alpha(0)
					.setDuration(mShortAnimationDuration / 2)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							aq.id(R.id.level)
									.text(String.valueOf(Game.getLevel()))
									.getView()
									.animate()
									.alpha(1f)
									.setDuration(mShortAnimationDuration / 2)
									.setListener(null);
						}
					});

			lastLevels = Game.getLevel();
		} else {
			aq.id(R.id.level).text(String.valueOf(Game.getLevel()));
		}

		// A finished round shows the info panel, hides the keyboard and help, reveals the cued
		// video, shrinks the game area, submits the level to the leaderboard and saves the cloud
		// record.
		if (isRoundFinished()) {
			aq.id(R.id.bottomActions).visible();
			infoFragment.getView().setAlpha(0f);
			infoFragment.getView().setVisibility(View.VISIBLE);
			infoFragment.getView().animate().alpha(1f)
					.setDuration(mShortAnimationDuration / 2).setListener(null);
			infoFragment.show(Game.getGameObject());
			aq.id(R.id.help).gone();
			Game.help(0);
			aq.id(R.id.keyboard).gone();
			aq.id(R.id.imageButtonHelp).gone();
			aq.id(R.id.imageViewType).gone();
			aq.id(R.id.wordSpaceAbove).gone();
			aq.id(R.id.imdbInfoContainer).visible();

			setupYouTubeVideo(true);

			animateGameArea();

			// Replaces the word container's params with wrap-content and 8dp margins, dropping its
			// stretched height.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(height8dp, height8dp, height8dp, height8dp);

			if (wordMainContainer != null) {
				wordMainContainer.setLayoutParams(params);
			}

			if (getGamesClient().isConnected()) {
				getGamesClient().submitScore(
						getString(R.string.leaderboard_levels), Game.getLevel());
			}

			// Record layout, e.g. "T;120;15;3" where T is epoch milliseconds; resolveConflict and
			// onStateLoaded split the same four fields.
			if (mAppStateClient != null && mAppStateClient.isConnected()) {
				StringBuffer sb = new StringBuffer();

				// time;coins;level;in a row
				sb.append(System.currentTimeMillis());
				sb.append(";");
				sb.append(Game.getCoins());
				sb.append(";");
				sb.append(Game.getLevel());
				sb.append(";");
				sb.append(Game.getInARow());

				byte[] my_app_state = sb.toString().getBytes();

				mAppStateClient.updateState(CLOUD_SAVE_KEY, my_app_state);
			}

			nextEnabled = true;
		} else {
			// An unfinished round hides the result views, shows the keyboard, and puts back the
			// stretched heights that the finished branch animated away.
			aq.id(R.id.bottomActions).gone();
			aq.id(R.id.infoFragment).gone();
			aq.id(R.id.imdbInfoContainer).gone();

			aq.id(R.id.info).gone();
			aq.id(R.id.help).visible();
			aq.id(R.id.keyboard).visible();
			aq.id(R.id.description).gone();
			aq.id(R.id.imdbImage).gone();

			aq.id(R.id.imageButtonHelp).visible();
			aq.id(R.id.imageViewType).visible();
			aq.id(R.id.wordSpaceAbove).visible();
			aq.id(R.id.youTubeContainer).gone();
			aq.id(R.id.youtube_fragment).gone();

			if (gameAreaHeightCalculated > 0
					&& gameArea.getLayoutParams().height != gameAreaHeightCalculated) {
				gameArea.getLayoutParams().height = gameAreaHeightCalculated;
			}

			if (wordMainContainerHeightCalculated > 0
					&& wordMainContainer.getLayoutParams().height != wordMainContainerHeightCalculated
					&& (wordMainContainer != null)) {
				wordMainContainer.getLayoutParams().height = wordMainContainerHeightCalculated;
			}

			nextEnabled = false;
		}
		// Type 1 shows the actor icon and type 2 the movie icon; other types keep the current
		// image.
		if (Game.getGameObject().getType() == 1) {
			aq.id(R.id.imageViewType).image(R.drawable.ic_actor);
		} else if (Game.getGameObject().getType() == 2) {
			aq.id(R.id.imageViewType).image(R.drawable.ic_movie);
		}

		aq.id(R.id.help).text(help.toString());

		// The help button stays visible while hints remain.
		if (helpIndex < Game.getGameObject().getHelpList().size()) {
			aq.id(R.id.imageButtonHelp).visible();
		} else {
			aq.id(R.id.imageButtonHelp).gone();
		}
	}

	/**
	 * A round ends when no letters remain (won) or the miss limit was hit (lost).
	 */
	private boolean isRoundFinished() {
		return Game.getRemaining() == 0 || isMaxMissed;
	}

	/**
	 * Runs only after portrait measurement stored both heights; a running shrink is cancelled and
	 * restarted from the stretched height.
	 */
	private void animateGameArea() {
		if (gameAreaHeightCalculated > 0 && gameAreaHeightOld > 0) {
			ValueAnimator anim = getGameAreaAnimator();
			if (anim.isRunning()) {
				anim.cancel();
			}
			anim.start();
		}
	}

	/**
	 * Each animation frame writes the animated value into the game area's layout height, going
	 * from stretched back to natural.
	 */
	private ValueAnimator getGameAreaAnimator() {
		if (anim != null) {
			return anim;
		} else {
			anim = ValueAnimator.ofInt(gameAreaHeightCalculated, gameAreaHeightOld);
			anim.setDuration(mShortAnimationDuration / 2);
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					gameArea.getLayoutParams().height =
							(Integer) animation.getAnimatedValue();
				}
			});
			return anim;
		}
	}

	// Depending on the id of the button
	protected boolean buttonClicked(int id) {
		return buttonClicked(aq.id(id).getButton());
	}

	//Depending on the button
	protected boolean buttonClicked(Button b) {
		return buttonClicked(b.getText().toString());
	}

	// Depending on the letter that the button displays
	protected boolean buttonClicked(String key) {
		// Disables the key so each letter is pressed once per round; once the round is lost,
		// presses only redraw. Game.buttonPressed returns true when the miss limit is reached.
		Button b = getButtonByKey(key);
		b.setEnabled(false);

		scrollableArea.scrollTo(0, 0);

		if (!isMaxMissed) {
			isMaxMissed = Game.buttonPressed(key, getGamesClient());
		}

		setupViews(false);
		return isMaxMissed;
	}

	// Depending on the letter that the button displays
	private Button getButtonByKey(String key) {
		for (Button b : buttons) {
			if (b.getText().toString().equalsIgnoreCase(key)) {
				return b;
			}
		}
		return null;
	}

	// To collect all buttons
	private static ArrayList<Button> getButtons(ViewGroup root) {
		ArrayList<Button> views = new ArrayList<Button>();
		final int childCount = root.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = root.getChildAt(i);
			if (child instanceof ViewGroup) {
				views.addAll(getButtons((ViewGroup) child));
			}
			if (child instanceof Button) {
				views.add((Button) child);
			}
		}
		return views;
	}

	@Override
	protected void onDestroy() {
		if (!isRotationDestroy) {
			DataFacade.unInitialize();
		}
		BusProvider.getInstance().unregister(this);
		if (getGamesClient().isConnected()) {
			getGamesClient().disconnect();
		}
		if (mServiceConn != null) {
			unbindService(mServiceConn);
		}
		if (mAppStateClient != null && mAppStateClient.isConnected()) {
			mAppStateClient.disconnect();
		}
		if (isMaxMissed && !isRotationDestroy) {
			Utils.clearGameProgress();
		}
		super.onDestroy();
	}

	@Override
	public void onSignInFailed() {
		Log.w(TAG, "onSignInFailed...");
	}

	@Override
	public void onSignInSucceeded() {
		// Show sign-out button on main menu
		player = getGamesClient().getCurrentPlayer();
		String displayName;
		if (player == null) {
			Log.w(TAG, "mGamesClient.getCurrentPlayer() is NULL!");
			displayName = "???";
		} else {
			displayName = player.getDisplayName();
		}
		Log.w(TAG, "User name: " + displayName);

		aq.id(R.id.sign_out_bar).visible();
		aq.id(R.id.sign_in_bar).gone();
		aq.id(R.id.sign_in_button_small).gone();
		aq.id(R.id.imageButtonLeaderboards).visible();
		aq.id(R.id.imageButtonAchievments).visible();

		mAppStateClient.connect();
	}

	/**
	 * Loads the slot only when the app-state client is connected and a player is known, so a Plus
	 * connection reaching onConnected loads nothing.
	 */
	private void reloadCloudData() {
		if (!dataCloudLoaded && mAppStateClient.isConnected() && player != null) {
			mAppStateClient.loadState(this, CLOUD_SAVE_KEY);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int index = keyCode - KeyEvent.KEYCODE_A;

		if (index >= 0 && index < stripChars.length()) {
			// Do on key
			buttonClicked(stripChars.substring(index, index + 1));
		}

		if (nextEnabled && KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
			nextRound();
		}

		boolean handled = super.onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}

		return handled;
	}

	/**
	 * Wipes saved progress and starts a fresh round without trying to restore it.
	 */
	private void nextRound() {
		Utils.clearGameProgress();
		startGame(!isMaxMissed, false);
	}

	// ServiceConnection
	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
			try {
				Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
				int response = ownedItems.getInt("RESPONSE_CODE");
				if (response == 0) {
					ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					if (ownedSkus != null) {
						for (int i = 0; i < ownedSkus.size(); ++i) {
							String skuStr = ownedSkus.get(i);

							JSONObject jo = new JSONObject(skuStr);
							String sku = jo.getString("productId");

							if ("com.velmebex.hangmanmovies.100coins".equals(sku)
									|| "com.velmebex.hangmanmovies.250coins".equals(sku)
									|| "com.velmebex.hangmanmovies.500coins".equals(sku)) {
								// Consume purchase
								int consumePurchase = mService.consumePurchase(
										3, "com.velmebex.hangmanmovies", jo.getString("purchaseToken"));
								if (consumePurchase == 0) {
									if ("com.velmebex.hangmanmovies.100coins".equals(sku)) {
										Game.addCoins(100);
									} else if ("com.velmebex.hangmanmovies.250coins".equals(sku)) {
										Game.addCoins(250);
									} else if ("com.velmebex.hangmanmovies.500coins".equals(sku)) {
										Game.addCoins(500);
									}
								} else {
									Log.e(TAG, "Error consuming sku:" + skuStr);
								}
							}
						}
					}
				}
			} catch (RemoteException e) {
				Log.e(TAG, e.getMessage(), e);
			} catch (JSONException e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	};


	// Buy coins
	private void buyCoins() {
		Intent i = new Intent(this, BuyCoinsActivity.class);
		startActivity(i);
	}

	/**
	 * Otto delivers each RefreshViewsEvent posted on BusProvider's bus while this activity is
	 * registered.
	 */
	@Subscribe
	public void onRefreshViews(RefreshViewsEvent event) {
		setupViews(false);
	}

	/**
	 * OK opens BuyCoinsActivity; cancel just closes the dialog.
	 */
	public void notEnoughCoins(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(NEW_LINE + message + "\n\n"
				+ getString(R.string.get_more_coins_now) + NEW_LINE)
				.setTitle(R.string.not_enough_coins_title);
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						buyCoins();
					}
				});
		builder.setNegativeButton(android.R.string.cancel, null);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(this,
						REQUEST_CODE_RESOLVE_ERR);
			} catch (IntentSender.SendIntentException e) {
				mPlusClient.connect();
			}
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		reloadCloudData();
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	protected void onStart() {
		// The Plus client is connected only between onStart and onStop.
		super.onStart();
		mPlusClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mPlusClient.disconnect();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refresh the state of the +1 button each time the activity receives focus.
		mPlusOneButtonLogin.initialize(mPlusClient, URL, PLUS_ONE_REQUEST_CODE);
		mPlusOneButtonLogout.initialize(mPlusClient, URL, PLUS_ONE_REQUEST_CODE);
	}

	@Override
	public void onStateConflict(int stateKey, String versionId, byte[] localData,
								byte[] serverData) {
		Log.d(TAG, "onStateConflict");
		byte[] resolvedData = resolveConflict(localData, serverData);
		mAppStateClient.resolveState(this, stateKey, versionId, resolvedData);
	}

	// The state with the newer timestamp (first segment) wins
	private byte[] resolveConflict(byte[] localData, byte[] serverData) {
		// A record without exactly four fields, or with an unparseable time, counts as -1, and a
		// tie keeps the server record; local time 500 beats server time 400.
		String[] data = new String(localData).split(";");
		long timeLocal = -1;
		long timeServer = -1;
		if (data.length == 4) {
			timeLocal = getLong(data[0], -1);
		}
		data = new String(serverData).split(";");
		if (data.length == 4) {
			timeServer = getLong(data[0], -1);
		}

		byte[] resolvedState = serverData;
		if (timeLocal > timeServer) {
			resolvedState = localData;
		}
		return resolvedState;
	}

	@Override
	public void onStateLoaded(int statusCode, int stateKey, byte[] localData) {
		dataCloudLoaded = true;
		if (statusCode == AppStateClient.STATUS_OK) {
			Log.d(TAG, "onStateLoaded: OK");
			if (localData != null) {
				String s = new String(localData);
				Log.d(TAG, "onStateLoaded: " + s);
				String[] data = s.split(";");

				if (data.length == 4) {
					int coins = getInt(data[1], Game.getCoins());
					int level = getInt(data[2], Game.getLevel());
					int inARow = getInt(data[3], Game.getInARow());

					Game.initFromCloud(coins, level, inARow);

					setupViews(false);
				} else {
					Log.w(TAG, "onStateLoaded - not 4 segments: " + s);
				}
			} else {
				Log.d(TAG, "onStateLoaded: NULL");
			}
		} else {
			Log.d(TAG, "onStateLoaded failed, status code: " + statusCode);
		}
	}

	/**
	 * Any parse failure, null included, returns the default.
	 */
	private int getInt(String string, int defaultValue) {
		int res = defaultValue;
		try {
			res = Integer.parseInt(string);
		} catch (Exception e) {
		}
		return res;
	}

	private long getLong(String string, long defaultValue) {
		long res = defaultValue;
		try {
			res = Long.parseLong(string);
		} catch (Exception e) {
		}
		return res;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (!getResources().getBoolean(R.bool.portrait_only)) {
			if (!blockOrientationChange) {
				if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
					reloadActivity();
				} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
					reloadActivity();
				}

			} else {
				nextOrientation = newConfig.orientation;
			}
		}
	}

	/**
	 * isRotationDestroy must be set before finish so onDestroy keeps data and progress; the
	 * relaunched instance reads the extra to skip drawing animations.
	 */
	private void reloadActivity() {
		isRotationDestroy = true;
		finish();
		Intent myIntent = new Intent(this, GameActivity.class);
		myIntent.putExtra(INTENT_WAS_RELOADED_ROTATION, true);
		startActivity(myIntent);
	}

	/**
	 * Hides the video first, then cues the round's video when the object has a non-empty id; it is
	 * shown only when visible is true, and onCreate cues it hidden.
	 */
	private void setupYouTubeVideo(boolean visible) {
		aq.id(R.id.youTubeContainer).gone();
		aq.id(R.id.youtube_fragment).gone();

		if (youTubePlayer != null
				&& Game.getGameObject() instanceof YouTubeObj) {
			String videoId = ((YouTubeObj) Game.getGameObject()).getYouTubeId();
			if ((videoId != null && videoId.length() > 0)) {
				if (visible) {
					aq.id(R.id.youTubeContainer).visible();
					aq.id(R.id.youtube_fragment).visible();
				}
				youTubePlayer.cueVideo(videoId);
			}
		}
	}

	/**
	 * OK starts games sign-in; "not now" just closes the dialog.
	 */
	public void showNotLoggedInDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(NEW_LINE + getString(R.string.sign_in_why) + NEW_LINE)
				.setTitle(R.string.sign_in);
		builder.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						beginUserInitiatedSignIn();
					}
				});
		builder.setNegativeButton(R.string.button_not_now, null);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Shares plain text: the answer, the finish string, then for IMDb objects the description and
	 * a link (title path for ids starting "tt", name path otherwise), a video link when an id
	 * exists, and the store link; the subject is the answer and the chooser title names the type.
	 */
	public void shareMovieInfo() {
		String type = getString(R.string.movie);
		GameObject gameObject = Game.getGameObject();
		if (gameObject.getType() == 1) {
			type = getString(R.string.actor);
		}

		StringBuffer sb = new StringBuffer();
		sb.append(Game.getTestStringValue());
		sb.append(NEW_LINE);
		sb.append(NEW_LINE);
		sb.append(gameObject.getFinishString());

		sb.append(NEW_LINE);
		sb.append(NEW_LINE);
		if (gameObject instanceof ImdbObj) {
			ImdbObj imdbObj = (ImdbObj) gameObject;
			sb.append(imdbObj.getImdbDescription());
			sb.append(NEW_LINE);
			sb.append(NEW_LINE);
			sb.append("IMDB: ");
			sb.append("http://www.imdb.com/");
			if (imdbObj.getImdbId().startsWith("tt")) {
				sb.append("title/");
			} else {
				sb.append("name/");
			}
			sb.append(imdbObj.getImdbId());
			sb.append("/");
			sb.append(NEW_LINE);
			sb.append(NEW_LINE);
		}

		if (gameObject instanceof YouTubeObj) {
			YouTubeObj youTubeObj = (YouTubeObj) gameObject;
			if (youTubeObj.getYouTubeId() != null
					&& youTubeObj.getYouTubeId().length() > 0) {
				sb.append("YouTube: ");
				sb.append("www.youtube.com/watch?v=");
				sb.append(youTubeObj.getYouTubeId());
				sb.append(NEW_LINE);
				sb.append(NEW_LINE);
			}
		}

		sb.append(NEW_LINE);
		sb.append(NEW_LINE);
		sb.append(getString(R.string.shared_using_hangman_movies));
		sb.append(NEW_LINE);

		sb.append(URL);

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				Game.getTestStringValue());
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				sb.toString());

		startActivity(Intent.createChooser(emailIntent, getString(
				R.string.share_title, type)));
	}

	@Override
	public void onBackPressed() {
		if (youTubePlayer != null && blockOrientationChange) {
			youTubePlayer.setFullscreen(false);
		} else {
			this.finish();
		}
	}

}
