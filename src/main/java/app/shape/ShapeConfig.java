/*
 * Plain mutable holder for shape settings; ShapeView's constructor reads its size, style, colors,
 * gradientColors and scale.
 */
package app.shape;

import java.util.Map;

public final class ShapeConfig {
    public int style;
    public int size;
    public String[] colors;
    public String[][] gradientColors;
    public float scale;
    public Map properties;
    public int option;
    public boolean enabled;
    public boolean checked;

    public final int getSize() {
        return this.size;
    }
}
