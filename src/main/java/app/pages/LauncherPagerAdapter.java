/*
 * Serves a fixed set of prebuilt page views to an androidx PagerAdapter for one of four owners:
 * the launcher home screen, a settings panel, the customization pages, or the icon-style previews
 * of LauncherPages. Each constructor records the owner in source and a type code, then builds
 * every page up front and stores it in the owner's list, or in the static CustomizationPages.pages
 * list. After that, the pager callbacks only look up the stored view by position, add it to or
 * remove it from the container, and compare keys by identity. buildPage makes the home screen
 * pages, and while doing so it assigns several Launcher and AppDrawerLayout fields that other code
 * reads. Screen sizes, typeface and theme color come from the static Launcher.instance, and themed
 * views are registered in Launcher.viewRegistry.
 */
package app.pages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import customize.ColorPickerView;
import customize.CustomizationPages;
import customize.IconGridBuilder;
import customize.IconPaddingSliderView;
import customize.LauncherPages;
import customize.SliderTouchListener;
import customize.WidgetFactory;

import app.shape.ShapeConfig;
import app.launcher.ui.ActionClickListener;
import app.launcher.ui.AppDrawerLayout;
import app.icons.ColorParser;
import app.widget.ArcLabelView;
import app.widget.CircleIconView;
import app.widget.ArrowView;
import app.widget.ClockView;
import app.widget.ListButtonView;
import app.widget.ShapeLabelView;
import app.widget.TitleTextView;
import app.core.AppHelper;
import settings.SettingsPanel;
import actions.ColorSelectAction;
import actions.IconPaddingChangeAction;
import actions.IconStyleSelectAction;
import allapps.AllAppsPanelController;
import shortcuts.ShortcutPanel;

import com.alvaria.classiclauncher2.Launcher;
import com.alvaria.classiclauncher2.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One class handles all four owners. Every callback switches on type to decide how to cast source
 * and which list to read, so type and source must always be set together, as each constructor does
 * in its first two lines.
 */
public final class LauncherPagerAdapter extends PagerAdapter {
    /**
     * The owner passed to the constructor: a Launcher, SettingsPanel, CustomizationPages or
     * LauncherPages, matching type. It is final and is only read after construction.
     */
    public final Object source;
    /**
     * 0 for Launcher, 1 for SettingsPanel, 2 for CustomizationPages and 3 for LauncherPages. Code
     * 3 has no case of its own and is handled by the default branch of each switch.
     */
    public final int type;

    /**
     * source is set before the loop because buildPage reads it. When the loop ends, currentPage is
     * pageCount - 1; if pageCount is 0, it keeps its old value.
     */
    public LauncherPagerAdapter(Launcher launcher) {
        this.type = 0;
        this.source = launcher;
        // Clearing first makes a second adapter over the same launcher rebuild the list, instead
        // of appending to pages left there by an earlier one.
        launcher.pageViews.clear();
        for (int i = 0; i < launcher.appDrawerLayout.pageCount; i++) {
            // Besides returning the page, buildPage can assign launcher.slidingPanel,
            // allAppsLayout and allAppsController and the drawer's secondaryPanel, so creating
            // this adapter rewires those fields each time it runs.
            launcher.pageViews.add(buildPage(i));
            launcher.currentPage = i;
        }
    }

