// Stand-in for the NIM UIKit (not rebuilt): team member names; there are no team nicknames, so the user's display name is used.
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

public class TeamHelper {

    public static String getTeamMemberDisplayName(String teamId, String account) {
        return UserInfoHelper.getUserDisplayName(account);
    }

    /** "我" for the logged-in account, otherwise the member's display name. */
    public static String getDisplayNameWithoutMe(String teamId, String account) {
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "我";
        }
        return getTeamMemberDisplayName(teamId, account);
    }
}
