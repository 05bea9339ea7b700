/*
 * Only inflates the search layout; this class loads no data and sets no listeners.
 */
package com.torlevio.admin.felvi;

import android.os.Bundle;

import b.b.c.h;

public class SearchActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}
