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
 * Supplies pages from one of four sources, chosen by the constructor used. type records which: 0
 * for Launcher, 1 for SettingsPanel, 2 for CustomizationPages and 3 for LauncherPages. Every page
 * is built up front in the constructor; later it is only added to or removed from the container.
 */
public final class LauncherPagerAdapter extends PagerAdapter {
    /**
     * Holds the object the constructor received. Every method casts it back according to type, so
     * type and source must always agree.
     */
    public final Object source;
    public final int type;

    /**
     * source is set before the loop because buildPage reads it. When the loop ends, currentPage is
     * gridColumns - 1; if gridColumns is 0, it keeps its old value.
     */
    public LauncherPagerAdapter(Launcher launcher) {
        this.type = 0;
        this.source = launcher;
        launcher.pageViews.clear();
        for (int i = 0; i < launcher.appDrawerLayout.gridColumns; i++) {
            launcher.pageViews.add(buildPage(i));
            launcher.currentPage = i;
        }
    }

    /**
     * source is set first because the loop reads it back. shapeConfigs must hold at least
     * pageCount entries. Each page is a transparent, full-height column holding a preview sized at
     * 56% of the page.
     */
    public LauncherPagerAdapter(LauncherPages launcherPages) {
        this.type = 3;
        this.source = launcherPages;
        launcherPages.pageViews.clear();
        for (int i = 0; i < launcherPages.pageCount; i++) {
            // Example: pageWidth 1000 and pageHeight 2000 give i2 = 560 and f9 = 1120. The preview
            // height, f9 / i2 * i2, comes back to about 1120.
            int i2 = (launcherPages.pageWidth * 56) / 100;
            float f9 = (launcherPages.pageHeight * 56) / 100;
            ShapeConfig shapeConfig = launcherPages.shapeConfigs.get(i);
            RelativeLayout relativeLayout = new RelativeLayout(launcherPages.context);
            LinearLayout.LayoutParams layoutParamsA = new LinearLayout.LayoutParams(launcherPages.pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(layoutParamsA);
            layoutParamsA.setMargins(0, 0, 0, 0);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            RelativeLayout relativeLayout2 = new RelativeLayout(launcherPages.context);
            RelativeLayout.LayoutParams layoutParamsA2 = new RelativeLayout.LayoutParams(launcherPages.pageWidth, (int) (f9 / i2 * i2));
            layoutParamsA2.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout2.setLayoutParams(layoutParamsA2);
            relativeLayout.addView(relativeLayout2);
            IconGridBuilder iconGridBuilder = new IconGridBuilder();
            // Starts at 4 because labels 0 to 3 go to the bottom strip built after the grid.
            iconGridBuilder.iconIndex = 4;
            iconGridBuilder.cellWidth = i2;
            iconGridBuilder.shapeConfig = shapeConfig;
            iconGridBuilder.prepare();
            // Applies only to the page whose style is the launcher's current one, and requires
            // Launcher.instance to be set. The style's texts and gradients replace the config's
            // only when non-empty, so an empty array keeps the stored values; ratio is always
            // taken.
            if (shapeConfig.style == Launcher.instance.getIconStyle()) {
                if (iconGridBuilder.iconStyle.getTexts().length > 0) {
                    shapeConfig.colors = iconGridBuilder.iconStyle.getTexts();
                }
                if (iconGridBuilder.iconStyle.getGradients().length > 0) {
                    shapeConfig.gradientColors = new String[][]{iconGridBuilder.iconStyle.getGradients()};
                }
                shapeConfig.scale = iconGridBuilder.iconStyle.getRatio();
            }
            // Example: cellWidth 560 and a base height twice the base width give scaledHeight
            // 1120, iconAreaWidth 526, iconAreaHeight 1052, gridWidth 420 and iconSize 105. Each
            // step truncates by integer division.
            float ratio = (float) iconGridBuilder.baseHeight / iconGridBuilder.baseWidth;
            iconGridBuilder.scaledHeight = (int) (iconGridBuilder.cellWidth * ratio);
            iconGridBuilder.width = iconGridBuilder.cellWidth;
            iconGridBuilder.height = iconGridBuilder.scaledHeight;
            iconGridBuilder.iconAreaWidth = (iconGridBuilder.cellWidth * 94) / 100;
            iconGridBuilder.iconAreaHeight = (int) (iconGridBuilder.iconAreaWidth * ratio);
            iconGridBuilder.gridWidth = (iconGridBuilder.iconAreaWidth * 80) / 100;
            iconGridBuilder.iconSize = (iconGridBuilder.gridWidth * 25) / 100;
            iconGridBuilder.labels = new ArrayList<>();
            WidgetFactory.fillLabels(iconGridBuilder.labels);
            RelativeLayout relativeLayout3 = new RelativeLayout(iconGridBuilder.context);
            relativeLayout3.setLayoutParams(new RelativeLayout.LayoutParams(i2, iconGridBuilder.scaledHeight));
            // A 22% offset on a preview that is 56% of the page width centers it: (100 - 56) / 2 =
            // 22.
            relativeLayout3.setX((launcherPages.pageWidth * 22) / 100.0f);
            RelativeLayout relativeLayout4 = new RelativeLayout(iconGridBuilder.context);
            RelativeLayout.LayoutParams layoutParamsA3 = new RelativeLayout.LayoutParams(iconGridBuilder.iconAreaWidth, iconGridBuilder.iconAreaHeight);
            relativeLayout4.setLayoutParams(layoutParamsA3);
            relativeLayout4.setY((iconGridBuilder.iconAreaHeight * 3) / 100.0f);
            // Rules added after setLayoutParams still take effect, because the view keeps this
            // same params object.
            layoutParamsA3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // This equals iconSize, so each row is one icon tall.
            int i5 = (iconGridBuilder.iconSize * 100) / 100;
            RelativeLayout relativeLayout5 = new RelativeLayout(iconGridBuilder.context);
            // The container is eight icon sizes tall and bottom-aligned. It is then lifted by 1.5
            // icon sizes so it sits above the strip, 1.2 icon sizes tall, that is added at the
            // bottom below.
            RelativeLayout.LayoutParams layoutParamsA4 = new RelativeLayout.LayoutParams(iconGridBuilder.gridWidth, iconGridBuilder.iconSize * 8);
            relativeLayout5.setLayoutParams(layoutParamsA4);
            layoutParamsA4.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParamsA4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout5.setY(((-iconGridBuilder.iconSize) * 150) / 100.0f);
            int i8 = 4;
            // Eight rows of four icons, taking the labels that follow the first four
            for (int row = 0; row < 8; row++) {
                LinearLayout rowLayout = new LinearLayout(iconGridBuilder.context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i5));
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setY(i5 * row);
                // Each row takes exactly four labels. i8 starts at 4 and is never reset, so after
                // four icons it reaches the next multiple of 4 and the loop breaks; the i9 bound
                // of 24 is never reached. Eight rows therefore read labels 4 to 35, so labels must
                // hold at least 36 entries.
                for (int i9 = 4; i9 < 24; i9++) {
                    String label = iconGridBuilder.labels.get(iconGridBuilder.iconIndex);
                    iconGridBuilder.iconIndex++;
                    rowLayout.addView(iconGridBuilder.createIcon(iconGridBuilder.iconSize, label));
                    i8++;
                    if (i8 % 4 == 0) {
                        break;
                    }
                }
                relativeLayout5.addView(rowLayout);
            }
            relativeLayout4.addView(relativeLayout5);
            RelativeLayout relativeLayout6 = new RelativeLayout(iconGridBuilder.context);
            RelativeLayout.LayoutParams layoutParamsA5 = new RelativeLayout.LayoutParams(iconGridBuilder.gridWidth, (iconGridBuilder.iconSize * 120) / 100);
            relativeLayout6.setLayoutParams(layoutParamsA5);
            layoutParamsA5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsA5.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LinearLayout linearLayout2 = new LinearLayout(iconGridBuilder.context);
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(iconGridBuilder.gridWidth, (iconGridBuilder.iconSize * 100) / 100));
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            // Both colors have alpha 00, so the rounded background is fully transparent. Its
            // corner radius is 30% of the icon size.
            AppHelper.setRoundedBackground(linearLayout2, "00262626", "00000000", 0, (iconGridBuilder.iconSize * 30) / 100);
            relativeLayout6.addView(linearLayout2);
            // The bottom strip uses labels 0 to 3, the ones the grid skips.
            for (int i12 = 0; i12 < 4; i12++) {
                linearLayout2.addView(iconGridBuilder.createIcon(iconGridBuilder.iconSize, iconGridBuilder.labels.get(i12)));
            }
            relativeLayout4.addView(relativeLayout6);
            relativeLayout3.addView(relativeLayout4);
            // Added after the screen contents, so the frame and the bar draw over them.
            relativeLayout3.addView(WidgetFactory.createFrame(iconGridBuilder.width, iconGridBuilder.height));
            // Example: width 560 and height 1120 give a bar 464 wide and 35 high, that is 32/1000
            // of the height.
            View vView = WidgetFactory.createBar((iconGridBuilder.width * 83) / 100, (iconGridBuilder.height * 32) / 1000);
            vView.setY(iconGridBuilder.topMargin * 3.0f);
            relativeLayout3.addView(vView);
            relativeLayout2.addView(relativeLayout3);
            relativeLayout2.setOnClickListener(new IconStyleSelectAction(launcherPages, 6));
            launcherPages.pageViews.add(relativeLayout);
        }
    }

    public LauncherPagerAdapter(CustomizationPages customizationPages) {
        this.type = 2;
        this.source = customizationPages;
        // pages is static, so every adapter over CustomizationPages shares one list. Clearing it
        // replaces the pages an earlier adapter still returns from instantiateItem.
        CustomizationPages.pages.clear();
        for (int i = 0; i < customizationPages.pageCount; i++) {
            RelativeLayout relativeLayoutA;
            // The page type is looked up by currentIndex, not by i. currentIndex advances once per
            // page and is never reset here, so pageTypes must hold currentIndex + pageCount
            // entries. A second adapter continues from where the first one stopped.
            String str = customizationPages.pageTypes.get(customizationPages.currentIndex);
            // This sentinel matches no case, so an unknown page type falls to the default branch
            // and gets the icon color page.
            char c8 = 'ÿ';
            switch (str) {
                case "ICON_GRADIENT":
                    c8 = 0;
                    break;
                case "BG_COLOR":
                    c8 = 1;
                    break;
                case "ICON_PADDING":
                    c8 = 2;
                    break;
                case "ICON_COLOR":
                    c8 = 3;
                    break;
                case "NEON_GRADIENT":
                    c8 = 4;
                    break;
                case "BG_GRADIENT":
                    c8 = 5;
                    break;
            }
            switch (c8) {
                case 0:
                    relativeLayoutA = customizationPages.buildGradientPage();
                    break;
                case 1:
                    relativeLayoutA = customizationPages.buildBackgroundPage();
                    break;
                case 2:
                    relativeLayoutA = new RelativeLayout(customizationPages.context);
                    relativeLayoutA.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    int iDpToPx = AppHelper.dpToPx(20.0f);
                    // The slider spans the screen less 20dp on each side. Example: screenWidth
                    // 1080 at a density of 3 gives a 60 margin and a slider 960 wide and 153 high
                    // (16%).
                    int sliderWidth = Launcher.instance.screenWidth - (iDpToPx * 2);
                    IconPaddingSliderView iconPaddingSliderView = new IconPaddingSliderView(customizationPages.context);
                    iconPaddingSliderView.progress = 0.0f;
                    // Without this, the view's own onDraw is skipped.
                    iconPaddingSliderView.setWillNotDraw(false);
                    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    iconPaddingSliderView.linePaint = linePaint;
                    linePaint.setColor(Color.WHITE);
                    linePaint.setStyle(Paint.Style.STROKE);
                    linePaint.setStrokeWidth(3.0f);
                    iconPaddingSliderView.lineRect = new RectF();
                    TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    iconPaddingSliderView.titlePaint = titlePaint;
                    // Title text is 14dp and value text 10dp, converted to pixels for this
                    // display.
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
                    iconPaddingSliderView.setOnTouchListener(new SliderTouchListener(customizationPages.context, iconPaddingSliderView, 3));
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(sliderWidth, (sliderWidth * 16) / 100);
                    layoutParams2.setMargins(iDpToPx, AppHelper.dpToPx(10), 0, 0);
                    iconPaddingSliderView.setLayoutParams(layoutParams2);
                    layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                    relativeLayoutA.addView(iconPaddingSliderView);
                    // The stored ratio is shown as the starting value, and it is set before the
                    // change listener is attached.
                    iconPaddingSliderView.setIconPaddingValue(customizationPages.shapeConfig.scale);
                    iconPaddingSliderView.setOnIconPaddingChange(new IconPaddingChangeAction(customizationPages, 7));
                    break;
                case 3:
                    relativeLayoutA = customizationPages.buildIconColorPage();
                    break;
                case 4:
                    relativeLayoutA = new RelativeLayout(customizationPages.context);
                    ColorParser.applyBackground(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, relativeLayoutA);
                    float screenWidth = Launcher.instance.screenWidth;
                    // These sizes fit seven swatches with six gaps across, and two rows with three
                    // gaps down. Example: screenWidth 1080 gives a gap of 30.24, a picker 1019
                    // wide, swatches of 119 and a height of 328.
                    float widthPercent2 = screenWidth * 0.028f;
                    int pickerWidth = (int) (screenWidth - 2.0f * widthPercent2);
                    int i4 = (int) ((pickerWidth - (6.0f * widthPercent2)) / 7.0f);
                    ColorPickerView view2 = new ColorPickerView(customizationPages.context, i4, widthPercent2);
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(pickerWidth, (int) ((widthPercent2 * 3.0f) + (i4 * 2)));
                    view2.setLayoutParams(layoutParams3);
                    layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    view2.setBackgroundColor(Color.TRANSPARENT);
                    relativeLayoutA.addView(view2);
                    if (customizationPages.shapeConfig.gradientColors.length > 0) {
                        view2.setColorCode(customizationPages.shapeConfig.gradientColors[0]);
                    }
                    view2.setOnColorSelectListener(new ColorSelectAction(customizationPages, view2, 5));
                    break;
                case 5:
                    // BG_GRADIENT builds the same page as ICON_GRADIENT.
                    relativeLayoutA = customizationPages.buildGradientPage();
                    break;
                default:
                    relativeLayoutA = customizationPages.buildIconColorPage();
                    break;
            }
            customizationPages.currentIndex++;
            CustomizationPages.pages.add(relativeLayoutA);
        }
    }

    public LauncherPagerAdapter(SettingsPanel settingsPanel) {
        this.type = 1;
        // The list is cleared before the two panels are added, so rebuilding the adapter never
        // leaves more than two items.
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
        switch (this.type) {
            case 0:
                // This is read live, while pageViews was filled only once in the constructor. If
                // gridColumns changes afterwards, the count and the list no longer match and
                // instantiateItem can index past the end.
                return ((Launcher) this.source).appDrawerLayout.gridColumns;
            case 1:
                // Fixed at 2 to match the two views the SettingsPanel constructor adds; change
                // both together.
                return 2;
            case 2:
                return ((CustomizationPages) this.source).pageCount;
            default:
                return ((LauncherPages) this.source).pageCount;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
    }

    /**
     * Adds the page stored at index i to the container and returns it. i must be below the count
     * returned by getCount.
     */
    @Override
    public final RelativeLayout instantiateItem(ViewGroup viewGroup, int i) {
        RelativeLayout relativeLayout;
        switch (this.type) {
            case 0:
                relativeLayout = ((Launcher) this.source).pageViews.get(i);
                viewGroup.addView(relativeLayout);
                // A new touch listener is attached each time the page is added, replacing the
                // previous one.
                relativeLayout.setOnTouchListener(new LauncherTouchListener(this, Launcher.instance, 1));
                break;
            case 1:
                relativeLayout = ((SettingsPanel) this.source).items.get(i);
                viewGroup.addView(relativeLayout);
                break;
            case 2:
                relativeLayout = CustomizationPages.pages.get(i);
                viewGroup.addView(relativeLayout);
                break;
            default:
                relativeLayout = ((LauncherPages) this.source).pageViews.get(i);
                viewGroup.addView(relativeLayout);
                break;
        }
        return relativeLayout;
    }

    /**
     * Each page object is the view itself, so an identity comparison is enough for every type.
     */
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        boolean zIsViewFromObject = false;
        switch (this.type) {
            case 0:
                if (view == obj) {
                    zIsViewFromObject = true;
                }
                break;
            case 1:
                if (view == obj) {
                    zIsViewFromObject = true;
                }
                break;
            case 2:
                if (view == obj) {
                    zIsViewFromObject = true;
                }
                break;
            default:
                if (view == obj) {
                    zIsViewFromObject = true;
                }
                break;
        }
        return zIsViewFromObject;
    }

    /**
     * Casts source to Launcher throughout, so only an adapter built from a Launcher may call this.
     * The first matching test picks the page: the dock or side page at initialPage, then
     * layoutPage, then the player page at 0, then null for spacingUnit or iconCount, and a plain
     * white page otherwise. Page 0 gets the player layout only if no earlier test claims it.
     */
    public final RelativeLayout buildPage(int i) {
        LayoutInflater layoutInflater = (LayoutInflater) ((Launcher) this.source).getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (((Launcher) this.source).appDrawerLayout.themeAppListType.equals("THEME_APP_LIST_TYPE_DOCK") && ((Launcher) this.source).appDrawerLayout.initialPage == i) {
            // Inflated with no parent, so the root's own layout_ attributes are not applied;
            // instantiateItem adds the page to the pager later.
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_default_dock, null);
            Launcher launcher4 = (Launcher) this.source;
            RelativeLayout relativeLayoutA = relativeLayout.findViewById(R.id.dockSeat);
            // The seat gets dockHeight, the same height the sliding panel keeps when collapsed, so
            // the collapsed panel shows exactly the seat.
            relativeLayoutA.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, launcher4.dockHeight));
            ImageView imageView = new ImageView(Launcher.instance);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((Launcher.instance.unit) * 2, (Launcher.instance.unit) * 2);
            layoutParams.setMargins(0, (Launcher.instance.unit) * 3, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.arrow_down);
            // Turned 180°, the down arrow points up.
            imageView.setRotation(180.0f);
            relativeLayoutA.addView(imageView);
            // slidingPanel and allAppsLayout must be assigned before the lines below read them.
            launcher4.slidingPanel = relativeLayout.findViewById(R.id.sliding_layout_base);
            launcher4.slidingPanel.setPanelHeight(launcher4.dockHeight);
            launcher4.slidingPanel.setShadowHeight(0);
            if (launcher4.slidingPanel != null) {
                launcher4.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            launcher4.allAppsLayout = relativeLayout.findViewById(R.id.slidingLayoutAllApps);
            launcher4.allAppsLayout.setAlpha(0.0f);
            RelativeLayout relativeLayout2 = relativeLayout.findViewById(R.id.fragmentHomeBase);
            launcher4.slidingPanel.addPanelSlideListener(new PanelSlideListener(launcher4, relativeLayoutA));
            launcher4.allAppsController = new AllAppsPanelController(launcher4.allAppsLayout);
            // This is the same buildLayout call that the page at layoutPage returns.
            View viewBuildLayout = launcher4.appDrawerLayout.buildLayout();
            relativeLayout2.addView(viewBuildLayout);
            viewBuildLayout.setOnTouchListener(new LauncherTouchListener(launcher4, Launcher.instance, 0));
            return relativeLayout;
        }
        if (((Launcher) this.source).appDrawerLayout.themeAppListType.equals("THEME_APP_LIST_TYPE_SIDE") && ((Launcher) this.source).appDrawerLayout.initialPage == i) {
            // In the side layout, an empty page becomes the all-apps host.
            RelativeLayout relativeLayout3 = new RelativeLayout(Launcher.instance);
            ColorParser.applyBackground(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, relativeLayout3);
            ((Launcher) this.source).allAppsController = new AllAppsPanelController(relativeLayout3);
            return relativeLayout3;
        }
        AppDrawerLayout appDrawerLayout = ((Launcher) this.source).appDrawerLayout;
        if (appDrawerLayout.layoutPage == i) {
            return appDrawerLayout.buildLayout();
        }
        if (i == 0) {
            int i3 = Launcher.instance.screenHeight;
            RelativeLayout relativeLayout4 = new RelativeLayout(appDrawerLayout.context);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout4.setLayoutParams(layoutParams2);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout4.setBackgroundColor(Color.TRANSPARENT);
            Context context = appDrawerLayout.context;
            int i4 = Launcher.instance.screenWidth;
            // The panel is a quarter plus a tenth of the screen height, placed at the bottom.
            // Example: 1080 x 2400 gives i6 = 840, a panel top at 1560, and i7 = 36.
            int i6 = (i3 / 4) + (i3 / 10);
            int i7 = i4 / 30;
            appDrawerLayout.secondaryPanel = new ShapeLabelView(context, i4, i6, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i4, i6);
            appDrawerLayout.secondaryPanel.setLayoutParams(layoutParams3);
            appDrawerLayout.secondaryPanel.setBackgroundColor(Color.TRANSPARENT);
            appDrawerLayout.secondaryPanel.setX(0.0f);
            appDrawerLayout.secondaryPanel.setY(i3 - i6);
            Launcher.viewRegistry.register(appDrawerLayout.secondaryPanel);
            relativeLayout4.addView(appDrawerLayout.secondaryPanel);
            appDrawerLayout.addOverlay(i6, appDrawerLayout.secondaryPanel);
            RelativeLayout relativeLayout5 = new RelativeLayout(appDrawerLayout.context);
            int i8 = i4 / 10;
            int i9 = i4 / 8;
            relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(i8, i9));
            relativeLayout5.setBackgroundColor(Color.TRANSPARENT);
            // This position is relative to secondaryPanel. Example: 1080 x 2400 gives x = 324 +
            // 144 + 324 = 792 and y = 840 - 210 - 18 - 72 = 540.
            relativeLayout5.setX((i4 * 3) / 10.0f + (i7 * 4) + (i7 * 9));
            relativeLayout5.setY((i6 - (i6 / 4.0f)) - (i7 / 2.0f) - (i4 / 15.0f));
            appDrawerLayout.secondaryPanel.addView(relativeLayout5);
            String colorHex = Launcher.instance.getThemeColor();
            LinearLayout linearLayout = new LinearLayout(appDrawerLayout.context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            // Alpha 00 makes this transparent whatever the theme color. colorHex must be six hex
            // digits, or parseColor throws IllegalArgumentException.
            linearLayout.setBackgroundColor(Color.parseColor("#00" + colorHex));
            relativeLayout5.addView(linearLayout);
            int i11 = i4 / 10;
            int i12 = i4 / 20;
            TitleTextView titleTextView = new TitleTextView(context, i11, i12, Launcher.instance.getTypeface(), colorHex, 1);
            titleTextView.setLayoutParams(new RelativeLayout.LayoutParams(i11, i12));
            titleTextView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(titleTextView);
            titleTextView.setGravity(Gravity.CENTER);
            linearLayout.addView(titleTextView);
            ListButtonView listButtonView = new ListButtonView(i11, i12, 2, context, Launcher.instance.getTypeface());
            listButtonView.setLayoutParams(new RelativeLayout.LayoutParams(i11, i12));
            listButtonView.setGravity(Gravity.CENTER);
            listButtonView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(listButtonView);
            linearLayout.addView(listButtonView);
            relativeLayout5.setOnClickListener(new ActionClickListener(4));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongsListButtonView().removeAllViews();
            RelativeLayout songsListButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getSongsListButtonView();
            songsListButtonView.setLayoutParams(new RelativeLayout.LayoutParams(i8, i8));
            songsListButtonView.setBackgroundColor(Color.TRANSPARENT);
            // Example: 1080 x 2400 gives x = 432 + 468 = 900 and y = 2400 - (54 + 210 + 18) =
            // 2118.
            songsListButtonView.setX((i4 * 4) / 10.0f + (i7 * 13));
            songsListButtonView.setY(i3 - ((i4 / 20.0f) + ((i6 / 4.0f) + (i7 / 2.0f))));
            RelativeLayout relativeLayout6 = new RelativeLayout(appDrawerLayout.context);
            relativeLayout6.setLayoutParams(new RelativeLayout.LayoutParams(i8, i8));
            relativeLayout6.setBackgroundColor(Color.TRANSPARENT);
            songsListButtonView.addView(relativeLayout6);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.TRANSPARENT);
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // This is a black oval ring one tenth of i7 thick, which is 3 px at a width of 1080.
            gradientDrawable.setStroke(i7 / 10, Color.BLACK);
            relativeLayout6.setBackgroundDrawable(gradientDrawable);
            ImageView imageView2 = new ImageView(context);
            int i13 = i4 / 15;
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i13, i13);
            layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView2.setLayoutParams(layoutParams4);
            imageView2.setImageResource(R.drawable.apps);
            imageView2.setColorFilter(Color.BLACK);
            relativeLayout6.addView(imageView2);
            int i14 = i4 / 4;
            ClockView clockView = new ClockView(i14, i14, context);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(i14, i14);
            clockView.setBackgroundColor(Color.parseColor("#00000000"));
            clockView.setLayoutParams(layoutParams5);
            clockView.setX(i7 * 2);
            clockView.setY((i3 - i6) - (i14 / 6));
            Launcher.viewRegistry.clockView = clockView;
            relativeLayout4.addView(clockView);
            // Same value as i6, computed again from i3.
            int i15 = (i3 / 4) + (i3 / 10);
            ArrowView arrowView = new ArrowView(context, i4, i15);
            arrowView.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, i15));
            arrowView.setBackgroundColor(Color.TRANSPARENT);
            arrowView.setX(0.0f);
            arrowView.setY(i3 - (i15 * 3));
            relativeLayout4.addView(arrowView);
            ArrowView arrowView2 = new ArrowView(context, Launcher.instance.screenWidth, i15);
            arrowView2.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, i15));
            arrowView2.setBackgroundColor(Color.TRANSPARENT);
            arrowView2.setX(0.0f);
            arrowView2.setY(i15 / 3);
            relativeLayout4.addView(arrowView2);
            ArcLabelView arcLabelView = new ArcLabelView((i4 / 4), (Launcher.instance.screenHeight * 5) / 100, 2, appDrawerLayout.context, Launcher.instance.getTypeface());
            arcLabelView.setLayoutParams(new RelativeLayout.LayoutParams((i4 / 4), (Launcher.instance.screenHeight * 5) / 100));
            // The arc label, the song and singer names, and the play, next and previous buttons
            // all use 16.5°. The seek bar uses 19.3° and the time labels 19°. Change them together
            // to keep them lined up.
            arcLabelView.setRotation(16.5f);
            arcLabelView.setX(i4 - (i4 / 4.0f));
            arcLabelView.setY(Launcher.instance.screenHeight / 9.0f);
            arcLabelView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(arcLabelView);
            relativeLayout4.addView(arcLabelView);
            ListButtonView listButtonView2 = new ListButtonView((i4 - (i4 / 10)), (Launcher.instance.screenHeight * 5) / 100, 0, appDrawerLayout.context, Launcher.instance.getTypeface());
            listButtonView2.setLayoutParams(new RelativeLayout.LayoutParams((i4 - (i4 / 10)), (Launcher.instance.screenHeight * 5) / 100));
            listButtonView2.setGravity(Gravity.CENTER_VERTICAL);
            listButtonView2.setX(0.0f);
            listButtonView2.setY(Launcher.instance.screenHeight / 12.0f);
            listButtonView2.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(listButtonView2);
            listButtonView2.setRotation(16.5f);
            relativeLayout4.addView(listButtonView2);
            // Three app shortcuts placed side by side on the secondary panel
            List appList = Launcher.instance.appList;
            // Same formula as i6.
            int panelHeight = (i3 / 10) + (i3 / 4);
            int shortcutMargin = i4 / 30;
            int[] iconSpec = {15};
            int shortcutIconSize = (i4 * 10) / 100;
            int shortcutY = ColorParser.scaledOffset(shortcutMargin, 7, 4, panelHeight - (panelHeight / 4)) - (i4 / 13);
            RelativeLayout shortcutLayout1 = new RelativeLayout(appDrawerLayout.context);
            int shortcutWidth = i4 / 8;
            int shortcutHeight = i4 / 6;
            shortcutLayout1.setLayoutParams(new RelativeLayout.LayoutParams(shortcutWidth, shortcutHeight));
            // Alpha 00 leaves this transparent.
            shortcutLayout1.setBackgroundColor(Color.parseColor("#0000FF00"));
            float shortcutStartX = shortcutMargin * 4;
            shortcutLayout1.setX(shortcutStartX);
            float shortcutStartY = shortcutY;
            shortcutLayout1.setY(shortcutStartY);
            appDrawerLayout.secondaryPanel.addView(shortcutLayout1);
            int shortcutIconHeight = (shortcutIconSize * 150) / 100;
            int shortcutPadding = shortcutMargin / 4;
            shortcutLayout1.addView(AppHelper.createAppView(appList, 3, appDrawerLayout.createConfig(shortcutIconSize, shortcutIconHeight, 0, shortcutPadding, iconSpec), 2));
            RelativeLayout shortcutLayout2 = new RelativeLayout(appDrawerLayout.context);
            shortcutLayout2.setLayoutParams(new RelativeLayout.LayoutParams(shortcutWidth, shortcutHeight));
            shortcutLayout2.setBackgroundColor(Color.TRANSPARENT);
            // Each shortcut is screenWidth/8 wide, and each sits screenWidth/10 plus three margins
            // right of the previous one. Example: width 1080 gives x = 144, 360 and 576, each 135
            // wide.
            shortcutLayout2.setX(i4 / 10.0f + shortcutStartX + (shortcutMargin * 3));
            shortcutLayout2.setY(shortcutStartY);
            appDrawerLayout.secondaryPanel.addView(shortcutLayout2);
            shortcutLayout2.addView(AppHelper.createAppView(appList, 4, appDrawerLayout.createConfig(shortcutIconSize, shortcutIconHeight, 0, shortcutPadding, iconSpec), 2));
            RelativeLayout shortcutLayout3 = new RelativeLayout(appDrawerLayout.context);
            shortcutLayout3.setLayoutParams(new RelativeLayout.LayoutParams(shortcutWidth, shortcutHeight));
            shortcutLayout3.setBackgroundColor(Color.TRANSPARENT);
            shortcutLayout3.setX((i4 * 2) / 10.0f + shortcutStartX + (shortcutMargin * 6));
            shortcutLayout3.setY(shortcutStartY);
            appDrawerLayout.secondaryPanel.addView(shortcutLayout3);
            shortcutLayout3.addView(AppHelper.createAppView(appList, 5, appDrawerLayout.createConfig(shortcutIconSize, shortcutIconHeight, 0, shortcutPadding, iconSpec), 2));
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(i4, ViewGroup.LayoutParams.MATCH_PARENT);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getMusicBaseView().setLayoutParams(layoutParams6);
            layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
            appDrawerLayout.musicPlayerHolder.musicPlayer.setBackgroundColor(Color.TRANSPARENT);
            // addView throws IllegalStateException for a child that already has a parent, so the
            // shared player is first detached from whichever page held it before.
            if (appDrawerLayout.musicPlayerHolder.musicPlayer.getParent() != null) {
                ((ViewGroup) appDrawerLayout.musicPlayerHolder.musicPlayer.getParent()).removeView(appDrawerLayout.musicPlayerHolder.musicPlayer);
            }
            relativeLayout4.addView(appDrawerLayout.musicPlayerHolder.musicPlayer);
            int i19 = Launcher.instance.screenWidth / 2;
            int i20 = Launcher.instance.unit;
            TextView songNameView = appDrawerLayout.musicPlayerHolder.musicPlayer.getSongNameView();
            // 160% of half the screen width is 80% of the width. Example: 1080 x 2400 gives labels
            // of 864 x 54, with the song name at y 266 and the singer at y 342.
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams((i19 * 160) / 100, i19 / 10);
            songNameView.setLayoutParams(layoutParams7);
            layoutParams7.setMargins(i20, 0, i20, 0);
            songNameView.setTextColor(Color.WHITE);
            songNameView.setPadding(i20 * 2, 0, i20, 0);
            songNameView.setY(i3 / 9);
            songNameView.setX(0.0f);
            songNameView.setTypeface(Launcher.instance.getTypeface());
            songNameView.setRotation(16.5f);
            TextView singerNameView = appDrawerLayout.musicPlayerHolder.musicPlayer.getSingerNameView();
            RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams((i19 * 160) / 100, i19 / 10);
            singerNameView.setLayoutParams(layoutParams8);
            layoutParams8.setMargins(i20, 0, i20, 0);
            singerNameView.setTextColor(Color.WHITE);
            singerNameView.setPadding(i20 * 2, 0, i20, 0);
            singerNameView.setY(i3 / 7);
            singerNameView.setX(0.0f);
            singerNameView.setTypeface(Launcher.instance.getTypeface());
            singerNameView.setRotation(16.5f);
            int i21 = Launcher.instance.unit * 2;
            int i22 = Launcher.instance.screenWidth / 5;
            appDrawerLayout.musicPlayerHolder.musicPlayer.getPlayButtonView().removeAllViews();
            RelativeLayout playButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getPlayButtonView();
            // Example: width 1080 gives a 216-pixel square play button at y 480, a fifth of a 2400
            // height.
            RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(i22, i22);
            playButtonView.setLayoutParams(layoutParams9);
            layoutParams9.addRule(RelativeLayout.CENTER_HORIZONTAL);
            playButtonView.setBackgroundColor(Color.TRANSPARENT);
            playButtonView.setY(i3 / 5);
            playButtonView.setRotation(16.5f);
            playButtonView.setX(0);
            CircleIconView circleIconView = new CircleIconView(i22, i22, 1, appDrawerLayout.context, Launcher.instance.getThemeColor());
            circleIconView.setLayoutParams(new RelativeLayout.LayoutParams(i22, i22));
            circleIconView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(circleIconView);
            playButtonView.addView(circleIconView);
            ImageView imageView3 = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(i22, i22);
            imageView3.setLayoutParams(layoutParams10);
            layoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView3.setPadding(i21, i21, i21, i21);
            imageView3.setImageResource(R.drawable.play);
            circleIconView.addView(imageView3);
            // Example: 1080 x 2400 puts the seek bar at y 792 and 702 wide, with time labels of
            // 216 x 120.
            int i23 = (i3 * 33) / 100;
            int i24 = (Launcher.instance.screenHeight * 5) / 100;
            int i25 = (i4 * 65) / 100;
            int i26 = Launcher.instance.unit + ((Launcher.instance.screenHeight * 3) / 100);
            RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(i25, i26);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSeekBarView().setLayoutParams(layoutParams11);
            layoutParams11.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSeekBarView().setY(i23);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSeekBarView().setRotation(19.3f);
            RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(i4 / 5, i24);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setLayoutParams(layoutParams12);
            layoutParams12.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setGravity(Gravity.CENTER);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setText("00:00");
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setTextColor(Color.WHITE);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setMaxLines(1);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setEllipsize(TextUtils.TruncateAt.END);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setX(-((i25 / 10) + (i25 / 2)));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setY(ColorParser.scaledOffset(i24, 3, 2, i23));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setTypeface(Launcher.instance.getTypeface());
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongStartTimeView().setRotation(19.0f);
            RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(i4 / 5, i24);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setLayoutParams(layoutParams13);
            layoutParams13.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setGravity(Gravity.CENTER);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setText("00:00");
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setTextColor(Color.WHITE);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setMaxLines(1);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setEllipsize(TextUtils.TruncateAt.END);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setX((i25 / 15) + (i25 / 2));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setY(ColorParser.scaledOffset(i24, 5, 4, i23));
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setTypeface(Launcher.instance.getTypeface());
            appDrawerLayout.musicPlayerHolder.musicPlayer.getSongEndTimeView().setRotation(19.0f);
            int i27 = Launcher.instance.unit * 2;
            appDrawerLayout.musicPlayerHolder.musicPlayer.getNextButtonView().removeAllViews();
            RelativeLayout nextButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getNextButtonView();
            // The next and previous buttons are squares a seventh of the width, 154 at a width of
            // 1080, offset a quarter of the width to the right and to the left.
            RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            nextButtonView.setLayoutParams(layoutParams14);
            layoutParams14.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextButtonView.setBackgroundColor(Color.TRANSPARENT);
            // This evaluates left to right as (i3 * 27) / 100, which is 648 at a height of 2400.
            nextButtonView.setY(i3 * 27 / 100);
            nextButtonView.setRotation(16.5f);
            nextButtonView.setX(Launcher.instance.screenWidth / 4);
            CircleIconView circleIconView2 = new CircleIconView((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7), 1, appDrawerLayout.context, Launcher.instance.getThemeColor());
            circleIconView2.setLayoutParams(new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7)));
            circleIconView2.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(circleIconView2);
            nextButtonView.addView(circleIconView2);
            ImageView imageView4 = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            imageView4.setLayoutParams(layoutParams15);
            layoutParams15.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView4.setPadding(i27, i27, i27, i27);
            imageView4.setImageResource(R.drawable.next);
            circleIconView2.addView(imageView4);
            appDrawerLayout.musicPlayerHolder.musicPlayer.getPreviousButtonView().removeAllViews();
            RelativeLayout previousButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getPreviousButtonView();
            RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            previousButtonView.setLayoutParams(layoutParams16);
            layoutParams16.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousButtonView.setBackgroundColor(Color.TRANSPARENT);
            previousButtonView.setY(i3 / 6);
            previousButtonView.setRotation(16.5f);
            previousButtonView.setX(-(Launcher.instance.screenWidth / 4));
            CircleIconView circleIconView3 = new CircleIconView((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7), 1, appDrawerLayout.context, Launcher.instance.getThemeColor());
            circleIconView3.setLayoutParams(new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7)));
            circleIconView3.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(circleIconView3);
            previousButtonView.addView(circleIconView3);
            ImageView imageView5 = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 7), (Launcher.instance.screenWidth / 7));
            imageView5.setLayoutParams(layoutParams17);
            layoutParams17.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView5.setPadding(i27, i27, i27, i27);
            imageView5.setImageResource(R.drawable.previous);
            circleIconView3.addView(imageView5);
            RelativeLayout albumButtonView = appDrawerLayout.musicPlayerHolder.musicPlayer.getAlbumButtonView();
            RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3));
            albumButtonView.setLayoutParams(layoutParams18);
            layoutParams18.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumButtonView.setBackgroundColor(Color.TRANSPARENT);
            albumButtonView.setX(0.0f);
            albumButtonView.setY((Launcher.instance.screenHeight * 5) / 100.0f);
            CircleIconView circleIconView4 = new CircleIconView((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3), 0, appDrawerLayout.context, Launcher.instance.getThemeColor());
            circleIconView4.setLayoutParams(new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3)));
            circleIconView4.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(circleIconView4);
            albumButtonView.addView(circleIconView4);
            ImageView imageView6 = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams((Launcher.instance.screenWidth / 3), (Launcher.instance.screenWidth / 3));
            imageView6.setLayoutParams(layoutParams19);
            layoutParams19.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView6.setBackgroundColor(Color.TRANSPARENT);
            imageView6.setImageResource(R.drawable.music_node);
            imageView6.setScaleType(ImageView.ScaleType.CENTER_CROP);
            circleIconView4.addView(imageView6);
            return relativeLayout4;
        }
        // No page view is built for these positions. null is returned and stored as the page.
        if (appDrawerLayout.spacingUnit == i) {
            return null;
        }
        if (appDrawerLayout.iconCount == i) {
            return null;
        }
        RelativeLayout relativeLayout7 = new RelativeLayout(Launcher.instance);
        relativeLayout7.setBackgroundColor(Color.WHITE);
        return relativeLayout7;
    }
}
