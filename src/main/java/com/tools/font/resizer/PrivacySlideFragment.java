package com.tools.font.resizer;

import agency.tango.materialintroscreen.j;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * L1 reads checkBox, which is only assigned in onCreateView, so L1 must not be called before
 * onCreateView has inflated the view or it throws.
 */
public class PrivacySlideFragment extends j {

    private AppCompatCheckBox checkBox;

    @Override
    public int J1() {
        return R.color.white;
    }

    @Override
    public int K1() {
        return R.color.colorPrimary;
    }

    @Override
    public boolean L1() {
        return checkBox.isChecked();
    }

    @Override
    public String M1() {
        return getString(R.string.error_message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_slide, container, false);

        // Kept as a field so L1 can read its checked state later.
        checkBox = view.findViewById(R.id.checkBox);
        return view;
    }
}
