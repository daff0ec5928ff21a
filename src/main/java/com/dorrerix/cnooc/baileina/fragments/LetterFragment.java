/*
 * Hosts the EaseUI conversation list in the home_fl container and opens ChatActivity when a
 * conversation is tapped. onCreate loads the stored userId; onViewCreated shows the list fragment,
 * gives it the stored phone as its userId and sets the click handler. The list fragment is added
 * as a message listener in onResume and removed in onStop. A separate icon opens the contact list.
 */
package com.dorrerix.cnooc.baileina.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.dorrerix.cnooc.baileina.R;
import com.dorrerix.cnooc.baileina.base.BaseFragment;
import com.dorrerix.cnooc.baileina.ui.ease.ChatActivity;
import com.dorrerix.cnooc.baileina.ui.ease.ContactListActivity;
import com.dorrerix.cnooc.baileina.wigdet.SPHelper;

public class LetterFragment extends BaseFragment {

    EaseConversationListFragment conversationListFragment;
    /**
     * Passed to hideFragment, which skips it while it is null.
     */
    StudentFragment studentFragment;
    SPHelper spHelper;
    String userId="";
    private EaseUI easeUI;



    public static LetterFragment newInstance() {
        Bundle args = new Bundle();

        LetterFragment fragment = new LetterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_letter;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        spHelper=new SPHelper("baleina_sp",getContext());
        userId=spHelper.getStringt("userId");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showMessageFragment();
        // Must follow showMessageFragment, which creates conversationListFragment on its first
        // call; before that the field is null.
        conversationListFragment.userId=spHelper.getStringt("phone");
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                Intent chatIntent = new Intent(getContext(), ChatActivity.class);
                // Single chats get no chatType extra, chat rooms get 3 and other groups 2; every
                // case passes the conversation id as userId.
                if(conversation.isGroup()){
                    if(conversation.getType() == EMConversation.EMConversationType.ChatRoom){
                        // chat room
                        chatIntent.putExtra("chatType", 3);
                    }else{
                        // group chat
                        chatIntent.putExtra("chatType", 2);
                    }
                }
                chatIntent.putExtra("userId",conversation.conversationId());
                startActivity(chatIntent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onViewCreated, which runs before onResume, having created
        // conversationListFragment; the matching removal is in onStop.
        EMClient.getInstance().chatManager().addMessageListener(conversationListFragment);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(conversationListFragment);
    }

    /**
     * show the message list fragment
     */
    private void showMessageFragment() {
        // Hides any existing child, adds the list fragment only when the field is null and then
        // shows it, so later calls reuse the same instance instead of adding another.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (conversationListFragment == null) {
            conversationListFragment = new EaseConversationListFragment();
            transaction.add(R.id.home_fl, conversationListFragment);
        }
        transaction.show(conversationListFragment);
        transaction.commit();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        hideFragment(transaction, conversationListFragment);
        hideFragment(transaction, studentFragment);
    }

    /**
     * Children not created yet are null and are skipped.
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.iv_contact_list)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), ContactListActivity.class));
    }

}
