/*
 * Builds its preference screen from the root XML resource. A non-null rootKey shows only the
 * nested screen with that key, and null shows the whole resource.
 */
package br.com.alrelin.marcatento.ui.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import br.com.alrelin.marcatento.R;

/** Edits, in the default preferences, the settings the home screen reads on resume. */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root, rootKey);
    }
}