    /**
     * Builds one preview per page. Each preview is a scaled phone mockup that shows a grid of
     * icons in that page's shape style, with a strip of four icons at the bottom and a frame and
     * bar drawn over it. Tapping the preview runs IconStyleSelectAction.
     */
    public LauncherPagerAdapter(LauncherPages launcherPages) {
        // With type 3, every callback below takes its default branch and casts source to
        // LauncherPages.
        this.type = 3;
        this.source = launcherPages;
        launcherPages.pageViews.clear();
        for (int i = 0; i < launcherPages.pageCount; i++) {
            // Example: pageWidth 1000 and pageHeight 2000 give previewWidth = 560 and previewHeight =
            // 1120. The preview height, previewHeight / previewWidth * previewWidth, comes back to
            // about 1120.
            int previewWidth = (launcherPages.pageWidth * 56) / 100;
            // The product is divided as an int before it is widened to float, so the fraction is
            // dropped. A pageHeight of 2001 gives 400200 / 100 = 4002... at 56% that is 112056 /
            // 100 = 1120, not 1120.56.
            float previewHeight = (launcherPages.pageHeight * 56) / 100;
            // shapeConfigs needs at least pageCount entries, because get(i) throws
            // IndexOutOfBoundsException past the end. The object it returns is changed in place
            // below when its style is the current one.
            ShapeConfig shapeConfig = launcherPages.shapeConfigs.get(i);
            RelativeLayout page = new RelativeLayout(launcherPages.context);
            LinearLayout.LayoutParams pageParams = new LinearLayout.LayoutParams(launcherPages.pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            page.setLayoutParams(pageParams);
            // pageParams is the same object that was just handed to setLayoutParams, so setting
            // its margins afterwards still affects the page.
            pageParams.setMargins(0, 0, 0, 0);
            page.setBackgroundColor(Color.TRANSPARENT);
            page.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            RelativeLayout previewHolder = new RelativeLayout(launcherPages.context);
            RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(launcherPages.pageWidth, (int) (previewHeight / previewWidth * previewWidth));
            holderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewHolder.setLayoutParams(holderParams);
            page.addView(previewHolder);
            IconGridBuilder iconGridBuilder = new IconGridBuilder();
            // The grid below starts reading labels at index 4, because labels 0 to 3 are kept for
            // the bottom strip.
            iconGridBuilder.iconIndex = 4;
            iconGridBuilder.cellWidth = previewWidth;
            iconGridBuilder.shapeConfig = shapeConfig;
            // iconStyle is read right after prepare(), so prepare must leave it set before the
            // style check that follows.
            iconGridBuilder.prepare();
            // Applies only to the page whose style is the launcher's current one, and requires
            // Launcher.instance to be set. The style's colors and gradients replace the config's
            // only when non-empty, so an empty array keeps the stored values; scale is always
            // taken.
            if (shapeConfig.style == Launcher.instance.getIconStyle()) {
                if (iconGridBuilder.iconStyle.getColors().length > 0) {
                    shapeConfig.colors = iconGridBuilder.iconStyle.getColors();
                }
                if (iconGridBuilder.iconStyle.getGradients().length > 0) {
                    shapeConfig.gradientColors = new String[][]{iconGridBuilder.iconStyle.getGradients()};
                }
                shapeConfig.scale = iconGridBuilder.iconStyle.getScale();
            }
            // baseHeight is cast to float first so the division does not truncate. For example,
            // baseWidth 100 and baseHeight 200 give a ratio of 2.0, and a cellWidth of 560 then
            // gives a scaledHeight of 1120.
            float ratio = (float) iconGridBuilder.baseHeight / iconGridBuilder.baseWidth;
            iconGridBuilder.scaledHeight = (int) (iconGridBuilder.cellWidth * ratio);
            iconGridBuilder.width = iconGridBuilder.cellWidth;
            iconGridBuilder.height = iconGridBuilder.scaledHeight;
            // Each size is a share of the one before it. With a cellWidth of 560, iconAreaWidth is
            // 526, gridWidth is 420 and iconSize is 105. The icon size is a quarter of the grid
            // width, so four icons fill a row exactly.
            iconGridBuilder.iconAreaWidth = (iconGridBuilder.cellWidth * 94) / 100;
            iconGridBuilder.iconAreaHeight = (int) (iconGridBuilder.iconAreaWidth * ratio);
            iconGridBuilder.gridWidth = (iconGridBuilder.iconAreaWidth * 80) / 100;
            iconGridBuilder.iconSize = (iconGridBuilder.gridWidth * 25) / 100;
            iconGridBuilder.labels = new ArrayList<>();
            // A new list is filled for each page, so one page's labels and index never carry over
            // to the next page.
            WidgetFactory.fillLabels(iconGridBuilder.labels);
            RelativeLayout phonePreview = new RelativeLayout(iconGridBuilder.context);
            phonePreview.setLayoutParams(new RelativeLayout.LayoutParams(previewWidth, iconGridBuilder.scaledHeight));
            // Shifting by 22% of the page width centres the 56% wide preview. At a pageWidth of
            // 1000 it spans 220 to 780, which leaves 220 on each side.
            phonePreview.setX((launcherPages.pageWidth * 22) / 100.0f);
            RelativeLayout phoneScreen = new RelativeLayout(iconGridBuilder.context);
            RelativeLayout.LayoutParams screenParams = new RelativeLayout.LayoutParams(iconGridBuilder.iconAreaWidth, iconGridBuilder.iconAreaHeight);
            phoneScreen.setLayoutParams(screenParams);
            // This pushes the screen down by 3% of its own height, which is 30 px at an
            // iconAreaHeight of 1000.
            phoneScreen.setY((iconGridBuilder.iconAreaHeight * 3) / 100.0f);
            screenParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Multiplying by 100 and then dividing by 100 leaves rowHeight equal to iconSize.
            int rowHeight = (iconGridBuilder.iconSize * 100) / 100;
            RelativeLayout grid = new RelativeLayout(iconGridBuilder.context);
            // The grid has room for eight rows of rowHeight. It is aligned to the bottom and then
            // lifted by one and a half icon sizes, so the strip of 1.2 icon sizes fits beneath it.
            // With an iconSize of 105 the grid is 840 tall and moves up by 157.5.
            RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(iconGridBuilder.gridWidth, iconGridBuilder.iconSize * 8);
            grid.setLayoutParams(gridParams);
            gridParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            gridParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            grid.setY(((-iconGridBuilder.iconSize) * 150) / 100.0f);
            // Counts the icons placed so far, starting at 4 so that each multiple of 4 marks the
            // end of a row.
            int placed = 4;
            // Eight rows of four icons, taking the labels that follow the first four
            for (int row = 0; row < 8; row++) {
                LinearLayout rowLayout = new LinearLayout(iconGridBuilder.context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The grid is a RelativeLayout, so the rows are stacked by their Y offset rather
                // than by an orientation. For example, row 3 sits at 3 × rowHeight.
                rowLayout.setY(rowHeight * row);
                // Each row takes exactly four labels. placed starts at 4 and is never reset, so
                // after four icons it reaches the next multiple of 4 and the loop breaks; the slot
                // bound of 24 is never reached. Eight rows therefore read labels 4 to 35, so labels
                // must hold at least 36 entries.
                for (int slot = 4; slot < 24; slot++) {
                    String label = iconGridBuilder.labels.get(iconGridBuilder.iconIndex);
                    // iconIndex is not reset between rows, so each row continues where the
                    // previous row stopped.
                    iconGridBuilder.iconIndex++;
                    rowLayout.addView(iconGridBuilder.createIcon(iconGridBuilder.iconSize, label));
                    placed++;
                    if (placed % 4 == 0) {
                        break;
                    }
                }
                grid.addView(rowLayout);
            }
            phoneScreen.addView(grid);
            RelativeLayout strip = new RelativeLayout(iconGridBuilder.context);
            // The strip is aligned to the bottom of the screen and is 120% of an icon tall, which
            // is 126 at an iconSize of 105. Its row is 100% of an icon tall, so some space is left
            // above the row.
            RelativeLayout.LayoutParams stripParams = new RelativeLayout.LayoutParams(iconGridBuilder.gridWidth, (iconGridBuilder.iconSize * 120) / 100);
            strip.setLayoutParams(stripParams);
            stripParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            stripParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LinearLayout stripRow = new LinearLayout(iconGridBuilder.context);
            stripRow.setLayoutParams(new LinearLayout.LayoutParams(iconGridBuilder.gridWidth, (iconGridBuilder.iconSize * 100) / 100));
            stripRow.setOrientation(LinearLayout.HORIZONTAL);
            // Gives the strip row rounded corners with a radius of 30% of the icon size, which is
            // 31 at an iconSize of 105 after integer division.
            AppHelper.setRoundedBackground(stripRow, "00262626", "00000000", 0, (iconGridBuilder.iconSize * 30) / 100);
            strip.addView(stripRow);
            // Fills the strip with labels 0 to 3, which are the four labels the grid skips.
            for (int index = 0; index < 4; index++) {
                stripRow.addView(iconGridBuilder.createIcon(iconGridBuilder.iconSize, iconGridBuilder.labels.get(index)));
            }
            phoneScreen.addView(strip);
            phonePreview.addView(phoneScreen);
            // The frame is added after the screen, so it is drawn on top of it, because a
            // RelativeLayout draws later children above earlier ones.
            phonePreview.addView(WidgetFactory.createFrame(iconGridBuilder.width, iconGridBuilder.height));
            // The bar is 83% of the preview width and 3.2% of its height. At 560 by 1120 that is
            // 464 by 35 after integer division.
            View bar = WidgetFactory.createBar((iconGridBuilder.width * 83) / 100, (iconGridBuilder.height * 32) / 1000);
            bar.setY(iconGridBuilder.topMargin * 3.0f);
            phonePreview.addView(bar);
            previewHolder.addView(phonePreview);
            // The listener is set on the holder, so a tap anywhere in the full-width preview area
            // reaches it, not only a tap on the phone mockup.
            previewHolder.setOnClickListener(new IconStyleSelectAction(launcherPages, 6));
            // The outer page is stored, not the holder. instantiateItem later adds this view to
            // the pager.
            launcherPages.pageViews.add(page);
        }
    }

    /**
     * Builds one page per name in pageTypes and chooses the page kind from that name: a gradient
     * page, a background page, an icon padding slider, an icon color page or a neon color picker.
     */
    public LauncherPagerAdapter(CustomizationPages customizationPages) {
        // With type 2, the callbacks below read pageCount from this source but read the pages from
        // the static list.
        this.type = 2;
        this.source = customizationPages;
        // pages is static, so every adapter over CustomizationPages shares one list. Clearing it
        // replaces the pages an earlier adapter still returns from instantiateItem.
        CustomizationPages.pages.clear();
        for (int i = 0; i < customizationPages.pageCount; i++) {
            RelativeLayout page;
            // pageTypes is indexed by currentIndex, not by i. currentIndex advances once per page,
            // so the pages use consecutive names starting from its value on entry. currentIndex +
            // pageCount must therefore stay within pageTypes, and currentIndex stays advanced
            // after construction. A switch on a null String throws NullPointerException.
            String pageType = customizationPages.pageTypes.get(customizationPages.currentIndex);
            // This starting value matches none of the cases in the next switch. A name that is not
            // listed keeps it and falls to the default branch.
            char kind = 'ÿ';
            switch (pageType) {
                case "ICON_GRADIENT":
                    kind = 0;
                    break;
                case "BG_COLOR":
                    kind = 1;
                    break;
                case "ICON_PADDING":
                    kind = 2;
                    break;
                case "ICON_COLOR":
                    kind = 3;
                    break;
                case "NEON_GRADIENT":
                    kind = 4;
                    break;
                case "BG_GRADIENT":
                    kind = 5;
                    break;
            }
            // ICON_GRADIENT and BG_GRADIENT both build the same gradient page. ICON_COLOR and any
            // unlisted name both build the icon color page.
            switch (kind) {
                case 0:
                    page = customizationPages.buildGradientPage();
                    break;
                case 1:
                    page = customizationPages.buildBackgroundPage();
                    break;
                case 2:
                    // The padding slider page is built here in full. It is a full-size page
                    // holding one slider that starts from the stored scale.
                    page = new RelativeLayout(customizationPages.context);
                    page.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    int margin = AppHelper.dpToPx(20.0f);
                    // This leaves a 20 dp margin on each side. At a width of 1080 and 3 px per dp,
                    // the margin is 60 and the slider is 960 wide and 153 tall, because its height
                    // is 16% of its width.
                    int sliderWidth = Launcher.instance.screenWidth - (margin * 2);
                    IconPaddingSliderView iconPaddingSliderView = new IconPaddingSliderView(customizationPages.context);
                    iconPaddingSliderView.progress = 0.0f;
                    // Clears the willNotDraw flag so that the view's own onDraw is not skipped.
                    iconPaddingSliderView.setWillNotDraw(false);
                    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    iconPaddingSliderView.linePaint = linePaint;
                    linePaint.setColor(Color.WHITE);
                    linePaint.setStyle(Paint.Style.STROKE);
                    linePaint.setStrokeWidth(3.0f);
                    iconPaddingSliderView.lineRect = new RectF();
                    TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    iconPaddingSliderView.titlePaint = titlePaint;
                    // Converts 14 dp to pixels and truncates the result. The value paint below is
                    // sized the same way from 10 dp.
                    int titleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, iconPaddingSliderView.getResources().getDisplayMetrics());
                    titlePaint.setColor(Color.WHITE);
                    titlePaint.setTextSize(titleSize);
                    titlePaint.setTextAlign(Paint.Align.LEFT);
                    titlePaint.setTypeface(Launcher.instance.getTypeface());
                    TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    iconPaddingSliderView.valuePaint = valuePaint;
                    int valueSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, iconPaddingSliderView.getResources().getDisplayMetrics());
                    valuePaint.setColor(Color.WHITE);
                    valuePaint.setTextSize(valueSize);
                    valuePaint.setTextAlign(Paint.Align.CENTER);
                    valuePaint.setTypeface(Launcher.instance.getTypeface());
                    // The touch listener is given the slider itself, along with the context.
                    iconPaddingSliderView.setOnTouchListener(new SliderTouchListener(customizationPages.context, iconPaddingSliderView, 3));
                    RelativeLayout.LayoutParams sliderParams = new RelativeLayout.LayoutParams(sliderWidth, (sliderWidth * 16) / 100);
                    // sliderParams is already the view's layout params, so these margins and the
                    // centring rule added next still apply to it.
                    sliderParams.setMargins(margin, AppHelper.dpToPx(10), 0, 0);
                    iconPaddingSliderView.setLayoutParams(sliderParams);
                    sliderParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    page.addView(iconPaddingSliderView);
                    // The stored scale is shown as the starting value, and it is set before the
                    // change listener is attached.
                    iconPaddingSliderView.setIconPaddingValue(customizationPages.shapeConfig.scale);
                    iconPaddingSliderView.setOnIconPaddingChange(new IconPaddingChangeAction(customizationPages, 7));
                    break;
                case 3:
                    page = customizationPages.buildIconColorPage();
                    break;
                case 4:
                    // The neon picker page gets a full-size background first, and then one centred
                    // ColorPickerView.
                    page = new RelativeLayout(customizationPages.context);
                    ColorParser.applyBackground(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, page);
                    float screenWidth = Launcher.instance.screenWidth;
                    // Fits seven swatches and six gaps across the picker. At a width of 1080 the
                    // gap is 30.24, the picker is 1019 wide and each swatch is 119 after
                    // truncation.
                    float gap = screenWidth * 0.028f;
                    int pickerWidth = (int) (screenWidth - 2.0f * gap);
                    int swatch = (int) ((pickerWidth - (6.0f * gap)) / 7.0f);
                    ColorPickerView picker = new ColorPickerView(customizationPages.context, swatch, gap);
                    // The height holds two rows of swatches and three gaps. At a width of 1080, 3
                    // × 30.24 + 2 × 119 truncates to 328.
                    RelativeLayout.LayoutParams pickerParams = new RelativeLayout.LayoutParams(pickerWidth, (int) ((gap * 3.0f) + (swatch * 2)));
                    picker.setLayoutParams(pickerParams);
                    pickerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    picker.setBackgroundColor(Color.TRANSPARENT);
                    page.addView(picker);
                    // Only the first gradient presets the picker. With an empty array, the picker
                    // keeps its own starting value.
                    if (customizationPages.shapeConfig.gradientColors.length > 0) {
                        picker.setColorCode(customizationPages.shapeConfig.gradientColors[0]);
                    }
                    // The listener is attached after the preset, in the same order as the slider
                    // page uses.
                    picker.setOnColorSelectListener(new ColorSelectAction(customizationPages, picker, 5));
                    break;
                case 5:
                    page = customizationPages.buildGradientPage();
                    break;
                default:
                    page = customizationPages.buildIconColorPage();
                    break;
            }
            customizationPages.currentIndex++;
            // Pages are appended in the order they are built, so pager position i shows the page
            // for the name at the entry value of currentIndex plus i.
            CustomizationPages.pages.add(page);
        }
    }

