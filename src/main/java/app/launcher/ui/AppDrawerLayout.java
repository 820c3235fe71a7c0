/*
 * Builds the home screen's view tree in code, sizing and placing its views from the screen width
 * and height read from Launcher.instance. The constructor writes fixed icon-pack and icon-color
 * preferences into the PrefsStore. buildLayout then creates a root RelativeLayout holding a search
 * bar with an options button, two rotated rows of widget views, and a bottom panel with app slots,
 * title and apps buttons, plus a clock placed just above it. Views that are updated later are
 * handed to Launcher.viewRegistry. Taps go either to ActionClickListener with a numeric code or to
 * slide listeners that get the positions the rows were placed at. createConfig builds per-icon
 * settings for AppHelper.createAppView, and addOverlay adds the current-weather view to the bottom
 * panel.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppHelper;
import app.core.IconConfig;
import app.core.PrefsHolder;
import app.core.PrefsStore;
import app.core.ViewRegistry;
import util.NumberUtils;

import app.widget.ArcLabelView;
import app.widget.ClockView;
import app.widget.CurrentWeatherView;
import app.widget.ForecastView;
import app.widget.ListButtonView;
import app.widget.SearchButtonView;
import app.widget.ShapeLabelView;
import app.widget.TitleTextView;
import app.widget.WidgetTouchHandler;
import music.MusicPlayerHolder;

/**
 * Keeps its fixed settings as final fields and the views buildLayout creates in mutable fields.
 */
public final class AppDrawerLayout
{
    /**
     * Every view built here is created with this context, which the constructor sets from
     * baseContext.
     */
    public final Context context;
    /**
     * Null until buildLayout runs; each call replaces it with the root of a newly built tree.
     */
    public RelativeLayout rootLayout;
    /**
     * The constructor writes icon settings into this store, and both weather views receive it as
     * their prefs.
     */
    public final PrefsStore settings;
    /**
     * Set by buildLayout to the bottom panel that holds the three app slots, the title and apps
     * buttons and the current-weather box.
     */
    public ShapeLabelView bottomPanel;
    public final int minWidth = 100;
    public final String themeAppListType = "THEME_APP_LIST_TYPE_SIDE";
    public final String fontPath = "fonts/Alata-Regular.ttf";
    public final String textColor = "FFFFFF";
    public final int pageCount = 3;
    public final int initialPage = 1;
    public final String defaultLabel;
    public final int maxWidth = 100;
    public final int layoutPage = 2;
    public final int nullPage = 5;
    public final int otherNullPage = 6;
    public final int maxHeight = 100;
    public final int noValue = -1;
    public final String[] colorPalette = { "00000000", "ffffff", "FF3232" };
    public final String[][] colorPairs = { { "00000000", "ff0000" } };
    public final int maxRows = 3;
    public final int rowHeight = 15;
    public final int margin = 55;
    public final int offset = 55;
    public final int padding = 20;
    public final float dimAlpha = 0.1F;
    public final int iconSize = 88;
    public boolean isExpanded = false;
    public boolean isSearchActive = false;
    public final String primaryColor = "FF3232";
    public final String highlightColor = "FF3232";
    /**
     * Null before the first buildLayout call; each call creates a new row inside the lower rotated
     * row.
     */
    public LinearLayout shortcutRow;
    public MusicPlayerHolder musicPlayerHolder;
    public ShapeLabelView secondaryPanel;

