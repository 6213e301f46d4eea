/*
 * Binds each Language to a row showing its native name, its English name and a check mark, and
 * gives each row a tap that switches the app's language. The saved preference, the applied locale
 * and the restarted settings screen all use the locale string of the tapped item.
 */
package com.almevex.coinconverter.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.activities.SettingsActivity;
import com.almevex.coinconverter.databinding.ItemLanguageListBinding;
import com.almevex.coinconverter.models.Language;

import java.util.ArrayList;

/**
 * LanguagesActivity's list; the row whose locale is currentLocale is checked. A tap saves the
 * locale under "language", applies it and restarts the settings screen in a fresh task, so every
 * screen is built again in the new language (as SettingsActivity.recreate does).
 */
public class LanguageAdapter extends ArrayAdapter<Language> {

    private final Context context;
    private final String currentLocale;

    /**
     * currentLocale is compared with each item's locale by equals, so it must match the stored
     * string exactly for a row to be checked. Resource 0 is passed because getView inflates its
     * own binding.
     */
    public LanguageAdapter(Context context, ArrayList<Language> languages, String currentLocale) {
        super(context, 0, languages);
        this.context = context;
        this.currentLocale = currentLocale;
    }

    @Override
    public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is bound again rather than inflated again. Its click listener is replaced
        // below, so it never keeps the language of the row it showed before.
        ItemLanguageListBinding binding = convertView == null
                ? ItemLanguageListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemLanguageListBinding.bind(convertView);
        Language language = getItem(position);
        binding.lang.setText(language.getLanguage());
        binding.langEng.setText(language.getLanguageEng());
        // INVISIBLE, unlike GONE, keeps the check's space in the layout.
        binding.check.setVisibility(language.getLocale().equals(currentLocale) ? View.VISIBLE : View.INVISIBLE);

        binding.getRoot().setOnClickListener(v -> {
            // The choice is stored before the locale is applied and the task is cleared, so it is
            // already saved when the new settings screen starts.
            Global.setSharedPrefString(context, "language", language.getLocale());
            Global.setLocale(context, language.getLocale());
            Intent intent = new Intent(context, SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
        return binding.getRoot();
    }
}
