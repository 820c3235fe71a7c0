package actions;

import customize.ColorPickerView;
import customize.CustomizationPages;

import app.shape.ShapeConfig;

/**
 * A colour picked on a customization page goes into the style: 1 is the background colour, 3 the
 * icon colour, and 0 (gradient) and 5 (neon gradient) add it to the end of the gradient row, whose
 * first colour leaves. The picker then marks the new colours and the customization is saved.
 */
public final class ColorSelectAction implements ColorPickerView.OnColorSelectListener {
    public final CustomizationPages pages;
    public final ColorPickerView view;
    public final int code;

    public ColorSelectAction(CustomizationPages pages, ColorPickerView view, int code) {
        this.pages = pages;
        this.view = view;
        this.code = code;
    }

    @Override
    public final void onColorSelected(String hex) {
        ShapeConfig config = pages.shapeConfig;
        switch (code) {
            case 1:
                config.colors[0] = hex;
                view.setColorCode(new String[] {hex});
                break;
            case 3:
                config.colors[1] = hex;
                view.setColorCode(new String[] {hex});
                break;
            default:
                String[] row = config.gradientColors[0];
                System.arraycopy(row, 1, row, 0, row.length - 1);
                row[row.length - 1] = hex;
                view.setColorCode(row);
                break;
        }
        pages.save();
    }
}