    /**
     * Always builds exactly two pages, which matches the count getCount returns for this type. The
     * first page comes from a new SettingsPanel and the second from a new ShortcutPanel. The
     * settingsPanel argument supplies neither view; it only holds the list.
     */
    public LauncherPagerAdapter(SettingsPanel settingsPanel) {
        this.type = 1;
        this.source = settingsPanel;
        settingsPanel.items.clear();
        settingsPanel.items.add(new SettingsPanel(1).buildView());
        settingsPanel.items.add(new ShortcutPanel(3).buildView());
    }

    /**
     * Every type only removes the page view from the container. The page stays in its list, and
     * instantiateItem adds it again later.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        switch (this.type) {
            case 0:
                viewGroup.removeView((View) obj);
                break;
            case 1:
                viewGroup.removeView((View) obj);
                break;
            case 2:
                viewGroup.removeView((View) obj);
                break;
            default:
                viewGroup.removeView((View) obj);
                break;
        }
    }

    @Override
    public final int getCount() {
        // Each type reports the number of pages its constructor stored. Type 1 is fixed, and the
        // other types read pageCount from the owner at call time.
        switch (this.type) {
            case 0:
                // This is read live, while pageViews was filled only once in the constructor. If
                // pageCount changes afterwards, the count and the list no longer match and
                // instantiateItem can index past the end.
                return ((Launcher) this.source).appDrawerLayout.pageCount;
            case 1:
                // Matches the two views the SettingsPanel constructor adds.
                return 2;
            case 2:
                return ((CustomizationPages) this.source).pageCount;
            default:
                return ((LauncherPages) this.source).pageCount;
        }
    }

    /**
     * An empty override, so nothing extra runs when the pager finishes a batch of add and remove
     * calls.
     */
    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
    }

    /**
     * Adds the page stored at index i to the container and returns it. i must be below the count
     * returned by getCount.
     */
    @Override
    public final RelativeLayout instantiateItem(ViewGroup viewGroup, int i) {
        RelativeLayout page;
        switch (this.type) {
            case 0:
                page = ((Launcher) this.source).pageViews.get(i);
                viewGroup.addView(page);
                // A new listener is created each time the page is added, and it replaces the
                // previous one, because a View keeps a single OnTouchListener. The page listener
                // is given this adapter, while the home layout in buildPage is given the launcher.
                page.setOnTouchListener(new LauncherTouchListener(this, Launcher.instance, 1));
                break;
            case 1:
                // Position 0 is the settings view and position 1 is the shortcuts view, in the
                // order the constructor added them.
                page = ((SettingsPanel) this.source).items.get(i);
                viewGroup.addView(page);
                break;
            case 2:
                page = CustomizationPages.pages.get(i);
                viewGroup.addView(page);
                break;
            default:
                page = ((LauncherPages) this.source).pageViews.get(i);
                viewGroup.addView(page);
                break;
        }
        // The view itself is the key object. isViewFromObject compares against it, and destroyItem
        // removes it.
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // All four branches test reference equality, because instantiateItem returns the page view
        // itself as the key. An object that is equal but is a different instance never matches.
        boolean matches = false;
        switch (this.type) {
            case 0:
                if (view == obj) {
                    matches = true;
                }
                break;
            case 1:
                if (view == obj) {
                    matches = true;
                }
                break;
            case 2:
                if (view == obj) {
                    matches = true;
                }
                break;
            default:
                if (view == obj) {
                    matches = true;
                }
                break;
        }
        return matches;
    }

    /**
     * Casts source to Launcher throughout, so only an adapter built from a Launcher may call this.
     * The first matching test picks the page: the dock or side page at initialPage, then
     * layoutPage, then the player page at 0, then null for nullPage or otherNullPage, and a plain
     * white page otherwise. Page 0 gets the player layout only if no earlier test claims it.
     */
    public final RelativeLayout buildPage(int i) {
        // Only the dock branch uses this inflater.
        LayoutInflater layoutInflater = (LayoutInflater) ((Launcher) this.source).getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Dock layout: the page at initialPage holds the dock seat and a sliding all-apps panel,
        // with the home layout placed in the base behind them.
        if (((Launcher) this.source).appDrawerLayout.themeAppListType.equals("THEME_APP_LIST_TYPE_DOCK") && ((Launcher) this.source).appDrawerLayout.initialPage == i) {
            // Inflated with no parent, so the root's own layout_ attributes are not applied;
            // instantiateItem adds the page to the pager later.
            RelativeLayout dockPage = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_default_dock, null);
            Launcher launcher = (Launcher) this.source;
            RelativeLayout dockSeat = dockPage.findViewById(R.id.dockSeat);
            // The seat is as tall as dockHeight, which is the same value given as the panel height
            // below, so the collapsed panel shows just the seat.
            dockSeat.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, launcher.dockHeight));
            ImageView arrowIcon = new ImageView(Launcher.instance);
            // A square arrow, two units wide, placed three units from the top and centred. The
            // arrow_down image is turned 180 degrees so it points up.
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams((Launcher.instance.unit) * 2, (Launcher.instance.unit) * 2);
            arrowParams.setMargins(0, (Launcher.instance.unit) * 3, 0, 0);
            arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            arrowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            arrowIcon.setLayoutParams(arrowParams);
            arrowIcon.setImageResource(R.drawable.arrow_down);
            arrowIcon.setRotation(180.0f);
            dockSeat.addView(arrowIcon);
            // slidingPanel and allAppsLayout must be assigned before the lines below read them.
            launcher.slidingPanel = dockPage.findViewById(R.id.sliding_layout_base);
            launcher.slidingPanel.setPanelHeight(launcher.dockHeight);
            launcher.slidingPanel.setShadowHeight(0);
            if (launcher.slidingPanel != null) {
                launcher.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            launcher.allAppsLayout = dockPage.findViewById(R.id.slidingLayoutAllApps);
            // The all-apps layout starts at alpha 0, so it is invisible but still laid out.
            launcher.allAppsLayout.setAlpha(0.0f);
            RelativeLayout homeBase = dockPage.findViewById(R.id.fragmentHomeBase);
            // The slide listener receives the dock seat as well as the launcher.
            launcher.slidingPanel.addPanelSlideListener(new PanelSlideListener(launcher, dockSeat));
            // Here the controller wraps the sliding all-apps layout. In the side layout, it wraps
            // the whole page instead.
            launcher.allAppsController = new AllAppsPanelController(launcher.allAppsLayout);
            // If layoutPage equals initialPage in dock mode, the drawer layout is built here
            // inside the dock page, and the layoutPage test below is never reached for that index.
            View homeLayout = launcher.appDrawerLayout.buildLayout();
            homeBase.addView(homeLayout);
            homeLayout.setOnTouchListener(new LauncherTouchListener(launcher, Launcher.instance, 0));
            return dockPage;
        }
        // Side layout: the page at initialPage is an empty full-size page, which the all-apps
        // controller takes as its container.
        if (((Launcher) this.source).appDrawerLayout.themeAppListType.equals("THEME_APP_LIST_TYPE_SIDE") && ((Launcher) this.source).appDrawerLayout.initialPage == i) {
            RelativeLayout sidePage = new RelativeLayout(Launcher.instance);
            ColorParser.applyBackground(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, sidePage);
            ((Launcher) this.source).allAppsController = new AllAppsPanelController(sidePage);
            return sidePage;
        }
        // The tests from here on apply to both list types and to every index not claimed above.
        AppDrawerLayout appDrawerLayout = ((Launcher) this.source).appDrawerLayout;
        if (appDrawerLayout.layoutPage == i) {
            return appDrawerLayout.buildLayout();
        }
        if (i == 0) {
            // Player page: a themed panel across the bottom, a clock, two arrows, title and
            // shortcut buttons, and the shared music player's views repositioned and tilted. All
            // sizes are shares of the screen width and height, and the figures below are traced at
            // 1080 by 2400.
            int screenHeight = Launcher.instance.screenHeight;
            RelativeLayout musicPage = new RelativeLayout(appDrawerLayout.context);
            RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            musicPage.setLayoutParams(pageParams);
            pageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicPage.setBackgroundColor(Color.TRANSPARENT);
            Context context = appDrawerLayout.context;
            int screenWidth = Launcher.instance.screenWidth;
            // The panel is a quarter plus a tenth of the screen height, placed at the bottom.
            // Example: 1080 x 2400 gives secondaryHeight = 840, a panel top at 1560, and unit = 36.
            int secondaryHeight = (screenHeight / 4) + (screenHeight / 10);
            int unit = screenWidth / 30;
            // The panel is stored on appDrawerLayout and registered in viewRegistry. The themed
            // views below are registered the same way.
            appDrawerLayout.secondaryPanel = new ShapeLabelView(context, screenWidth, secondaryHeight, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams secondaryParams = new RelativeLayout.LayoutParams(screenWidth, secondaryHeight);
            appDrawerLayout.secondaryPanel.setLayoutParams(secondaryParams);
            appDrawerLayout.secondaryPanel.setBackgroundColor(Color.TRANSPARENT);
            appDrawerLayout.secondaryPanel.setX(0.0f);
            appDrawerLayout.secondaryPanel.setY(screenHeight - secondaryHeight);
            Launcher.viewRegistry.register(appDrawerLayout.secondaryPanel);
            musicPage.addView(appDrawerLayout.secondaryPanel);
            appDrawerLayout.addOverlay(secondaryHeight, appDrawerLayout.secondaryPanel);
            RelativeLayout titleContainer = new RelativeLayout(appDrawerLayout.context);
            int buttonSize = screenWidth / 10;
            int containerHeight = screenWidth / 8;
            titleContainer.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, containerHeight));
            titleContainer.setBackgroundColor(Color.TRANSPARENT);
            // At a width of 1080 the container sits at x 324 + 468 = 792 and is 108 wide, so it
            // ends at 900. Its y, measured inside the panel, is 840 − 210 − 18 − 72 = 540.
            titleContainer.setX((screenWidth * 3) / 10.0f + (unit * 4) + (unit * 9));
            titleContainer.setY((secondaryHeight - (secondaryHeight / 4.0f)) - (unit / 2.0f) - (screenWidth / 15.0f));
            appDrawerLayout.secondaryPanel.addView(titleContainer);
            String colorHex = Launcher.instance.getThemeColor();
            LinearLayout titleColumn = new LinearLayout(appDrawerLayout.context);
            titleColumn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            titleColumn.setOrientation(LinearLayout.VERTICAL);
            titleColumn.setGravity(Gravity.CENTER);
            // Prefixes the theme color with alpha 00, which makes the column fully transparent.
            // getThemeColor must return six hex digits, or Color.parseColor throws
            // IllegalArgumentException.
            titleColumn.setBackgroundColor(Color.parseColor("#00" + colorHex));
            titleContainer.addView(titleColumn);
            int itemWidth = screenWidth / 10;
            int itemHeight = screenWidth / 20;
            // The title and the list button are each a tenth of the width by a twentieth of it,
            // 108 by 54, stacked in a column 135 tall.
            TitleTextView titleTextView = new TitleTextView(context, itemWidth, itemHeight, Launcher.instance.getTypeface(), colorHex, 1);
            titleTextView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
            titleTextView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(titleTextView);
            titleTextView.setGravity(Gravity.CENTER);
            titleColumn.addView(titleTextView);
            ListButtonView listButtonView = new ListButtonView(itemWidth, itemHeight, 2, context, Launcher.instance.getTypeface());
            listButtonView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
            listButtonView.setGravity(Gravity.CENTER);
            listButtonView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(listButtonView);
            titleColumn.addView(listButtonView);
            titleContainer.setOnClickListener(new ActionClickListener(4));
            // The songs list button is cleared first, so a rebuilt page replaces its ring instead
            // of adding a second one. The play, next and previous buttons are cleared the same
            // way.
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongsListButtonView().removeAllViews();
            RelativeLayout songsListButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getSongsListButtonView();
            songsListButtonView.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
            songsListButtonView.setBackgroundColor(Color.TRANSPARENT);
            // At 1080 by 2400 this is x 432 + 468 = 900, just right of the title container, and y
            // 2400 − (54 + 210 + 18) = 2118.
            songsListButtonView.setX((screenWidth * 4) / 10.0f + (unit * 13));
            songsListButtonView.setY(screenHeight - ((screenWidth / 20.0f) + ((secondaryHeight / 4.0f) + (unit / 2.0f))));
            RelativeLayout songsListRing = new RelativeLayout(appDrawerLayout.context);
            songsListRing.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
            songsListRing.setBackgroundColor(Color.TRANSPARENT);
            songsListButtonView.addView(songsListRing);
            GradientDrawable ring = new GradientDrawable();
            ring.setColor(Color.TRANSPARENT);
            ring.setShape(GradientDrawable.OVAL);
            // This is a black oval ring one tenth of unit thick, which is 3 px at a width of 1080.
            ring.setStroke(unit / 10, Color.BLACK);
            songsListRing.setBackgroundDrawable(ring);
            ImageView appsIcon = new ImageView(context);
            // The apps icon is 72 px, centred inside the 108 px ring and tinted black by the color
            // filter.
            int appsIconSize = screenWidth / 15;
            RelativeLayout.LayoutParams appsIconParams = new RelativeLayout.LayoutParams(appsIconSize, appsIconSize);
            appsIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            appsIcon.setLayoutParams(appsIconParams);
            appsIcon.setImageResource(R.drawable.apps);
            appsIcon.setColorFilter(Color.BLACK);
            songsListRing.addView(appsIcon);
            // The clock is a quarter of the width, 270, placed at x 72 and y 1560 − 45 = 1515, so
            // it overlaps the top of the panel by a sixth of its size.
            int clockSize = screenWidth / 4;
            ClockView clockView = new ClockView(clockSize, clockSize, context);
            RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockSize, clockSize);
            clockView.setBackgroundColor(Color.parseColor("#00000000"));
            clockView.setLayoutParams(clockParams);
            clockView.setX(unit * 2);
            clockView.setY((screenHeight - secondaryHeight) - (clockSize / 6));
            // The registry keeps a single clock reference, which is replaced each time this page
            // is built.
            Launcher.viewRegistry.clockView = clockView;
            musicPage.addView(clockView);
            // Same value as secondaryHeight, computed again from screenHeight.
            int arrowHeight = (screenHeight / 4) + (screenHeight / 10);
            ArrowView bottomArrow = new ArrowView(context, screenWidth, arrowHeight);
            bottomArrow.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, arrowHeight));
            bottomArrow.setBackgroundColor(Color.TRANSPARENT);
            bottomArrow.setX(0.0f);
            // Three arrow heights above the bottom gives 2400 − 3 × 840 = −120, so this arrow
            // starts 120 px above the page top. The other arrow is placed at 840 / 3 = 280.
            bottomArrow.setY(screenHeight - (arrowHeight * 3));
            musicPage.addView(bottomArrow);
            ArrowView topArrow = new ArrowView(context, Launcher.instance.screenWidth, arrowHeight);
            topArrow.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, arrowHeight));
            topArrow.setBackgroundColor(Color.TRANSPARENT);
            topArrow.setX(0.0f);
            topArrow.setY(arrowHeight / 3);
            musicPage.addView(topArrow);
            // 270 by 120 at 1080 by 2400, placed at x 810 and y about 266.7, and tilted 16.5
            // degrees like most of the player views below.
            ArcLabelView arcLabelView = new ArcLabelView((screenWidth / 4), (Launcher.instance.screenHeight * 5) / 100, 2, appDrawerLayout.context, Launcher.instance.getTypeface());
            arcLabelView.setLayoutParams(new RelativeLayout.LayoutParams((screenWidth / 4), (Launcher.instance.screenHeight * 5) / 100));
            arcLabelView.setRotation(16.5f);
            arcLabelView.setX(screenWidth - (screenWidth / 4.0f));
            arcLabelView.setY(Launcher.instance.screenHeight / 9.0f);
            arcLabelView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(arcLabelView);
            musicPage.addView(arcLabelView);
            // Nine tenths of the width, 972, by 120, placed at y 200.
            ListButtonView nowPlayingButton = new ListButtonView((screenWidth - (screenWidth / 10)), (Launcher.instance.screenHeight * 5) / 100, 0, appDrawerLayout.context, Launcher.instance.getTypeface());
            nowPlayingButton.setLayoutParams(new RelativeLayout.LayoutParams((screenWidth - (screenWidth / 10)), (Launcher.instance.screenHeight * 5) / 100));
            nowPlayingButton.setGravity(Gravity.CENTER_VERTICAL);
            nowPlayingButton.setX(0.0f);
            nowPlayingButton.setY(Launcher.instance.screenHeight / 12.0f);
            nowPlayingButton.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(nowPlayingButton);
            nowPlayingButton.setRotation(16.5f);
            musicPage.addView(nowPlayingButton);
            // Three app shortcuts placed side by side on the secondary panel
            List appList = Launcher.instance.appList;
            // Same formula as secondaryHeight.
            int panelHeight = (screenHeight / 10) + (screenHeight / 4);
            int shortcutMargin = screenWidth / 30;
            // The same array object is handed to all three createConfig calls.
            int[] iconSpec = {15};
            int shortcutIconSize = (screenWidth * 10) / 100;
            // Computed once and shared, so the three shortcuts line up in one row.
            int shortcutY = ColorParser.scaledOffset(shortcutMargin, 7, 4, panelHeight - (panelHeight / 4)) - (screenWidth / 13);
            RelativeLayout shortcutLayout1 = new RelativeLayout(appDrawerLayout.context);
            int shortcutWidth = screenWidth / 8;
            int shortcutHeight = screenWidth / 6;
            shortcutLayout1.setLayoutParams(new RelativeLayout.LayoutParams(shortcutWidth, shortcutHeight));
            shortcutLayout1.setBackgroundColor(Color.parseColor("#0000FF00"));
            // At a width of 1080 the shortcuts are spaced 216 px apart: x 144, then 108 + 144 +
            // 108 = 360, then 216 + 144 + 216 = 576. Each is 135 wide and 180 tall.
            float shortcutStartX = shortcutMargin * 4;
            shortcutLayout1.setX(shortcutStartX);
            float shortcutStartY = shortcutY;
            shortcutLayout1.setY(shortcutStartY);
            appDrawerLayout.secondaryPanel.addView(shortcutLayout1);
            // The icons are 108 px with a height of 150%, which is 162, and a padding of a quarter
            // margin, which is 9.
            int shortcutIconHeight = (shortcutIconSize * 150) / 100;
            int shortcutPadding = shortcutMargin / 4;
            // The three shortcuts differ only in the number, 3, 4 or 5, passed with appList to
            // createAppView.
            shortcutLayout1.addView(AppHelper.createAppView(appList, 3, appDrawerLayout.createConfig(shortcutIconSize, shortcutIconHeight, 0, shortcutPadding, iconSpec), 2));
            RelativeLayout shortcutLayout2 = new RelativeLayout(appDrawerLayout.context);
            shortcutLayout2.setLayoutParams(new RelativeLayout.LayoutParams(shortcutWidth, shortcutHeight));
            shortcutLayout2.setBackgroundColor(Color.TRANSPARENT);
            shortcutLayout2.setX(screenWidth / 10.0f + shortcutStartX + (shortcutMargin * 3));
            shortcutLayout2.setY(shortcutStartY);
            appDrawerLayout.secondaryPanel.addView(shortcutLayout2);
            shortcutLayout2.addView(AppHelper.createAppView(appList, 4, appDrawerLayout.createConfig(shortcutIconSize, shortcutIconHeight, 0, shortcutPadding, iconSpec), 2));
            RelativeLayout shortcutLayout3 = new RelativeLayout(appDrawerLayout.context);
            shortcutLayout3.setLayoutParams(new RelativeLayout.LayoutParams(shortcutWidth, shortcutHeight));
            shortcutLayout3.setBackgroundColor(Color.TRANSPARENT);
            shortcutLayout3.setX((screenWidth * 2) / 10.0f + shortcutStartX + (shortcutMargin * 6));
            shortcutLayout3.setY(shortcutStartY);
            appDrawerLayout.secondaryPanel.addView(shortcutLayout3);
            shortcutLayout3.addView(AppHelper.createAppView(appList, 5, appDrawerLayout.createConfig(shortcutIconSize, shortcutIconHeight, 0, shortcutPadding, iconSpec), 2));
            RelativeLayout.LayoutParams playerParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getMusicBaseView().setLayoutParams(playerParams);
            playerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            appDrawerLayout.musicPlayerHolder.musicPlayer.setBackgroundColor(Color.TRANSPARENT);
            // A View can have only one parent, and addView throws IllegalStateException for a
            // child that already has one. For that reason the shared player is detached from its
            // previous parent first.
            if (appDrawerLayout.musicPlayerHolder.musicPlayer.getParent() != null) {
                ((ViewGroup) appDrawerLayout.musicPlayerHolder.musicPlayer.getParent()).removeView(appDrawerLayout.musicPlayerHolder.musicPlayer);
            }
            musicPage.addView(appDrawerLayout.musicPlayerHolder.musicPlayer);
            int halfWidth = Launcher.instance.screenWidth / 2;
            int labelMargin = Launcher.instance.unit;
            TextView songNameView = appDrawerLayout.musicPlayerHolder.musicPlayer.getSongNameView();
            // The song and singer labels are 160% of half the width, 864, by 54. They sit at y 266
            // and y 342, from integer division of 2400 by 9 and by 7, with two units of padding on
            // the left.
            RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams((halfWidth * 160) / 100, halfWidth / 10);
            songNameView.setLayoutParams(songNameParams);
            songNameParams.setMargins(labelMargin, 0, labelMargin, 0);
            songNameView.setTextColor(Color.WHITE);
            songNameView.setPadding(labelMargin * 2, 0, labelMargin, 0);
            songNameView.setY(screenHeight / 9);
            songNameView.setX(0.0f);
            songNameView.setTypeface(Launcher.instance.getTypeface());
            songNameView.setRotation(16.5f);
            TextView singerNameView = appDrawerLayout.musicPlayerHolder.musicPlayer.getSingerNameView();
            RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams((halfWidth * 160) / 100, halfWidth / 10);
            singerNameView.setLayoutParams(singerNameParams);
            singerNameParams.setMargins(labelMargin, 0, labelMargin, 0);
            singerNameView.setTextColor(Color.WHITE);
            singerNameView.setPadding(labelMargin * 2, 0, labelMargin, 0);
            singerNameView.setY(screenHeight / 7);
            singerNameView.setX(0.0f);
            singerNameView.setTypeface(Launcher.instance.getTypeface());
            singerNameView.setRotation(16.5f);
            // The play button is a fifth of the width, 216, placed at y 480. Its icon is padded by
            // 72 on each side, which leaves 72 for the image.
            int playPadding = Launcher.instance.unit * 2;
            int playSize = Launcher.instance.screenWidth / 5;
            appDrawerLayout.musicPlayerHolder.musicPlayer.getPlayButtonView().removeAllViews();
            RelativeLayout playButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getPlayButtonView();
            RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(playSize, playSize);
            playButtonView.setLayoutParams(playParams);
            playParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            playButtonView.setBackgroundColor(Color.TRANSPARENT);
            playButtonView.setY(screenHeight / 5);
            playButtonView.setRotation(16.5f);
            playButtonView.setX(0);
            CircleIconView playCircle = new CircleIconView(playSize, playSize, 1, appDrawerLayout.context, Launcher.instance.getThemeColor());
            playCircle.setLayoutParams(new RelativeLayout.LayoutParams(playSize, playSize));
            playCircle.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(playCircle);
            playButtonView.addView(playCircle);
            ImageView playIcon = new ImageView(context);
            RelativeLayout.LayoutParams playIconParams = new RelativeLayout.LayoutParams(playSize, playSize);
            playIcon.setLayoutParams(playIconParams);
            playIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playIcon.setPadding(playPadding, playPadding, playPadding, playPadding);
            playIcon.setImageResource(R.drawable.play);
            playCircle.addView(playIcon);
            // At 1080 by 2400 the seek bar is 702 wide and 36 + 72 = 108 tall, placed at y 792 and
            // tilted 19.3 degrees. The time labels use a tilt of 19 degrees.
            int seekBarY = (screenHeight * 33) / 100;
            int timeHeight = (Launcher.instance.screenHeight * 5) / 100;
            int seekBarWidth = (screenWidth * 65) / 100;
            int seekBarHeight = Launcher.instance.unit + ((Launcher.instance.screenHeight * 3) / 100);
            RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(seekBarWidth, seekBarHeight);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSeekBarView().setLayoutParams(seekBarParams);
            seekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSeekBarView().setY(seekBarY);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSeekBarView().setRotation(19.3f);
            RelativeLayout.LayoutParams startTimeParams = new RelativeLayout.LayoutParams(screenWidth / 5, timeHeight);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setLayoutParams(startTimeParams);
            startTimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setGravity(Gravity.CENTER);
            // Both time labels start at 00:00 and are limited to one line, with an ellipsis at the
            // end if the text is cut.
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setText("00:00");
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setTextColor(Color.WHITE);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setMaxLines(1);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setEllipsize(TextUtils.TruncateAt.END);
            // setX sets the final x by adjusting the translation from the laid-out left edge, so
            // it decides the position rather than the centring rule. Here it is −(70 + 351) = −421
            // at a width of 1080, and the end label uses 46 + 351 = 397.
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setX(-((seekBarWidth / 10) + (seekBarWidth / 2)));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setY(ColorParser.scaledOffset(timeHeight, 3, 2, seekBarY));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setTypeface(Launcher.instance.getTypeface());
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setRotation(19.0f);
            RelativeLayout.LayoutParams endTimeParams = new RelativeLayout.LayoutParams(screenWidth / 5, timeHeight);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setLayoutParams(endTimeParams);
            endTimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setGravity(Gravity.CENTER);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setText("00:00");
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setTextColor(Color.WHITE);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setMaxLines(1);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setEllipsize(TextUtils.TruncateAt.END);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setX((seekBarWidth / 15) + (seekBarWidth / 2));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setY(ColorParser.scaledOffset(timeHeight, 5, 4, seekBarY));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setTypeface(Launcher.instance.getTypeface());
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setRotation(19.0f);
            int buttonPadding = Launcher.instance.unit * 2;
            appDrawerLayout.musicPlayerHolder.musicPlayer.getNextButtonView().removeAllViews();
            RelativeLayout nextButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getNextButtonView();
            // The next and previous buttons are a seventh of the width, 154, placed at x 270 and x
            // −270. The previous button sits at y 2400 / 6 = 400.
            RelativeLayout.LayoutParams nextParams = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            nextButtonView.setLayoutParams(nextParams);
            nextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextButtonView.setBackgroundColor(Color.TRANSPARENT);
            // This evaluates left to right as (screenHeight * 27) / 100, which is 648 at a height of
            // 2400.
            nextButtonView.setY(screenHeight * 27 / 100);
            nextButtonView.setRotation(16.5f);
            nextButtonView.setX(Launcher.instance.screenWidth / 4);
            CircleIconView nextCircle = new CircleIconView((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7), 1, appDrawerLayout.context, Launcher.instance.getThemeColor());
            nextCircle.setLayoutParams(new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7)));
            nextCircle.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(nextCircle);
            nextButtonView.addView(nextCircle);
            ImageView nextIcon = new ImageView(context);
            RelativeLayout.LayoutParams nextIconParams = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            nextIcon.setLayoutParams(nextIconParams);
            nextIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            nextIcon.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            nextIcon.setImageResource(R.drawable.next);
            nextCircle.addView(nextIcon);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getPreviousButtonView().removeAllViews();
            RelativeLayout previousButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getPreviousButtonView();
            RelativeLayout.LayoutParams previousParams = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            previousButtonView.setLayoutParams(previousParams);
            previousParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousButtonView.setBackgroundColor(Color.TRANSPARENT);
            previousButtonView.setY(screenHeight / 6);
            previousButtonView.setRotation(16.5f);
            previousButtonView.setX(-(Launcher.instance.screenWidth / 4));
            CircleIconView previousCircle = new CircleIconView((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7), 1, appDrawerLayout.context, Launcher.instance.getThemeColor());
            previousCircle.setLayoutParams(new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7)));
            previousCircle.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(previousCircle);
            previousButtonView.addView(previousCircle);
            ImageView previousIcon = new ImageView(context);
            RelativeLayout.LayoutParams previousIconParams = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            previousIcon.setLayoutParams(previousIconParams);
            previousIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previousIcon.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            previousIcon.setImageResource(R.drawable.previous);
            previousCircle.addView(previousIcon);
            RelativeLayout albumButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getAlbumButtonView();
            // The album button is a third of the width, 360, centred in its parent and placed at y
            // 120.
            RelativeLayout.LayoutParams albumParams = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3));
            albumButtonView.setLayoutParams(albumParams);
            albumParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumButtonView.setBackgroundColor(Color.TRANSPARENT);
            albumButtonView.setX(0.0f);
            albumButtonView.setY((Launcher.instance.screenHeight * 5) / 100.0f);
            CircleIconView albumCircle = new CircleIconView((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3), 0, appDrawerLayout.context, Launcher.instance.getThemeColor());
            albumCircle.setLayoutParams(new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3)));
            albumCircle.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(albumCircle);
            albumButtonView.addView(albumCircle);
            ImageView albumIcon = new ImageView(context);
            RelativeLayout.LayoutParams albumIconParams = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3));
            albumIcon.setLayoutParams(albumIconParams);
            albumIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumIcon.setBackgroundColor(Color.TRANSPARENT);
            albumIcon.setImageResource(R.drawable.music_node);
            // CENTER_CROP scales the image to cover the whole 360 px square and crops whatever
            // overflows.
            albumIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumCircle.addView(albumIcon);
            return musicPage;
        }
        // These two tests come after the layout page and page 0, so either of those wins if the
        // indexes coincide. A null return is stored in pageViews like any other page.
        if (appDrawerLayout.nullPage == i) {
            return null;
        }
        if (appDrawerLayout.otherNullPage == i) {
            return null;
        }
        // Any other index gets a plain white page with no layout params of its own.
        RelativeLayout blankPage = new RelativeLayout(Launcher.instance);
        blankPage.setBackgroundColor(Color.WHITE);
        return blankPage;
    }
}
