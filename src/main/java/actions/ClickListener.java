package actions;

import android.view.View;

import com.alvaria.classiclauncher2.Launcher;

import dialogs.AppSlot;

/**
 * Action 5 closes the chooser overlay of the slot. Any other value does nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final AppSlot slot;
    public final int action;

    public ClickListener(AppSlot slot, int action) {
        this.slot = slot;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 5:
                Launcher.instance.prepareScreenSwitch();
                break;
        }
    }
}
