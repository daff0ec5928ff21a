package com.dorrerix.cnooc.baileina.wigdet;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

/**
 * App-wide chat helper: holds the contact model that the contact lists and chat screens fill.
 */
public class BaiLeiNaHelper {

    private static BaiLeiNaHelper instance;

    private final BaiLeiNaModel model = new BaiLeiNaModel();

    private BaiLeiNaHelper() {
    }

    public static synchronized BaiLeiNaHelper getInstance() {
        if (instance == null) {
            instance = new BaiLeiNaHelper();
        }
        return instance;
    }

    public BaiLeiNaModel getModel() {
        return model;
    }

    /** Saved contacts by username (group id for classes). */
    public Map<String, EaseUser> getContactList() {
        return model.getContactList();
    }

    /** The saved nickname of a chat user, or the username itself when none is known. */
    public String getDisplayName(String username) {
        EaseUser user = model.getContactList().get(username);
        if (user == null || user.getNickname() == null || user.getNickname().length() == 0) {
            return username;
        }
        return user.getNickname();
    }
}
