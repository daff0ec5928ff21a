/*
 * EaseUser created with the given username converted to lower case.
 */
package com.dorrerix.cnooc.baileina.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
