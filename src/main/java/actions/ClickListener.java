package actions;

import android.view.View;

import androidx.emoji2.text.s_2;

import com.alvaria.classiclauncher2.Launcher;

/**
 * Action 5 closes the chooser overlay of the slot. Any other value does nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final s_2 slot;
    public final int action;

    public ClickListener(s_2 slot, int action) {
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
