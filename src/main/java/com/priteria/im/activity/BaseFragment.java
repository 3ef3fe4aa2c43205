package com.priteria.im.activity;

import android.support.v4.app.Fragment;

import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.utils.MsgCache;

/**
 * Base of the chat fragments: the signed-in user.
 */
public class BaseFragment extends Fragment {

    /** The signed-in user (MsgCache "user_info"), or an empty UserInfo. */
    public UserInfo getUserInfo() {
        Object value = MsgCache.get(getActivity()).getAsObject("user_info");
        return value instanceof UserInfo ? (UserInfo) value : new UserInfo();
    }
}
