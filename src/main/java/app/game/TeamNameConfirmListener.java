/*
 * Saves a new team name from the rename bottom sheet when clicked. Empty input shows an error on
 * the text layout and keeps the sheet open. Otherwise the name goes into the view model's game
 * object, the matching name LiveData and the default shared preferences, and then the sheet is
 * dismissed.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;

import androidx.preference.PreferenceManager;

import app.resources.ids.StringIds;

import br.com.alrelin.marcatento.ui.home.HomeFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import model.Team;

public final class TeamNameConfirmListener implements View.OnClickListener {
    public final TextInputEditText input;
    public final TextInputLayout layout;
    public final BottomSheetDialog bottomSheetDialog;
    public final Team team;
    public final HomeFragment fragment;

    public TeamNameConfirmListener(TextInputEditText input, TextInputLayout textInputLayout, HomeFragment fragment, Team team, BottomSheetDialog bottomSheetDialog) {
        this.input = input;
        this.layout = textInputLayout;
        this.fragment = fragment;
        this.team = team;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Team team = this.team;
        Intrinsics.checkNotNullParameter(team, "$team");
        BottomSheetDialog dialog = this.bottomSheetDialog;
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
        TextInputEditText input = this.input;
        if (input != null) {
            Editable text = input.getText();
            if (text != null) {
                String current = text.toString();
                // Only an exactly empty string is refused; text such as two spaces passes and is
                // saved as typed.
                if (current != null && current.length() == 0) {
                    TextInputLayout textInputLayout = this.layout;
                    // With no layout to show the error on, the click does nothing and the sheet
                    // stays open.
                    if (textInputLayout == null) {
                        return;
                    }
                    textInputLayout.setError(this.fragment.getResources().getString(StringIds.informe_nome));
                    return;
                }
            }
        }
        GameViewModel viewModel = this.fragment.getViewModel();
        // When input or its text is null, the empty check above was skipped, and the name falls
        // back to an empty string, which is saved.
        Editable text2 = input != null ? input.getText() : null;
        String name = text2 != null ? text2.toString() : null;
        if (name == null) {
            name = "";
        }
        // The key follows the same team choice as the fields below, so TEAM1 writes team1Name and
        // any other team writes team2Name.
        String key = team == Team.TEAM1 ? "team1Name" : "team2Name";
        if (team == Team.TEAM1) {
            viewModel.getGame().team1Name = name;
        } else {
            viewModel.getGame().team2Name = name;
        }
        if (team == Team.TEAM1) {
            viewModel.team1Name.postValue(name);
        } else {
            viewModel.team2Name.postValue(name);
        }
        Context context = viewModel.getApplication();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString(key, name);
        // apply writes the preference in the background and reports no failure.
        edit.apply();
        dialog.dismiss();
    }
}
