package actions;

import customize.CustomizationPages;

/**
 * The icon padding slider's change: the value becomes the icon scale of the customized style,
 * saved.
 */
public final class IconPaddingChangeAction {
    public final CustomizationPages pages;
    public final int action;

    public IconPaddingChangeAction(CustomizationPages pages, int action) {
        this.pages = pages;
        this.action = action;
    }

    public final void onChange(float value) {
        pages.shapeConfig.scale = value;
        pages.save();
    }
}
