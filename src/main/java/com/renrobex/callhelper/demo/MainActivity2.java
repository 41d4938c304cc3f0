/*
 * Activity whose own code passes onCreate unchanged to its base class and handles the toolbar Up
 * action through the Navigation component.
 */
package com.renrobex.callhelper.demo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.renrobex.callhelper.R;

public class MainActivity2 extends AppCompatActivity {
    public AppBarConfiguration appBarConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The OR short-circuits, so super.onSupportNavigateUp runs only when NavigationUI reports
        // that the controller at nav_host_fragment_content_main2 did not navigate up.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment_content_main2), appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
