// Stand-in for EaseUI's com.hyphenate.easeui.ui.EaseContactListFragment.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseTitleBar;

/**
 * A titled contact list; its subclass sets it up in setUpView(). The stand-in lists no contacts of its own.
 */
public class EaseContactListFragment extends Fragment {

    protected EaseTitleBar titleBar;
    protected ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_contact_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        listView = (ListView) getView().findViewById(R.id.ease_contact_list);
        listView.setEmptyView(getView().findViewById(R.id.ease_contact_empty));
        setUpView();
    }

    /**
     * Only sets the title; EaseUI's version also fills the list with contacts and wires up its
     * search box.
     */
    protected void setUpView() {
        titleBar.setTitle(getString(R.string.ease_contacts_title));
    }
}
