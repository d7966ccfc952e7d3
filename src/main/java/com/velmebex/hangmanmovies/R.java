package com.velmebex.hangmanmovies;

public final class R {
    public static final class attr {
        /** <p>May be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
*/
        public static final int mapType=0x7f010000;
        /** <p>May be a floating point value, such as <code>"1.2"</code>.
*/
        public static final int cameraBearing=0x7f010001;
        /** <p>May be a floating point value, such as <code>"1.2"</code>.
*/
        public static final int cameraTargetLat=0x7f010002;
        /** <p>May be a floating point value, such as <code>"1.2"</code>.
*/
        public static final int cameraTargetLng=0x7f010003;
        /** <p>May be a floating point value, such as <code>"1.2"</code>.
*/
        public static final int cameraTilt=0x7f010004;
        /** <p>May be a floating point value, such as <code>"1.2"</code>.
*/
        public static final int cameraZoom=0x7f010005;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int uiCompass=0x7f010006;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int uiRotateGestures=0x7f010007;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int uiScrollGestures=0x7f010008;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int uiTiltGestures=0x7f010009;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int uiZoomControls=0x7f01000a;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int uiZoomGestures=0x7f01000b;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int useViewLifecycle=0x7f01000c;
        /** <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
*/
        public static final int zOrderOnTop=0x7f01000d;
        public static final int circleLabel=0x7f01000e;
        public static final int statusValue=0x7f01000f;
        public static final int hangmanColor1=0x7f010010;
        public static final int hangmanColor2=0x7f010011;
    }
    public static final class bool {
        public static final int portrait_only=0x7f080000;
    }
    public static final class color {
        public static final int brown_dark=0x7f040012;
        public static final int brown_dark_semitransparent=0x7f040013;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        /**  SIGN-IN BUTTON
 */
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040020;
        public static final int common_signin_btn_text_light=0x7f040021;
        public static final int common_splitter=0x7f040014;
        public static final int green_dark=0x7f04000f;
        public static final int green_dark_secondary_semitransparent=0x7f040010;
        public static final int green_light=0x7f040011;
        public static final int grey_action_bar=0x7f040019;
        public static final int grey_background=0x7f040017;
        public static final int grey_dark=0x7f04001b;
        public static final int grey_light=0x7f04001a;
        public static final int grey_line=0x7f040018;
        public static final int transparent=0x7f040015;
        public static final int white=0x7f04001c;
        public static final int yellow_background=0x7f040016;
        public static final int yellow_dark=0x7f04000a;
        public static final int yellow_light=0x7f04000b;
        public static final int yellow_light_semitransparent=0x7f04000c;
        /**  Material design: red colors
 */
        public static final int red_dark=0x7f04000d;
        public static final int red_light=0x7f04000e;
        /**  =========================================================
 STORE
 ========================================================= 
 */
        public static final int coins100=0x7f04001d;
        public static final int coins250=0x7f04001e;
        public static final int coins500=0x7f04001f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int word_space_above_height=0x7f070005;
        /**  Dimensions for text size 
 */
        public static final int text_bigger_size=0x7f07000c;
        public static final int text_normal_size=0x7f07000b;
        public static final int padding_small=0x7f070002;
        public static final int word_text_size=0x7f07000d;
        /**  The height of the word window
 */
        public static final int word_window_height=0x7f070004;
        public static final int hangman_window_height=0x7f070003;
        public static final int keyboard_button_text_size=0x7f07000a;
        public static final int keyboard_button_size=0x7f070009;
        /**  Material design dimens
 */
        public static final int info_text_size=0x7f07000e;
        public static final int default_margin_small=0x7f070007;
        public static final int default_margin=0x7f070006;
        public static final int line_width=0x7f070008;
    }
    public static final class drawable {
        public static final int bg_card=0x7f020000;
        public static final int btn_default_disabled_focused_holo_light=0x7f020001;
        public static final int btn_default_disabled_holo_light=0x7f020002;
        public static final int btn_default_focused_holo_light=0x7f020003;
        public static final int btn_default_normal_holo_light=0x7f020004;
        public static final int btn_default_pressed_holo_light=0x7f020005;
        public static final int btn_g_disabled=0x7f020006;
        public static final int btn_g_focus=0x7f020007;
        public static final int btn_g_normal=0x7f020008;
        public static final int btn_g_pressed=0x7f020009;
        public static final int btn_googleplus=0x7f02000a;
        public static final int btn_keyboard=0x7f02000b;
        public static final int btn_keyboard_transparent=0x7f02000c;
        public static final int btn_red=0x7f02000d;
        public static final int btn_transparent=0x7f02000e;
        public static final int common_signin_btn_icon_dark=0x7f02000f;
        /**  Sign in button
 */
        public static final int common_signin_btn_icon_disabled_dark=0x7f020010;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020011;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020012;
        public static final int common_signin_btn_icon_disabled_light=0x7f020013;
        public static final int common_signin_btn_icon_focus_dark=0x7f020014;
        public static final int common_signin_btn_icon_focus_light=0x7f020015;
        public static final int common_signin_btn_icon_light=0x7f020016;
        public static final int common_signin_btn_icon_normal_dark=0x7f020017;
        public static final int common_signin_btn_icon_normal_light=0x7f020018;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020019;
        public static final int common_signin_btn_icon_pressed_light=0x7f02001a;
        public static final int common_signin_btn_text_dark=0x7f02001b;
        public static final int common_signin_btn_text_disabled_dark=0x7f02001c;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001d;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001e;
        public static final int common_signin_btn_text_disabled_light=0x7f02001f;
        public static final int common_signin_btn_text_focus_dark=0x7f020020;
        public static final int common_signin_btn_text_focus_light=0x7f020021;
        public static final int common_signin_btn_text_light=0x7f020022;
        public static final int common_signin_btn_text_normal_dark=0x7f020023;
        public static final int common_signin_btn_text_normal_light=0x7f020024;
        public static final int common_signin_btn_text_pressed_dark=0x7f020025;
        public static final int common_signin_btn_text_pressed_light=0x7f020026;
        /**  Main background
 */
        public static final int gradient=0x7f020027;
        public static final int ic_action_award_red=0x7f020028;
        public static final int ic_action_award_white=0x7f020029;
        public static final int ic_action_leaderboards=0x7f02002a;
        public static final int ic_action_leaderboards_white=0x7f02002b;
        public static final int ic_action_social_share=0x7f02002c;
        public static final int ic_actor=0x7f02002d;
        public static final int ic_award_medal=0x7f02002e;
        public static final int ic_cart=0x7f02002f;
        public static final int ic_coins=0x7f020030;
        public static final int ic_image_placeholder=0x7f020031;
        public static final int ic_imdb2=0x7f020032;
        public static final int ic_launcher=0x7f020033;
        public static final int ic_movie=0x7f020034;
        public static final int ic_next=0x7f020035;
    }
    public static final class id {
        public static final int TextView1=0x7f050058;
        public static final int about=0x7f050016;
        public static final int achievments_button=0x7f05005f;
        public static final int bottomActions2=0x7f050005;
        public static final int bottomActions=0x7f05001c;
        public static final int buttonA=0x7f050039;
        public static final int buttonB=0x7f05003a;
        public static final int buttonC=0x7f05003b;
        public static final int buttonD=0x7f05003c;
        public static final int buttonE=0x7f05003d;
        public static final int buttonF=0x7f05003e;
        public static final int buttonG=0x7f05003f;
        public static final int buttonH=0x7f050040;
        public static final int buttonI=0x7f050041;
        public static final int buttonJ=0x7f050042;
        public static final int buttonK=0x7f050043;
        public static final int buttonL=0x7f050044;
        public static final int buttonM=0x7f050045;
        public static final int buttonN=0x7f050046;
        public static final int buttonO=0x7f050047;
        public static final int buttonP=0x7f050048;
        public static final int buttonQ=0x7f050049;
        public static final int buttonR=0x7f05004a;
        public static final int buttonS=0x7f05004b;
        public static final int buttonT=0x7f05004c;
        public static final int buttonU=0x7f05004d;
        public static final int buttonUndo=0x7f05004e;
        public static final int buttonV=0x7f05004f;
        public static final int buttonW=0x7f050050;
        public static final int buttonX=0x7f050051;
        public static final int buttonY=0x7f050052;
        public static final int buttonZ=0x7f050053;
        public static final int buy100Fragment=0x7f05000d;
        public static final int buy250Fragment=0x7f05000e;
        public static final int buy500Fragment=0x7f05000f;
        public static final int buyIcon=0x7f050013;
        public static final int buy_coins_item=0x7f050010;
        public static final int buy_coins_title=0x7f050018;
        public static final int coins=0x7f050030;
        public static final int custView=0x7f05002f;
        public static final int dataContainer=0x7f05002c;
        public static final int description=0x7f050036;
        public static final int gameArea=0x7f05002b;
        public static final int gameArea_ref=0x7f05001f;
        public static final int gameClientButtons=0x7f05005d;
        public static final int hangmanContainer=0x7f05002e;
        public static final int help=0x7f050029;
        public static final int hybrid=0x7f050004;
        public static final int imageButtonAchievments=0x7f05000a;
        public static final int imageButtonHelp=0x7f050054;
        public static final int imageButtonImdb=0x7f050037;
        public static final int imageButtonLeaderboards=0x7f05000b;
        public static final int imageButtonNext=0x7f050006;
        public static final int imageButtonShare=0x7f050009;
        public static final int imageViewType=0x7f050064;
        public static final int imdbContainer=0x7f050031;
        public static final int imdbImage=0x7f050032;
        public static final int imdbInfoContainer=0x7f050020;
        public static final int info=0x7f050035;
        public static final int infoFragment=0x7f050021;
        public static final int infoTextContainer=0x7f050033;
        public static final int itemsContainer=0x7f05001e;
        public static final int keyboard=0x7f05001b;
        public static final int keyboardContainer=0x7f05001a;
        public static final int keyboardGrid=0x7f050038;
        public static final int keyboardSideContainer=0x7f050027;
        public static final int leaderboards_button=0x7f05005e;
        public static final int left_indicator=0x7f050011;
        public static final int level=0x7f05002d;
        public static final int lineBelowWord=0x7f05002a;
        public static final int mainContainer=0x7f050026;
        public static final int mainSignOutContainer=0x7f050059;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int plus_one_button_login=0x7f050056;
        public static final int plus_one_button_logout=0x7f050060;
        public static final int price=0x7f050017;
        public static final int rightIcons=0x7f050008;
        public static final int right_indicator=0x7f050012;
        public static final int satellite=0x7f050002;
        public static final int scrollContainer=0x7f05000c;
        public static final int scrollableArea=0x7f05001d;
        public static final int sign_in_bar2=0x7f050055;
        public static final int sign_in_bar=0x7f050024;
        public static final int sign_in_button=0x7f050057;
        public static final int sign_in_button_small=0x7f050007;
        public static final int sign_out_bar2=0x7f05005b;
        public static final int sign_out_bar=0x7f050025;
        public static final int sign_out_button=0x7f05005c;
        public static final int sign_out_container=0x7f05005a;
        public static final int terrain=0x7f050003;
        public static final int test=0x7f050019;
        public static final int textViewImdbTitle=0x7f050034;
        public static final int textsContainer=0x7f050014;
        public static final int title=0x7f050015;
        public static final int word2=0x7f050063;
        public static final int wordContainer=0x7f050062;
        public static final int wordMainContainer=0x7f050028;
        public static final int wordSpaceAbove=0x7f050061;
        public static final int youTubeContainer=0x7f050022;
        public static final int youtube_fragment=0x7f050023;
    }
    public static final class integer {
        public static final int hangman_multiplicator=0x7f090000;
    }
    public static final class layout {
        public static final int bottomactions=0x7f030000;
        public static final int buy_coins=0x7f030001;
        public static final int buy_coins_item=0x7f030002;
        public static final int buy_coins_title=0x7f030003;
        public static final int game=0x7f030004;
        public static final int gamearea=0x7f030005;
        public static final int info_fragment=0x7f030006;
        public static final int keyboard=0x7f030007;
        public static final int letter=0x7f030008;
        public static final int sign_in_bar=0x7f030009;
        public static final int sign_out_bar=0x7f03000a;
        public static final int word_area=0x7f03000b;
    }
    public static final class string {
        public static final int achievements=0x7f06001d;
        public static final int action_settings=0x7f060018;
        public static final int actor=0x7f060031;
        public static final int app_id=0x7f060015;
        public static final int app_name=0x7f060017;
        public static final int auth_client_needs_enabling_title=0x7f060010;
        public static final int auth_client_needs_installation_title=0x7f060011;
        public static final int auth_client_needs_update_title=0x7f060012;
        public static final int auth_client_play_services_err_notification_msg=0x7f060013;
        public static final int auth_client_requested_by_msg=0x7f060014;
        public static final int auth_client_using_bad_version_title=0x7f06000f;
        /**  PAY WINDOW
 */
        public static final int button_not_now=0x7f06002c;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_unknown_issue=0x7f060009;
        public static final int common_google_play_services_unsupported_text=0x7f06000b;
        public static final int common_google_play_services_unsupported_title=0x7f06000a;
        public static final int common_google_play_services_update_button=0x7f06000c;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f06000d;
        public static final int common_signin_button_text_long=0x7f06000e;
        /**  Custom info
 */
        public static final int description=0x7f06001f;
        public static final int get_more_coins_now=0x7f06002b;
        public static final int imdb=0x7f060020;
        public static final int info=0x7f06001e;
        public static final int later=0x7f060024;
        public static final int leaderboard_levels=0x7f060016;
        public static final int leaderboards=0x7f06001c;
        public static final int movie=0x7f060030;
        public static final int no_thanks=0x7f060025;
        public static final int not_enough_coins_title=0x7f06002a;
        public static final int please_choose_amount=0x7f060027;
        public static final int rate_button=0x7f060023;
        public static final int rate_text=0x7f060022;
        public static final int rate_title=0x7f060026;
        public static final int share_title=0x7f06002e;
        public static final int shared_using_hangman_movies=0x7f06002f;
        public static final int sign_in=0x7f06002d;
        public static final int sign_in_why=0x7f060019;
        public static final int sign_out=0x7f06001b;
        public static final int unable_to_connect_to_play_store=0x7f060021;
        public static final int x_coins_needed_to_show_help=0x7f060029;
        public static final int x_coins_needed_to_undo_last_turn=0x7f060028;
        /**  Sign in names in player container
 */
        public static final int you_are_signed_in=0x7f06001a;
    }
    public static final class style {
        /**  Base application theme.
    */
        public static final int AppBaseTheme=0x7f0a0000;
        /**  Application theme.
    */
        public static final int AppTheme=0x7f0a0001;
        /**  Styles for letter button
 */
        public static final int buttonLetter=0x7f0a0002;
        public static final int buttonHelp=0x7f0a0003;
        public static final int buttonUndo=0x7f0a0004;
        public static final int imageButtonTransparent=0x7f0a0005;
        public static final int wordStyle=0x7f0a0006;
        public static final int infoStyle=0x7f0a0007;
        public static final int buttonRed=0x7f0a0008;
        public static final int styleLeaderboards=0x7f0a0009;
    }
    public static final class styleable {
        /** Attributes that can be used with a HangmanView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #HangmanView_circleLabel com.velmebex.hangmanmovies:circleLabel}</code></td><td></td></tr>
           <tr><td><code>{@link #HangmanView_hangmanColor1 com.velmebex.hangmanmovies:hangmanColor1}</code></td><td></td></tr>
           <tr><td><code>{@link #HangmanView_hangmanColor2 com.velmebex.hangmanmovies:hangmanColor2}</code></td><td></td></tr>
           <tr><td><code>{@link #HangmanView_statusValue com.velmebex.hangmanmovies:statusValue}</code></td><td></td></tr>
           </table>
           @see #HangmanView_circleLabel
           @see #HangmanView_statusValue
           @see #HangmanView_hangmanColor1
           @see #HangmanView_hangmanColor2
         */
        public static final int[] HangmanView = {
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011
        };
        /**
           <p>
          @attr description
          @attr name com.velmebex.hangmanmovies:circleLabel
         */
        public static final int HangmanView_circleLabel = 0;
        /**
           <p>
          @attr description
          @attr name com.velmebex.hangmanmovies:hangmanColor1
         */
        public static final int HangmanView_hangmanColor1 = 2;
        /**
           <p>
          @attr description
          @attr name com.velmebex.hangmanmovies:hangmanColor2
         */
        public static final int HangmanView_hangmanColor2 = 3;
        /**
           <p>
          @attr description
          @attr name com.velmebex.hangmanmovies:statusValue
         */
        public static final int HangmanView_statusValue = 1;
        /** Attributes that can be used with a MapFragment or com.google.android.gms.maps.MapFragment.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.velmebex.hangmanmovies:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.velmebex.hangmanmovies:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.velmebex.hangmanmovies:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.velmebex.hangmanmovies:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.velmebex.hangmanmovies:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.velmebex.hangmanmovies:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.velmebex.hangmanmovies:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.velmebex.hangmanmovies:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.velmebex.hangmanmovies:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.velmebex.hangmanmovies:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.velmebex.hangmanmovies:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.velmebex.hangmanmovies:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.velmebex.hangmanmovies:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.velmebex.hangmanmovies:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as <code>"1.2"</code>.
          @attr description
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as <code>"1.2"</code>.
          @attr description
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as <code>"1.2"</code>.
          @attr description
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as <code>"1.2"</code>.
          @attr description
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a floating point value, such as <code>"1.2"</code>.
          @attr description
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>

          @attr description
         */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.velmebex.hangmanmovies.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be a boolean value, such as <code>"true"</code> or
<code>"false"</code>.
          @attr description
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
