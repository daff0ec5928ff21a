package com.dorrerix.cnooc.baileina.wigdet;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat contacts (students by chat username, classes by group id), kept in memory; a user saved again
 * replaces the older entry.
 */
public class BaiLeiNaModel {

    private final Map<String, EaseUser> contacts = new LinkedHashMap<>();

    public synchronized void saveContactList(List<EaseUser> users) {
        for (EaseUser user : users) {
            contacts.put(user.getUsername(), user);
        }
    }

    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    /** A copy of the saved contacts by username. */
    public synchronized Map<String, EaseUser> getContactList() {
        return new LinkedHashMap<>(contacts);
    }
}
