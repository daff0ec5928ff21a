// Stand-in for EaseUI's com.hyphenate.easeui.ui.EaseContactListFragment.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A titled list of contacts (nickname, or username when there is none), given with setContactsMap.
 */
public class EaseContactListFragment extends Fragment {

    protected EaseTitleBar titleBar;
    protected ListView listView;
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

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

    protected void setUpView() {
        titleBar.setTitle(getString(R.string.ease_contacts_title));
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
    }

    /** Shows these contacts, sorted by name. */
    public void setContactsMap(Map<String, EaseUser> contacts) {
        names.clear();
        for (EaseUser user : contacts.values()) {
            names.add(user.getNickname() != null ? user.getNickname() : user.getUsername());
        }
        Collections.sort(names);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
