/*
 * Lists the app's languages for selection. It builds one Language per entry of the locales array,
 * taking the native and English names from two parallel arrays at the same index. The list goes to
 * LanguageAdapter together with the current language so the adapter can mark it.
 */
package com.almevex.coinconverter.activities;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.adapters.LanguageAdapter;
import com.almevex.coinconverter.models.Language;

import java.util.ArrayList;

public class LanguagesActivity extends BaseActivity {
    private void showLanguages() {
        Global.setActionBarTitle(this, getString(R.string.languages));
        ArrayList<Language> languages = new ArrayList<>();
        String[] languagesArray = getResources().getStringArray(R.array.locales);
        // All three arrays are read at index i. languages and languages_eng must therefore hold at
        // least as many entries as locales, in the same order, or the lookup throws. Both are
        // reloaded from resources on every pass.
        for (int i = 0; i < languagesArray.length; i++) {
            Language language = new Language();
            language.setLanguage(getResources().getStringArray(R.array.languages)[i]);
            language.setLanguageEng(getResources().getStringArray(R.array.languages_eng)[i]);
            language.setLocale(languagesArray[i]);
            languages.add(language);
        }
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languages, Global.getLanguage(this));
        ListView listView = findViewById(R.id.language_list);
        listView.setAdapter(languageAdapter);
        // The layout animation plays as the list rows are first laid out.
        listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.recyclerview_animation));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
        // This title is short-lived: showLanguages, called two lines later, replaces it with the
        // languages title.
        Global.setActionBarTitle(this, getString(R.string.news));
        selectedSettings();
        showLanguages();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
