/*
 * Builds a User from a JSON object by copying twelve string fields, each read with getString.
 */
package com.dk.mp.core.activity.user;

import com.dk.mp.core.entity.User;

import org.json.JSONObject;

public class UserManager {
    /**
     * 转成User对象
     */
    public static User getUser(JSONObject json) {
        // Null input gives null.
        User user = null;
        if (json != null) {
            user = new User();
            try {
                user.setUserId(json.getString("userId"));
                user.setUserName(json.getString("userName"));
                user.setPhoto(json.getString("photo"));
                user.setEmail(json.getString("email"));
                user.setMobile(json.getString("mobile"));
                user.setClassId(json.getString("classId"));
                user.setClassName(json.getString("className"));
                user.setDepartId(json.getString("departId"));
                user.setDepartName(json.getString("departName"));
                user.setSpecialtyId(json.getString("specialtyId"));
                user.setSpecialtyName(json.getString("specialtyName"));
                // The key is "role", singular, while the setter is setRoles.
                user.setRoles(json.getString("role"));
            } catch (Exception e) {
                // If any key is missing, getString throws and the partly filled object is
                // discarded, so the caller gets null.
                user = null;
                e.printStackTrace();
            }
        }

        return user;
    }

}
