/*
 * Declares the view fields and the variable setters for the game-name section of the new-game
 * screen. GameNameBindingImpl assigns the fields from the inflated layout and turns setViewModel
 * calls into view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.newgame.NewGameViewModel;

public abstract class GameNameBinding extends ViewDataBinding {

    public final CheckBox checkBoxAutoSwitch;

    public final TextInputEditText gameNameInput;

    public final TextInputLayout gameNameLayout;

    public final CheckBox checkBoxOption;

    public final TextView gameNameText;

    public NewGameViewModel viewModel;

    /**
     * The tvGameName argument is accepted but not stored, so only five views can be reached from
     * this binding.
     */
    public GameNameBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBoxAutoSwitch, TextInputEditText gameNameInput, TextInputLayout gameNameLayout, CheckBox checkBoxOption, TextView tvGameName, TextView gameNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxAutoSwitch = checkBoxAutoSwitch;
        this.gameNameInput = gameNameInput;
        this.gameNameLayout = gameNameLayout;
        this.checkBoxOption = checkBoxOption;
        this.gameNameText = gameNameText;
    }

    public abstract void setViewModel(NewGameViewModel vm);

    public abstract void setActivity(NewGameActivity ac);
}
