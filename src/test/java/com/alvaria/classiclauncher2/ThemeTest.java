/*
 * Checks how the started Launcher's widgets take a new theme colour or locale, and what their
 * onDraw methods paint. Native graphics mode makes drawing into a Bitmap produce real pixels. draw
 * allocates a bitmap of the view's laid-out size and hands the given onDraw a Canvas over it, and
 * count tallies the pixels of one exact colour. Widgets are found by fixed child indices in the
 * drawer's layouts or through the static view registry, so a change in layout order breaks these
 * lookups before any assertion can run.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core.ViewRegistry;
import app.launcher.ui.AppDrawerLayout;
import app.widget.ArcLabelView;
import app.widget.ArrowView;
import app.widget.CircleIconView;
import app.widget.ClockView;
import app.widget.CurrentWeatherView;
import app.widget.ForecastView;
import app.widget.ListButtonView;
import app.widget.SearchButtonView;
import app.widget.ShapeLabelView;
import app.widget.TitleTextView;
import music.MusicPlayerView;
import theme.ThemeListener;
import ui.TextHolder;

/**
 * Theme colour and locale changes on the started Launcher's widgets, and the label views' drawing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {
    private static Bitmap draw(View view, Consumer<Canvas> drawer) {
        // ARGB_8888 bitmaps start fully transparent, so any pixel the view leaves unpainted reads
        // as 0. The view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        drawer.accept(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int found = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Whole ARGB values are compared, so an anti-aliased or partly transparent pixel
                // of the same hue is not counted.
                found += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return found;
    }

    private static SearchButtonView searchButton(Launcher launcher) {
        ViewGroup searchGroup = (ViewGroup) launcher.appDrawerLayout.rootLayout.getChildAt(0);
        return (SearchButtonView) ((ViewGroup) searchGroup.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void colourChangeReachesEveryRegisteredWidget() {
        Launcher launcher = Run.start();
        // Lets the widgets' delayed start-up work run before the colour is changed.
        Run.idle(400);
        ViewRegistry registry = Launcher.viewRegistry;
        // The registry passes the colour on to the text holders, weather views and clock it keeps.
        registry.onColorChanged("3264FF");
        // Arc labels and the text variants of ListButtonView keep no colour.
        int recoloured = 0;
        for (TextHolder holder : registry.textHolders) {
            // Only the listed types yield a colour field. A ListButtonView of variant 3 keeps its
            // colour in label, and every other holder yields null and is skipped.
            String color = holder instanceof SearchButtonView ? ((SearchButtonView) holder).colorHex
                    : holder instanceof ShapeLabelView ? ((ShapeLabelView) holder).colorHex
                    : holder instanceof TitleTextView ? ((TitleTextView) holder).colorHex
                    : holder instanceof CircleIconView ? ((CircleIconView) holder).colorHex
                    : holder instanceof ListButtonView && ((ListButtonView) holder).variant == 3 ? ((ListButtonView) holder).label
                    : null;
            if (color != null) {
                assertEquals("3264FF", color);
                recoloured++;
            }
        }
        // Exactly ten registered holders carry a colour, so adding or dropping a recoloured widget
        // changes this count.
        assertEquals(10, recoloured);
        for (ThemeListener weather : registry.weatherViews) {
            // Any weather view that is not a ForecastView is cast to CurrentWeatherView, so a
            // third ThemeListener type here would throw ClassCastException.
            String color = weather instanceof ForecastView ? ((ForecastView) weather).colorHex : ((CurrentWeatherView) weather).colorHex;
            assertEquals("3264FF", color);
        }

        SearchButtonView search = searchButton(launcher);
        // The point (5, radius / 2) is sampled as a pixel inside the button's filled shape.
        assertEquals(Color.parseColor("#3264FF"), draw(search, search::onDraw).getPixel(5, search.radius / 2));
        ClockView clock = registry.clockView;
        Bitmap face = draw(clock, clock::onDraw);
        // The rim, drawn last, just outside the white face.
        int rim = face.getPixel(clock.centerX, clock.unit - 1);
        // A tolerance of 4 per channel allows for anti-aliasing where the rim is sampled.
        assertEquals(0x32, Color.red(rim), 4);
        assertEquals(0x64, Color.green(rim), 4);
        assertEquals(0xFF, Color.blue(rim), 4);
    }

    @Test
    public void localeChangeReloadsTheLabels() {
        Launcher launcher = Run.start();
        AppDrawerLayout drawer = launcher.appDrawerLayout;
        ArcLabelView weatherLabel = (ArcLabelView) ((ViewGroup) drawer.rootLayout.getChildAt(2)).getChildAt(0);
        ViewGroup appsColumn = (ViewGroup) ((ViewGroup) drawer.bottomPanel.getChildAt(1)).getChildAt(0);
        TitleTextView title = (TitleTextView) appsColumn.getChildAt(0);
        ListButtonView list = (ListButtonView) appsColumn.getChildAt(1);
        SearchButtonView search = searchButton(launcher);
        // The chained assignment puts a dummy value in four labels, so the later assertions show
        // that each label was reloaded rather than left at its start value.
        weatherLabel.label = title.label = list.label = search.searchLabel = "old";
        ForecastView forecast = (ForecastView) ((ViewGroup) drawer.rootLayout.getChildAt(2)).getChildAt(1);
        Run.idle(400);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Tomorrow's abbreviated day name must match the US English format before the locale
        // changes.
        assertEquals(new SimpleDateFormat("EEE", Locale.US).format(tomorrow.getTime()), forecast.dayName1);

        // Android sets the default locale before it tells the activity.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Configuration config = new Configuration(launcher.getResources().getConfiguration());
            config.setLocale(Locale.GERMANY);
            // The assertions keep using references taken before the change, so the existing views
            // themselves must be updated.
            Run.controller.configurationChange(config);
            assertEquals(new SimpleDateFormat("EEE", Locale.GERMANY).format(tomorrow.getTime()), forecast.dayName1);
        } finally {
            // Restoring in finally keeps a failed assertion from leaving German as the default
            // locale for later tests in the same JVM.
            Locale.setDefault(locale);
        }
        // These checks run after the restore and read the strings that the reload stored, which
        // here are the English ones.
        assertEquals("Weather", weatherLabel.label);
        assertEquals("Apps", title.label);
        assertEquals("List", list.label);
        assertEquals("Search", search.searchLabel);
    }

    @Test
    public void labelViewsDrawAsTheirCodeSays() {
        Launcher launcher = Run.start();
        // Page 0 is shown without animation before drawing.
        launcher.viewPager.setCurrentItem(0, false);
        Run.idle(400);
        int theme = Color.parseColor("#FF3232");
        AppDrawerLayout drawer = launcher.appDrawerLayout;

        SearchButtonView search = searchButton(launcher);
        Bitmap button = draw(search, search::onDraw);
        assertEquals(theme, button.getPixel(5, search.radius / 2));

        ListButtonView upperRow = (ListButtonView) drawer.rootLayout.getChildAt(2);
        // This samples fill colour 00a8cc inside the shape and a transparent pixel at (height - 1,
        // 0).
        assertEquals(Color.parseColor("#00a8cc"), draw(upperRow, upperRow::onDraw).getPixel(upperRow.height / 2, upperRow.width / 2));
        assertEquals(0, draw(upperRow, upperRow::onDraw).getPixel(upperRow.height - 1, 0));
        ArcLabelView arc = (ArcLabelView) upperRow.getChildAt(0);
        Bitmap arcText = draw(arc, arc::onDraw);
        // Subtracting the white pixels of the right half from those of the whole bitmap leaves the
        // count for the left half. That count must be zero, so all the arc text lies right of
        // centre.
        assertEquals(0, count(arcText, Color.WHITE) - count(Bitmap.createBitmap(arcText, arc.width / 2, 0, arc.width / 2, arc.height), Color.WHITE));

        ShapeLabelView panel = drawer.bottomPanel;
        Bitmap flag = draw(panel, panel::onDraw);
        // The panel's shape is white near the lower right corner and transparent near the upper
        // right corner.
        assertEquals(Color.WHITE, flag.getPixel(panel.width - 2, panel.height - 2));
        assertEquals(0, flag.getPixel(panel.width - 2, 2));
        // This point, derived from unit and height, must carry the theme colour.
        assertEquals(theme, flag.getPixel(panel.unit * 5 / 2, panel.height - panel.height / 4 - panel.unit / 2));

        MusicPlayerView player = drawer.musicPlayerHolder.musicPlayer;
        CircleIconView play = (CircleIconView) player.getPlayButtonView().getChildAt(0);
        Bitmap disc = draw(play, play::onDraw);
        // The play icon fills its disc with the theme colour at the centre and leaves the corner
        // transparent.
        assertEquals(theme, disc.getPixel((int) play.centerX, (int) play.centerY));
        assertEquals(0, disc.getPixel(0, 0));
        CircleIconView album = (CircleIconView) player.getAlbumButtonView().getChildAt(0);
        Bitmap ring = draw(album, album::onDraw);
        assertEquals(0, ring.getPixel((int) album.centerX, (int) album.centerY));
        int edge = ring.getPixel((int) album.centerX, (int) (album.centerY - album.radius));
        // The album icon is a ring. Its centre is transparent, and its top edge is a visible pixel
        // whose red and green match FF3232.
        assertTrue(Color.alpha(edge) > 0 && Color.red(edge) == 0xFF && Color.green(edge) == 0x32);

        ViewGroup musicPage = launcher.pageViews.get(0);
        ArrowView arrow = null;
        // The loop keeps the last ArrowView among the page's direct children. If there is none,
        // arrow stays null and the draw below fails.
        for (int child = 0; child < musicPage.getChildCount(); child++) {
            View view = musicPage.getChildAt(child);
            if (view instanceof ArrowView) {
                arrow = (ArrowView) view;
            }
        }
        // A method reference needs an effectively final variable, which arrow is not, so it is
        // copied into shape.
        ArrowView shape = arrow;
        Bitmap arrowShape = draw(shape, shape::onDraw);
        // The arrow is black low on its right edge and transparent high on that edge.
        assertEquals(Color.BLACK, arrowShape.getPixel(shape.getWidth() - 2, shape.getHeight() * 3 / 4));
        assertEquals(0, arrowShape.getPixel(shape.getWidth() - 2, 2));
    }
}
