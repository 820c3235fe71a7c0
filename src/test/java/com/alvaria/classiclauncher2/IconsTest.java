/*
 * Robolectric tests for the icon style screen and the icon customization screen, both reached by
 * tapping entries on the settings screen's second page. The tests check the shape views each style
 * page shows, that choosing a style sets the launcher's style, and that colour and slider changes
 * persist and reappear in the next preview. With native graphics they also draw each icon into a
 * 100 by 100 bitmap and test chosen pixels. openScreen returns the pager adapter's source, so the
 * tests can inspect the pages object behind the screen.
 */
package com.alvaria.classiclauncher2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.icons.CameraIcon;
import app.icons.PlaceholderIcon;
import app.pages.LauncherPagerAdapter;
import app.shape.ShapeConfig;
import app.shape.ShapeView;
import customize.ColorPickerView;
import customize.CustomizationPages;
import customize.IconPaddingSliderView;
import customize.LauncherPages;

/**
 * The icon style and icon customization screens, opened from the settings screen, and the icons
 * they draw.
 */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {
    /**
     * Entry 0 is the icon style label and entry 1 the customization label, in the order the
     * settings page adds them. The returned object is whatever pages object fed the overlay's
     * adapter.
     */
    private static Object openScreen(Launcher launcher, int entry) {
        SettingsTest.column(SettingsTest.openSettings(launcher), 1).getChildAt(entry).performClick();
        return ((LauncherPagerAdapter) ((ViewPager) launcher.overlay).getAdapter()).source;
    }

    /**
     * A matching view counts as one and is not searched further, so icons nested inside a match
     * are never counted.
     */
    private static int countIcons(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return 1;
        }
        int icons = 0;
        if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                icons += countIcons(((ViewGroup) view).getChildAt(child), type);
            }
        }
        return icons;
    }

    @Test
    public void iconStyleScreenShowsEachStyleAndATapMakesItTheLaunchers() {
        Launcher launcher = Run.start();
        launcher.preferences.putString(R.string.pref_key__icon_colors, "3264FF,FFC832,262626");
        LauncherPages pages = (LauncherPages) openScreen(launcher, 0);
        // There are seven style pages, each with 36 shape views. Since CameraIcon is a ShapeView,
        // the one camera is among those 36.
        assertEquals(7, pages.pageViews.size());
        for (int style = 0; style < 7; style++) {
            assertEquals(36, countIcons(pages.pageViews.get(style), ShapeView.class));
            assertEquals(1, countIcons(pages.pageViews.get(style), CameraIcon.class));
        }
        // Only the launcher's style (1) shows the saved customization.
        assertEquals("3264FF", pages.shapeConfigs.get(1).colors[0]);
        // Style 2 still shows its default first colour, FF3232, while the saved colours apply only
        // to style 1.
        assertEquals("FF3232", pages.shapeConfigs.get(2).colors[0]);

        // The pager is moved to page 4 before tapping, and the tap on that page's first child
        // makes style 4 the launcher's and closes the overlay.
        pages.pager.setCurrentItem(4, false);
        ((ViewGroup) pages.pageViews.get(4)).getChildAt(0).performClick();
        assertEquals(4, launcher.getIconStyle());
        assertNull(launcher.overlay);
    }

    @Test
    public void customizationChangesAreSavedAndShowInTheNextPreview() {
        Launcher launcher = Run.start();
        CustomizationPages pages = (CustomizationPages) openScreen(launcher, 1);
        // The six customization pages are kept in a static list on CustomizationPages, so the test
        // reaches them without the instance.
        assertEquals(6, CustomizationPages.pages.size());
        ColorPickerView background = (ColorPickerView) CustomizationPages.pages.get(1).getChildAt(0);
        SettingsTest.tapSwatch(background, 5, 0);
        assertEquals("3264FF", pages.shapeConfig.colors[0]);
        ColorPickerView icon = (ColorPickerView) CustomizationPages.pages.get(3).getChildAt(0);
        SettingsTest.tapSwatch(icon, 4, 1);
        assertEquals("262626", pages.shapeConfig.colors[1]);
        // A gradient colour joins the end of the row and the first one leaves.
        ColorPickerView neon = (ColorPickerView) CustomizationPages.pages.get(4).getChildAt(0);
        SettingsTest.tapSwatch(neon, 3, 0);
        String[] row = {"FFC832", "32C8FF", "32C864"};
        assertArrayEquals(row, pages.shapeConfig.gradientColors[0]);
        assertArrayEquals(row, neon.colorCode);

        ((ViewPager) launcher.overlay).setCurrentItem(2, false);
        Run.idle(100);
        IconPaddingSliderView slider = (IconPaddingSliderView) CustomizationPages.pages.get(2).getChildAt(0);
        assertEquals(0.8f, slider.progress, 0.001);
        long now = SystemClock.uptimeMillis();
        int width = slider.getWidth();
        Run.touch(slider, now, now, MotionEvent.ACTION_DOWN, width * 0.9f, 10);
        // A drag past the slider's right end clamps the scale at 1. The release at a quarter of
        // the width sets both the scale and the progress to 0.25.
        Run.touch(slider, now, now + 10, MotionEvent.ACTION_MOVE, width * 2f, 10);
        assertEquals(1f, pages.shapeConfig.scale, 0.001);
        Run.touch(slider, now, now + 20, MotionEvent.ACTION_UP, width * 0.25f, 10);
        assertEquals(0.25f, pages.shapeConfig.scale, 0.01);
        assertEquals(0.25f, slider.progress, 0.01);

        // Going back closes the screen. Reopening the icon style screen builds style 1 from the
        // saved values, which shows that each change was stored.
        launcher.onBackPressed();
        ShapeConfig current = ((LauncherPages) openScreen(launcher, 0)).shapeConfigs.get(1);
        assertArrayEquals(new String[] {"3264FF", "262626", "262626"}, current.colors);
        assertArrayEquals(row, current.gradientColors[0]);
        assertEquals(0.25f, current.scale, 0.01);
    }

    private static Bitmap draw(ShapeView icon) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        if (icon instanceof CameraIcon) {
            ((CameraIcon) icon).onDraw(new Canvas(bitmap));
        } else {
            ((PlaceholderIcon) icon).onDraw(new Canvas(bitmap));
        }
        return bitmap;
    }

    private static ShapeConfig config(int style) {
        // The size is set to 100 so the icon fills exactly the 100 by 100 bitmap that draw makes.
        ShapeConfig config = LauncherPages.createConfig(style);
        config.size = 100;
        return config;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconsDrawEveryStyle() {
        Launcher launcher = Run.start();
        int back = Color.parseColor("#FF3232");
        // Every style must leave at least one pixel with nonzero alpha for both the camera and the
        // placeholder icon.
        for (int style = 0; style < 7; style++) {
            for (ShapeView icon : new ShapeView[] {new CameraIcon(launcher, config(style)), new PlaceholderIcon(launcher, config(style))}) {
                Bitmap bitmap = draw(icon);
                boolean drawn = false;
                for (int x = 0; x < 100 && !drawn; x++) {
                    for (int y = 0; y < 100 && !drawn; y++) {
                        drawn = Color.alpha(bitmap.getPixel(x, y)) > 0;
                    }
                }
                assertTrue("style " + style + " " + icon, drawn);
            }
        }
        // Styles 1 and 4 fill the rounded square with the first colour; the corner stays clear.
        Bitmap square = draw(new PlaceholderIcon(launcher, config(4)));
        // (5, 50) is inside the rounded square near its left edge, (0, 0) lies outside its rounded
        // corner, and the centre shows the white glyph.
        assertEquals(back, square.getPixel(5, 50));
        assertEquals(0, square.getPixel(0, 0));
        assertEquals(Color.WHITE, square.getPixel(50, 50));

        // The camera's body fills even-odd: the ring between lens and body is cut out.
        Bitmap camera = draw(new CameraIcon(launcher, config(0)));
        assertEquals(Color.WHITE, camera.getPixel(10, 54));
        assertEquals(0, camera.getPixel(66, 54));
        assertEquals(Color.WHITE, camera.getPixel(50, 54));

        // Style 2 strokes outlines only, and its bounds shrink once.
        CameraIcon outline = new CameraIcon(launcher, config(2));
        Bitmap stroked = draw(outline);
        // baseWidth is read after the first draw, once the stroke inset has shrunk it below 80. A
        // second draw must leave it unchanged, which shows the inset is applied only once.
        float insetWidth = outline.baseWidth;
        assertTrue(insetWidth < 80);
        assertEquals(0, stroked.getPixel(60, 46));
        // At x = 60 the pixel is empty, but 0.2 × baseWidth further right it reaches the stroke of
        // the outline.
        assertTrue(Color.alpha(stroked.getPixel(60 + (int) (0.2f * insetWidth), 46)) > 0);
        draw(outline);
        assertEquals(insetWidth, outline.baseWidth, 0);

        // Style 3's gradient runs from the first colour of the row to the second, built once.
        PlaceholderIcon gradient = new PlaceholderIcon(launcher, config(3));
        Bitmap shaded = draw(gradient);
        Object shader = gradient.fillGradient;
        // The top-left pixel has less green than the bottom-right one, which fixes the gradient's
        // direction. Keeping the same shader object across draws shows it is built only once.
        assertTrue(Color.green(shaded.getPixel(8, 20)) < Color.green(shaded.getPixel(92, 80)));
        draw(gradient);
        assertSame(shader, gradient.fillGradient);
    }
}
