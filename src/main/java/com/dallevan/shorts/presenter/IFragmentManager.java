/*
 * Lets callers obtain a support FragmentManager and a Fragment from an implementor.
 */
package com.dallevan.shorts.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface IFragmentManager {

    FragmentManager getSupportFragmentManager();

    Fragment getSupportFragment();
}
