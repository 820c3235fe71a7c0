/*
 * Toggles the owner's shared isExpanded flag on each click and moves two button views to x = 0 and
 * a y measured up from parentHeight. viewA's height depends only on whether the drawer is
 * expanding or collapsing. viewB is placed above it, and its offset also depends on the owner's
 * isSearchActive flag, which SlideToggleListener flips.
 */
package app.launcher.ui;

import android.view.View;

import app.widget.ListButtonView;

public final class DualSlideListener implements View.OnClickListener {
    public final AppDrawerLayout owner;
    public final ListButtonView viewA;
    public final int parentHeight;
    public final int gap;
    public final ListButtonView viewB;
    public final int buttonHeight;

    public DualSlideListener(AppDrawerLayout owner, ListButtonView viewA, int parentHeight, int gap, ListButtonView viewB, int buttonHeight) {
        this.owner = owner;
        this.viewA = viewA;
        this.parentHeight = parentHeight;
        this.gap = gap;
        this.viewB = viewB;
        this.buttonHeight = buttonHeight;
    }

    @Override
    public final void onClick(View view) {
        // Example with parentHeight 1000, gap 200 and buttonHeight 100: expanding puts viewA at
        // 800 and viewB at 700, or at 600 with search active; collapsing puts viewA at 900 and
        // viewB at 800, or at 700 with search active.
        if (!owner.isExpanded) {
            this.viewA.setX(0);
            this.viewA.setY(parentHeight - gap);
            if (!owner.isSearchActive) {
                this.viewB.setX(0);
                this.viewB.setY(parentHeight - gap - buttonHeight);
            } else {
                this.viewB.setX(0);
                this.viewB.setY(parentHeight - gap * 2);
            }
            owner.isExpanded = true;
        } else {
            this.viewA.setX(0);
            this.viewA.setY(parentHeight - buttonHeight);
            if (!owner.isSearchActive) {
                this.viewB.setX(0);
                this.viewB.setY(parentHeight - buttonHeight * 2);
            } else {
                this.viewB.setX(0);
                this.viewB.setY(parentHeight - buttonHeight - gap);
            }
            owner.isExpanded = false;
        }
    }
}
