package com.dorrerix.cnooc.baileina.fragments;

import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseFragment;

/**
 * Student page of the message tab. LetterFragment only declares it, so it just shows its layout.
 */
public class StudentFragment extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_student;
    }
}
