package com.selveno.demo.fragments;

import androidx.fragment.app.Fragment;

public class RfidFragment extends Fragment {
}
