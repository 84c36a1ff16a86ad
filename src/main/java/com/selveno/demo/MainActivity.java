/*
 * Hosts the start menu and is the navigation target of its fragments: a link becomes an
 * ACTION_VIEW intent for another app, while a fragment replaces whatever R.id.fragment holds and
 * is put on the back stack, so Back shows the previous screen again.
 */
package com.selveno.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selveno.demo.fragments.MainListFragment;
import com.selveno.demo.fragments.NavigationFragment;

/**
 * Start-Activity: zeigt das Hauptmenü im Container R.id.fragment und führt die Navigation der
 * Fragmente aus.
 */
public class MainActivity extends AppCompatActivity implements NavigationFragment.OnNavigationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After a recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, MainListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onNavigate(String link) {
        // The link string is handed over as the intent's data, and the system decides which app
        // opens it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onNavigate(Fragment fragment) {
        // Unlike the start menu, each replacement gets a back-stack entry, so Back undoes it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment)
                .addToBackStack(null)
                .commit();
    }
}
