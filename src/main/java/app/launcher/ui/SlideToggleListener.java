/*
 * Toggles the owner's shared isSearchActive flag on each click and moves one button view to x = 0
 * and a y measured up from parentHeight. The amount also depends on the owner's isExpanded flag,
 * which DualSlideListener flips.
 */
package app.launcher.ui;

import android.view.View;

import app.widget.ListButtonView;

public final class SlideToggleListener implements View.OnClickListener {
    public final AppDrawerLayout owner;
    public final int parentHeight;
    public final int buttonHeight;
    public final int gap;
    public final ListButtonView view;

    public SlideToggleListener(AppDrawerLayout owner, int parentHeight, int buttonHeight, int gap, ListButtonView view) {
        this.owner = owner;
        this.parentHeight = parentHeight;
        this.buttonHeight = buttonHeight;
        this.gap = gap;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Example with parentHeight 1000, buttonHeight 100 and gap 200: turning search on gives y
        // 700 when collapsed or 600 when expanded; turning it off gives 800 or 700. These are the
        // same heights DualSlideListener gives its second view for each pair of flags.
        if (!owner.isSearchActive) {
            if (!owner.isExpanded) {
                this.view.setX(0);
                this.view.setY(parentHeight - buttonHeight - gap);
            } else {
                this.view.setX(0);
                this.view.setY(parentHeight - gap * 2);
            }
            owner.isSearchActive = true;
        } else {
            if (!owner.isExpanded) {
                this.view.setX(0);
                this.view.setY(parentHeight - buttonHeight * 2);
            } else {
                this.view.setX(0);
                this.view.setY(parentHeight - gap - buttonHeight);
            }
            owner.isSearchActive = false;
        }
    }
}