    /**
     * Launcher.instance must already be set, because its default label is read here. Every
     * construction overwrites six preferences: the app name from resources, the icon pack name,
     * and the white-icon and line-icon color flags and colors, with both colors set to white.
     */
    public AppDrawerLayout(Launcher baseContext, Launcher activity, PrefsStore preferences) {
        PrefsHolder.getInstance();
        this.context = baseContext;
        settings = preferences;
        defaultLabel = Launcher.instance.getDefaultLabel();
        settings.putString(R.string.pref_key__app_name, baseContext.getString(R.string.app_name));
        settings.putString(R.string.pref_key__iconpack_xml_name, "white_appfilter");
        settings.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        settings.putColor(R.string.pref_key__white_icon_color, "ffffff");
        settings.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        settings.putColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    public final RelativeLayout buildLayout() {
        rootLayout = new RelativeLayout(context);
        Launcher launcher = Launcher.instance;
        int  screenWidth = launcher.screenWidth;

        // The unit is a thirtieth of the width and frameWidth a fifth, which gives 36 and 216 on a
        // 1080-wide screen.
        int unit = screenWidth / 30;
        int frameWidth = screenWidth / 5;
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(frameParams);

        LinearLayout searchGroupLayout = new LinearLayout(context);
        // On a 1080-wide screen the search group is 864 by 135 at x 108, y 108. The options button
        // at x 972 then fills the last 108 pixels, so the two end exactly at the screen edge.
        RelativeLayout.LayoutParams groupParams = new RelativeLayout.LayoutParams(screenWidth - frameWidth, screenWidth / 8);
        searchGroupLayout.setBackgroundColor(Color.parseColor("#00000000"));
        searchGroupLayout.setLayoutParams(groupParams);
        searchGroupLayout.setX(screenWidth / 10.0F);
        searchGroupLayout.setY(unit * 3);
        searchGroupLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(searchGroupLayout);
        // Tapping the search group sends code 2 to ActionClickListener. The options button sends
        // 3, the title container 0 and the apps icon 1.
        searchGroupLayout.setOnClickListener(new ActionClickListener(2));
        LinearLayout textFieldLayout = new LinearLayout(context);
        // The text field takes three quarters of the group width, 864 - 216 = 648. That leaves 216
        // for the button, which equals buttonWidth.
        LinearLayout.LayoutParams textFieldParams = new LinearLayout.LayoutParams((screenWidth - frameWidth) - ((screenWidth - frameWidth) / 4), screenWidth / 8);
        textFieldLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        textFieldLayout.setLayoutParams(textFieldParams);
        textFieldLayout.setOrientation(LinearLayout.HORIZONTAL);
        textFieldLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchGroupLayout.addView(textFieldLayout);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.WHITE);
        float r = unit * 2f;
        // Radii are x/y pairs in top-left, top-right, bottom-right, bottom-left order, so only the
        // left corners are rounded, by two units (72 at width 1080). The right edge meets the
        // search button flat.
        shape.setCornerRadii(new float[] { r, r, 0, 0, 0, 0, r, r });
        // This drawable replaces the plain white background color set a few lines above.
        textFieldLayout.setBackgroundDrawable(shape);

        ImageView searchIconImageView = new ImageView(context);
        LinearLayout.LayoutParams iconParams =new LinearLayout.LayoutParams(screenWidth/15,screenWidth/15);
        iconParams.setMargins(unit,0,unit,0);
        searchIconImageView.setLayoutParams(iconParams);
        searchIconImageView.setImageResource(R.drawable.search);
        searchIconImageView.setColorFilter(Color.GRAY);
        textFieldLayout.addView(searchIconImageView);

        TextView searchLabelView = new TextView(context);
        searchLabelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 8, 1f));
        textFieldLayout.addView(searchLabelView);
        searchLabelView.setTextColor(Color.DKGRAY);
        searchLabelView.setGravity(Gravity.CENTER_VERTICAL);
        searchLabelView.setTypeface(launcher.getTypeface());

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Six one-character spans color the label letter by letter. Each end index must stay
        // within the six-character length, or setSpan throws.
        SpannableString gs = new SpannableString("GOOGLE");
        gs.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 1, 0);
        gs.setSpan(new ForegroundColorSpan(Color.RED), 1, 2, 0);
        gs.setSpan(new ForegroundColorSpan(Color.CYAN), 2, 3, 0);
        gs.setSpan(new ForegroundColorSpan(Color.BLUE), 3, 4, 0);
        gs.setSpan(new ForegroundColorSpan(Color.GREEN), 4, 5, 0);
        gs.setSpan(new ForegroundColorSpan(Color.RED), 5, 6, 0);
        ssb.append(gs);
        searchLabelView.setText(ssb, TextView.BufferType.SPANNABLE);

        int buttonWidth = (screenWidth - frameWidth) / 4;
        LinearLayout searchButtonLayout = new LinearLayout(context);
        searchButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, screenWidth / 8));
        searchButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchButtonLayout.setBackgroundColor(Color.TRANSPARENT);
        searchButtonLayout.setGravity(Gravity.CENTER);
        searchGroupLayout.addView(searchButtonLayout);
        Typeface font = launcher.getTypeface();

        String color = Launcher.instance.getThemeColor();
        // The view's drawing fields are assigned directly rather than through a constructor, so
        // paint, path, rect and textPaint are all set here before it is attached. searchLabel is
        // blanked first and then read from the search string resource.
        SearchButtonView searchButtonView = new SearchButtonView(context);
        searchButtonView.searchLabel = "";
        searchButtonView.pressed = false;
        searchButtonView.context = context;
        searchButtonView.colorHex = color;
        searchButtonView.typeface = font;
        searchButtonView.width = buttonWidth;
        searchButtonView.radius = screenWidth / 8;
        searchButtonView.searchLabel = context.getResources().getString(R.string.search);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        searchButtonView.textPaint = textPaint;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is a quarter of the bar height. The integer multiply runs before the float
        // divide: 135 * 25 = 3375, and 3375 / 100.0 = 33.75.
        textPaint.setTextSize(screenWidth / 8 * 25 / 100.0F);
        searchButtonView.path = new Path();
        searchButtonView.rect = new RectF();
        Paint fillPaint = searchButtonView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        searchButtonView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, screenWidth / 8));
        searchButtonView.setGravity(Gravity.CENTER_VERTICAL);
        searchButtonView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(searchButtonView);
        searchButtonLayout.addView(searchButtonView);

        int buttonHeight = (screenWidth / 8);
        LinearLayout optionButtonLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams optionParams = new RelativeLayout.LayoutParams(screenWidth/10, buttonHeight);
        optionButtonLayout.setBackgroundColor(Color.parseColor("#00000000"));
        optionButtonLayout.setLayoutParams(optionParams);
        optionButtonLayout.setX(screenWidth / 10.0F + (screenWidth - frameWidth));
        optionButtonLayout.setY(unit * 3);
        optionButtonLayout.setGravity(Gravity.CENTER);
        optionButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(optionButtonLayout);

        ImageView optionIconImageView = new ImageView(context);
        RelativeLayout.LayoutParams optionIconParams = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
        optionIconImageView.setLayoutParams(optionIconParams);
        optionButtonLayout.addView(optionIconImageView);
        // Half a unit of padding on each side shrinks the drawn icon inside its 108-pixel box to
        // 72 pixels at width 1080.
        optionIconImageView.setPadding(unit/2,unit/2,unit/2,unit/2);
        optionIconImageView.setImageResource(R.drawable.dots_vertical);

        optionButtonLayout.setOnClickListener(new ActionClickListener(3));

        int launcherWidth = launcher.screenWidth;
        int launcherHeight = launcher.screenHeight;
        ViewGroup layout = rootLayout;

        // With height 1920 and width 1080: heightSum 672, offset 112, adjustedY 1248, halfHeight
        // 336, padding 36.
        int heightSum = (launcherHeight / 10) + (launcherHeight / 4);
        int offset = heightSum / 6;
        int adjustedY = launcherHeight - heightSum;
        int halfHeight = (heightSum / 2);
        int padding = launcherWidth / 30;

        Typeface typeface = launcher.getTypeface();

        // The upper row gets a fixed color string, while the lower row below uses the current
        // theme color.
        ListButtonView topRow = new ListButtonView(context, launcherWidth, heightSum, "00a8cc");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(launcherWidth, heightSum);
        topRow.setBackgroundColor(Color.parseColor("#00000000"));
        topRow.setLayoutParams(params);
        topRow.setX(0f);
        // The rows are stacked one offset apart: the upper row at 1248 - 224 = 1024 and the lower
        // row at 1248 - 112 = 1136. Each is 672 tall, so they overlap each other and the panel
        // placed at 1248.
        topRow.setY(adjustedY - offset * 2);
        layout.addView(topRow);

        int viewHeight = heightSum / 7;
        Typeface typeface1 = launcher.getTypeface();
        // The third argument is 0 for this label and 1 for the lower row's label.
        ArcLabelView weatherLabel = new ArcLabelView(launcherWidth, viewHeight, 0, context, typeface1);
        RelativeLayout.LayoutParams arcParams = new RelativeLayout.LayoutParams(launcherWidth, viewHeight);
        weatherLabel.setLayoutParams(arcParams);
        // Row contents are tilted by nearly the same angle: 18 degrees for both labels, 17.5 for
        // the forecast and 19 for the shortcut row.
        weatherLabel.setRotation(18.0F);
        weatherLabel.setX(0f);
        // Within the row, y = 672 / 4 - 36 / 4 = 159.
        weatherLabel.setY((heightSum / 4f) - (padding / 4f));
        weatherLabel.setBackgroundColor(Color.TRANSPARENT);
        ViewRegistry registry = Launcher.viewRegistry;
        registry.register(weatherLabel);
        topRow.addView(weatherLabel);

        // At width 1080 this is 135, which is reused as the height of the shortcut row.
        int weatherHeight = launcherWidth / 8;
        String colorHex = launcher.getThemeColor();
        ForecastView forecastView = new ForecastView(context);
        forecastView.dayName1 = "";
        forecastView.temperatureRange1 = "";
        forecastView.dayName2 = "";
        forecastView.temperatureRange2 = "";
        forecastView.dayName3 = "";
        forecastView.temperatureRange3 = "";
        forecastView.dayName4 = "";
        forecastView.temperatureRange4 = "";
        forecastView.dayName5 = "";
        forecastView.temperatureRange5 = "";
        forecastView.attached = false;
        forecastView.prefs = settings;
        forecastView.colorHex = colorHex;
        forecastView.typeface = typeface;
        // Paint and path are created only when the width or height is nonzero. With width 1080,
        // topRowY is 33, bottomRowY is 405 / 4 = 101, the stroke is 4.5 and the text size is 36.
        if (launcherWidth != 0 || weatherHeight != 0) {
            forecastView.viewWidth = launcherWidth;
            forecastView.padding = padding;
            forecastView.topRowY = weatherHeight / 4;
            forecastView.bottomRowY = weatherHeight * 3 / 4;
            forecastView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            forecastView.paint.setStyle(Paint.Style.FILL);
            forecastView.paint.setStrokeWidth(forecastView.padding / 8.0F);
            forecastView.paint.setColor(Color.WHITE);
            forecastView.paint.setTextAlign(Paint.Align.CENTER);
            forecastView.paint.setTextSize(forecastView.padding);
            forecastView.path = new Path();
        }
        forecastView.setLayoutParams(new RelativeLayout.LayoutParams(launcherWidth, weatherHeight));
        forecastView.setX(0f);
        // Within the upper row, y = 336 - 1920 / 50 = 297.6.
        forecastView.setY((heightSum / 2f) - (launcherHeight / 50f));
        forecastView.setRotation(17.5F);
        forecastView.setGravity(Gravity.CENTER_VERTICAL);
        forecastView.setBackgroundColor(Color.TRANSPARENT);
        ViewRegistry registry2 = Launcher.viewRegistry;
        // The list is created lazily, so either this view or the box from addOverlay can be added
        // first; here the forecast comes first. Nothing in this class clears the list, so each
        // buildLayout call appends both views again.
        if (registry2.weatherViews == null) registry2.weatherViews = new ArrayList<>();
        registry2.weatherViews.add(forecastView);
        topRow.addView(forecastView);

        forecastView.setClickable(true);
        // The touch handler gets the view's own size and 0 as its last argument, while addOverlay
        // passes 1.
        forecastView.setOnTouchListener(new WidgetTouchHandler(forecastView, context,launcherWidth,
                weatherHeight, 0));

        // Gets the row plus the adjustedY, offset and halfHeight its position was computed from.
        weatherLabel.setOnClickListener(new SlideToggleListener(this, adjustedY,offset, halfHeight,topRow));

        String colorStr = Launcher.instance.getThemeColor();
        ListButtonView bottomRow = new ListButtonView(context, launcherWidth, heightSum, colorStr);
        RelativeLayout.LayoutParams bottomRowParams = new RelativeLayout.LayoutParams(launcherWidth, heightSum);
        bottomRow.setBackgroundColor(Color.TRANSPARENT);
        bottomRow.setLayoutParams(bottomRowParams);
        bottomRow.setX(0f);
        bottomRow.setY((float) (adjustedY - offset));
        ViewRegistry registry1 = Launcher.viewRegistry;
        registry1.register(bottomRow);
        layout.addView(bottomRow);


        Typeface bottomTypeface = launcher.getTypeface();
        int bottomHeight = heightSum / 7;
        ArcLabelView appsLabel = new ArcLabelView(launcherWidth, bottomHeight, 1, context, bottomTypeface);
        RelativeLayout.LayoutParams appsLabelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight);
        appsLabel.setLayoutParams(appsLabelParams);
        // Only this label gets top padding, padding / 2, which is 18 at width 1080.
        appsLabel.setPadding(0, padding/2, 0, 0);
        appsLabel.setBackgroundColor(Color.TRANSPARENT);
        appsLabel.setRotation(18.0F);
        appsLabel.setX(0f);
        appsLabel.setY((heightSum / 4.0F) - (padding / 4.0F));
        registry1.register(appsLabel);
        bottomRow.addView(appsLabel);

        // Gets both rows plus the same adjustedY, halfHeight and offset used to place them.
        appsLabel.setOnClickListener(new DualSlideListener(this, bottomRow, adjustedY, halfHeight, topRow,offset));
        // The loop at the end of this method adds shortcut icons to this row, so it must exist
        // before that loop runs.
        shortcutRow = new LinearLayout(context);
        RelativeLayout.LayoutParams shortcutLayoutParams = new RelativeLayout.LayoutParams(launcherWidth, weatherHeight);
        shortcutRow.setLayoutParams(shortcutLayoutParams);
        bottomRow.addView(shortcutRow);
        shortcutRow.setBackgroundColor(Color.TRANSPARENT);
        shortcutRow.setX(0);
        // Within the lower row, y = 336 - 1920 / 40 = 288.
        shortcutRow.setY(heightSum /2f-launcherHeight/40f);
        shortcutRow.setRotation(19);
        shortcutRow.setOrientation(LinearLayout.HORIZONTAL);
        shortcutRow.setClickable(true);

        int panelWidth = launcher.screenWidth;
        int screenHeight = launcher.screenHeight;
        int quarterHeight = (screenHeight / 4);
        // This uses the same formula as heightSum, so the panel's y of 1920 - 672 = 1248 equals
        // adjustedY.
        int sectionHeight = screenHeight / 10 + quarterHeight;
        int spacing = panelWidth / 30;

        String colorSlot = Launcher.instance.getThemeColor();
        ShapeLabelView panel = new ShapeLabelView(context, panelWidth, sectionHeight, colorSlot);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(panelWidth, sectionHeight);
        panel.setLayoutParams(viewParams);
        panel.setBackgroundColor(Color.TRANSPARENT);
        panel.setX(0f);
        panel.setY(screenHeight - sectionHeight);
        Launcher.viewRegistry.register(panel);
        layout.addView(panel);
        this.bottomPanel = panel;
        // Called once the panel is attached, with sectionHeight as the height the weather box is
        // sized and placed from.
        addOverlay(sectionHeight, panel);

        RelativeLayout titleContainer = new RelativeLayout(context);
        titleContainer.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 10, panelWidth / 8));
        titleContainer.setBackgroundColor(Color.TRANSPARENT);
        // At width 1080, x = 324 + 144 + 324 = 792, and y = 672 - 168 - 18 - 72 = 414 within the
        // panel.
        titleContainer.setX(panelWidth * 3 / 10.0F + spacing * 4 + spacing * 9);
        titleContainer.setY(sectionHeight - sectionHeight / 4f - spacing / 2f - panelWidth / 15f);
        panel.addView(titleContainer);

        // itemWidth and itemHeight below come from the width: 108 and 54 on a 1080-wide screen.
        String labelColor = launcher.getThemeColor();

        LinearLayout titleColumn = new LinearLayout(context);
        titleColumn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleColumn.setOrientation(LinearLayout.VERTICAL);
        titleColumn.setGravity(Gravity.CENTER);
        titleContainer.addView(titleColumn);

        int itemWidth = panelWidth / 10;
        int itemHeight = panelWidth / 20;
        Typeface typeface2 = Launcher.instance.getTypeface();

        TitleTextView titleTextView = new TitleTextView(context,itemWidth, itemHeight, typeface2, labelColor, 0);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        titleTextView.setLayoutParams(titleParams);
        titleTextView.setGravity(Gravity.CENTER);
        Launcher.viewRegistry.register(titleTextView);
        titleTextView.setBackgroundColor(Color.TRANSPARENT);
        titleColumn.addView(titleTextView);

        Typeface typeface3 = Launcher.instance.getTypeface();
        // This button uses the size-and-typeface constructor with 1 as its third argument, unlike
        // the rows, which are built with a color string.
        ListButtonView listButton = new ListButtonView(itemWidth, itemHeight,1,context, typeface3);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        listButton.setLayoutParams(listParams);
        listButton.setGravity(Gravity.CENTER);
        listButton.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(listButton);
        titleColumn.addView(listButton);

        titleContainer.setOnClickListener(new ActionClickListener(0));

        RelativeLayout iconContainer = new RelativeLayout(context);
        iconContainer.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 10, panelWidth / 10));
        iconContainer.setBackgroundColor(Color.TRANSPARENT);
        iconContainer.setX(NumberUtils.fractionOffset(panelWidth, 4, 10, spacing * 13));
        // Integer math gives 672 - 168 - 18 - 54 = 432, so the apps icon sits 18 pixels below the
        // title container.
        iconContainer.setY(sectionHeight - sectionHeight / 4 - spacing / 2 - panelWidth / 20);
        panel.addView(iconContainer);
        iconContainer.setOnClickListener(new ActionClickListener(1));

        GradientDrawable circleDrawable = new GradientDrawable();
        circleDrawable.setColor(Color.TRANSPARENT);
        circleDrawable.setShape(GradientDrawable.OVAL);
        // The outline is a tenth of spacing thick, 3 pixels at width 1080, drawn on a transparent
        // oval.
        circleDrawable.setStroke(spacing / 10, Color.BLACK);
        iconContainer.setBackgroundDrawable(circleDrawable);

        ImageView appIconView = new ImageView(context);
        RelativeLayout.LayoutParams appIconParams = new RelativeLayout.LayoutParams(panelWidth / 15, panelWidth / 15);
        appIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appIconView.setLayoutParams(appIconParams);
        appIconView.setImageResource(R.drawable.apps);
        appIconView.setColorFilter(Color.BLACK);
        iconContainer.addView(appIconView);

        // The clock is added to the root rather than the panel. Its y of 1248 - 270 / 6 = 1203
        // lifts it 45 pixels above the panel top.
        ClockView clockView = new ClockView(panelWidth / 4, panelWidth / 4, context);

        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(panelWidth / 4, panelWidth / 4);
        clockView.setBackgroundColor(Color.parseColor("#00000000"));
        clockView.setLayoutParams(clockParams);
        clockView.setX(spacing*2);
        clockView.setY(screenHeight - sectionHeight - panelWidth / 4 / 6.0F);
        // The registry keeps only one clock, so each buildLayout call replaces the previous
        // clockView.
        Launcher.viewRegistry.clockView = clockView;
        layout.addView(clockView);

        // The list is read once. Slots and shortcuts index into it by position, and each is
        // guarded by AppHelper.hasApp, so a short list leaves those places empty.
        List appModels = Launcher.instance.appList;

        // At width 1080 slots 1, 2 and 3 sit at x 144, 360 and 576, 216 pixels apart, each 135 by
        // 180.
        RelativeLayout slot1 = new RelativeLayout(context);
        slot1.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 6));
        // The alpha byte of 00 makes this background fully transparent, as for the other slots and
        // the weather box.
        slot1.setBackgroundColor(Color.parseColor("#0000FF00"));
        slot1.setX(spacing * 4f);
        // Float math gives about 357.92 with width 1080. Slots 2 and 3 use the integer
        // slotY, 358.
        slot1.setY(sectionHeight - sectionHeight / 4f - spacing * 7f / 4f - panelWidth/13f);
        panel.addView(slot1);

        // the three large slots share one options array
        int[] labelFlags = { 0x0000000F };
        int iconWidth = panelWidth * 10 / 100;
        int slotY = (sectionHeight - sectionHeight / 4 - spacing * 7 / 4 - panelWidth/13);
        // slotHeight is passed as the config height. With width 1080, iconWidth is
        // 108 and the config gets width 108, height 162.
        int slotHeight = (iconWidth *150 /100);
        // Each slot gets its own config with offsetY spacing / 4, which is 9 at width 1080. The
        // large slots pass 2 as the last argument of createAppView, while the shortcut row passes
        // 1.
        IconConfig config1 = createConfig(iconWidth, slotHeight, 0, spacing / 4, labelFlags);
        if(AppHelper.hasApp(0, appModels)) {
            slot1.addView(AppHelper.createAppView(appModels, 0, config1, 2));
        }
        RelativeLayout slot2 = new RelativeLayout(context);
        slot2.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 6));
        slot2.setBackgroundColor(Color.parseColor("#00000000"));
        slot2.setX(panelWidth/10f + spacing * 4.0f + spacing * 3.0f);
        slot2.setY(slotY);
        panel.addView(slot2);

        IconConfig config2 = createConfig(iconWidth, slotHeight, 0, spacing / 4, labelFlags);
        if(AppHelper.hasApp(1, appModels)){
            slot2.addView(AppHelper.createAppView(appModels, 1, config2, 2));
        }

        RelativeLayout slot3 = new RelativeLayout(context);
        slot3.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth / 8, panelWidth / 6));
        slot3.setBackgroundColor(Color.parseColor("#00000000"));
        slot3.setX(spacing * 6 + (panelWidth * 2 / 10 + spacing * 4));
        slot3.setY(slotY);
        panel.addView(slot3);
        IconConfig config = createConfig(iconWidth, slotHeight, 0, spacing / 4, labelFlags);
        if(AppHelper.hasApp(2, appModels)){
            slot3.addView(AppHelper.createAppView(appModels, 2, config, 2));
        }
        int shortcutX = spacing * 3;
        // At width 1080 this is 120, used as both config width and height.
        int shortcutSize = panelWidth / 9;
        // The shortcut configs get an empty options array, unlike the large slots.
        int[] noFlags = new int[0];

        // shortcut icons 7 to 11 go into the rotated row
        for (int index = 7; index < 12; index++) {
            IconConfig shortcutConfig = createConfig(shortcutSize, shortcutSize, shortcutX, 0, noFlags);
            if(AppHelper.hasApp(index, appModels)){
                shortcutRow.addView(AppHelper.createAppView(appModels, index, shortcutConfig, 1));
            }
            // shortcutX starts at 108 and grows by 36 + 3 = 39, giving 108, 147, 186, 225 and 264.
            // It advances even when hasApp is false, so each index keeps its own position.
            shortcutX = shortcutX + spacing + spacing / 10;
        }

        // Returns the tree just stored in rootLayout. List entries 3 to 6 are not placed by this
        // method.
        return rootLayout;
    }
    /**
     * Returns a fresh config on each call. Launcher.instance is read for label size, icon style,
     * colors and font.
     */
    public final IconConfig createConfig(int iconWidth, int iconHeight, int offsetX, int offsetY, int[] options){
        IconConfig config = new IconConfig();

        // Only the size, the offsets and the options vary per call. The percent fields are fixed:
        // 95 for the icon size pair and 65 for the inner size pair and labelPercent.
        config.width = iconWidth;
        config.height = iconHeight;
        config.labelSize = Launcher.instance.labelSize;
        config.iconWidthPercent = 95;
        config.iconHeightPercent = 95;
        config.innerWidthPercent = 65;
        config.innerHeightPercent = 65;
        config.iconStyle = Launcher.instance.getIconStyle();
        config.themeColor = Launcher.instance.getThemeColor();
        config.typeface = Launcher.instance.getTypeface();
        // textColor is also set from the theme color, so it matches themeColor.
        config.textColor = Launcher.instance.getThemeColor();
        config.showLabel = true;
        config.offsetX = offsetX;
        config.offsetY = offsetY;
        config.labelPercent = 65;
        // The array is stored by reference, so a later change to labelFlags would show in all
        // three slot configs.
        config.options = options;
        config.useThemeColor = true;
        config.useThemeFont = true;

        return config;
    }


    /**
     * Builds the current-weather view from the screen width and heightValue, registers it in
     * weatherViews and adds it to parentView. With width 1080 and heightValue 672, the box is 720
     * by 168.
     */
    public final void addOverlay(int heightValue, ShapeLabelView parentView) {
        int screenWidth = Launcher.instance.screenWidth;
        int padding = screenWidth / 30;

        Context context = this.context;
        int boxWidth = screenWidth - (screenWidth / 3);
        int boxHeight = heightValue / 4;
        String color = Launcher.instance.getThemeColor();
        Typeface typeface = Launcher.instance.getTypeface();

        CurrentWeatherView weatherBox = new CurrentWeatherView(context);
        weatherBox.temperatureText = "";
        weatherBox.conditionText = "";
        weatherBox.detailText = "";
        weatherBox.attached = false;
        weatherBox.prefs = settings;
        weatherBox.colorHex = color;
        weatherBox.typeface = typeface;
        float width = boxWidth;
        float height = boxHeight;
        // Drawing setup runs only when the width or height is nonzero. Here lineHeight is 720 / 60
        // = 12 and the text size is three times that, 36.
        if (width != 0.0F || height != 0.0F) {
            weatherBox.lineHeight = width / 60.0F;
            weatherBox.lineLength = width;
            weatherBox.viewHeight = height;
            weatherBox.path = new Path();
            weatherBox.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            weatherBox.paint.setTextAlign(Paint.Align.LEFT);
            weatherBox.paint.setTextSize(weatherBox.lineHeight * 3.0F);
        }
        weatherBox.setOnTouchListener(new WidgetTouchHandler(weatherBox, context,boxWidth,
                boxHeight, 1));
        weatherBox.setLayoutParams(new RelativeLayout.LayoutParams(boxWidth, boxHeight));
        weatherBox.setX(padding * 2f);
        // Integer sum: 36 / 3 + 672 / 3 = 12 + 224 = 236 within the panel.
        weatherBox.setY(padding / 3 + heightValue / 3);
        weatherBox.setGravity(Gravity.CENTER_VERTICAL);
        weatherBox.setBackgroundColor(Color.parseColor("#0000FF00"));
        ViewRegistry registry = Launcher.viewRegistry;
        // This is the same lazy creation as for the forecast view, so the box is appended after it
        // within one buildLayout call.
        if (registry.weatherViews == null) registry.weatherViews = new ArrayList<>();
        registry.weatherViews.add(weatherBox);
        parentView.addView(weatherBox);
    }
}
