/*
 * Empty Fragment subclass; it adds no views, state or behavior.
 */
package com.renrobex.callhelper.demo;

import androidx.fragment.app.Fragment;

public class First2Fragment extends Fragment {
}
