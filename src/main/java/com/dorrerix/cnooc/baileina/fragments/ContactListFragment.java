/*
 * Contact list on the EaseUI base screen, with an add icon in the title bar's right area.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.view.View;

import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.util.NetUtils;
import com.dorrerix.cnooc.baileina.R;

public class ContactListFragment extends EaseContactListFragment {

	@Override
	protected void setUpView(){
		super.setUpView();
		titleBar.setRightImageResource(R.mipmap.em_add);
		// Both handlers target the right area; the first only checks for a data connection and
		// ignores the result.
		titleBar.setRightLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NetUtils.hasDataConnection(getActivity());
			}
		});
		//通讯录点击事件
		titleBar.getRightLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}
}
