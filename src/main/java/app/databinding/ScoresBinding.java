/*
 * Declares the view fields and the view-model variable of the scores section. A concrete subclass
 * receives the views through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.newgame.NewGameViewModel;

/**
 * Binding for the scores section. Each of the four scores has an input, its layout and a label,
 * and three checkboxes hold the score options.
 */
public abstract class ScoresBinding extends ViewDataBinding {

    public final CheckBox checkBoxPlayer1;

    public final CheckBox checkBoxPlayer2;

    public final TextInputEditText inputPlayer1;

    public final TextInputLayout layoutPlayer1;

    public final TextInputEditText inputPlayer2;

    public final TextInputLayout layoutPlayer2;

    public final TextInputEditText inputPlayer3;

    public final TextInputLayout layoutPlayer3;

    public final TextInputEditText inputPlayer4;

    public final TextInputLayout layoutPlayer4;

    public final CheckBox checkBoxPlayer4;

    public final TextView textPlayer1;

    public final TextView textPlayer2;

    public final TextView textPlayer3;

    public final TextView textPlayer4;

    /**
     * Unlike the view fields, this variable field is mutable and stays null until something
     * assigns it.
     */
    public NewGameViewModel viewModel;

    /**
     * The arguments are positional and several neighbours share a type. Swapping two inputs, two
     * layouts or two text views therefore compiles but wires the wrong view. The barrier and
     * tvScores arguments are accepted but not stored.
     */
    public ScoresBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, CheckBox checkBoxPlayer1, CheckBox checkBoxPlayer2, TextInputEditText inputPlayer1, TextInputLayout layoutPlayer1, TextInputEditText inputPlayer2, TextInputLayout layoutPlayer2, TextInputEditText inputPlayer3, TextInputLayout layoutPlayer3, TextInputEditText inputPlayer4, TextInputLayout layoutPlayer4, CheckBox checkBoxPlayer4, TextView textPlayer1, TextView textPlayer2, TextView textPlayer3, TextView tvScores, TextView textPlayer4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxPlayer1 = checkBoxPlayer1;
        this.checkBoxPlayer2 = checkBoxPlayer2;
        this.inputPlayer1 = inputPlayer1;
        this.layoutPlayer1 = layoutPlayer1;
        this.inputPlayer2 = inputPlayer2;
        this.layoutPlayer2 = layoutPlayer2;
        this.inputPlayer3 = inputPlayer3;
        this.layoutPlayer3 = layoutPlayer3;
        this.inputPlayer4 = inputPlayer4;
        this.layoutPlayer4 = layoutPlayer4;
        this.checkBoxPlayer4 = checkBoxPlayer4;
        this.textPlayer1 = textPlayer1;
        this.textPlayer2 = textPlayer2;
        this.textPlayer3 = textPlayer3;
        this.textPlayer4 = textPlayer4;
    }

    public abstract void setViewModel(NewGameViewModel vm);
}
