/*
 * Keeps the city picker's search results in step with the search box. After each edit it shows or
 * hides the clear button, search panel and result list together. For non-blank text it refills the
 * result adapter from CityDao.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the cities matching the search text over the city list; empty text hides the results
 * again.
 */
class SearchTextWatcher implements TextWatcher {
    final CityPickerActivity activity;

    SearchTextWatcher(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty, so "  " hides the results instead
        // of searching.
        String text = s.toString().trim();
        if (text.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
            activity.searchLayout.setVisibility(View.GONE);
            activity.searchResultListView.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchLayout.setVisibility(View.VISIBLE);
            activity.searchResultListView.setVisibility(View.VISIBLE);
            // The search runs again on every edit, so typing "b" and then "be" runs two queries,
            // each with the trimmed text.
            activity.searchAdapter.setCities(CityDao.searchCities(text));
        }
    }
}
