/*
 * Supplies the label layout to BaseFragment through getLayoutId.
 */
package com.priteria.redbook.fragment;

import com.priteria.redbook.R;

public class LabelFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_label;
    }
}
