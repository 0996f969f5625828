/*
 * Public entry point for the friend operations: every method forwards its arguments unchanged to
 * one FriendService, which builds and sends the requests. It adds no state or checks of its own,
 * so nulls and paging values reach FriendService as given.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.FriendsMembershipStatus;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.SearchedFriends;

public class Friends {

    /**
     * Set once in either constructor and never reassigned.
     */
    private FriendService friendService;

    /**
     * Creates its own FriendService from the given context.
     */
    public Friends(Context context) {
        friendService = new FriendService(context);
    }

    /**
     * Package-private constructor that lets code in the same package supply an existing
     * FriendService instead of one built from a context.
     */
    Friends(FriendService friendService) {
        this.friendService = friendService;
    }

    public void acceptFriendship(Integer userId, Response<Void> callback) {
        friendService.acceptFriendship(userId, callback);
    }

    public void blockFriendship(Integer userId, Response<Void> callback) {
        friendService.blockFriendship(userId, callback);
    }

    public void declineFriendship(Integer userId, Response<Void> callback) {
        friendService.declineFriendship(userId, callback);
    }

    public void getFriendDetail(Integer userId, Response<FriendDetail> callback) {
        friendService.getFriendDetail(userId, callback);
    }

    public void getFriendDetail(Integer userId, String language, Response<FriendDetail> callback) {
        friendService.getFriendDetail(userId, language, callback);
    }

    public void quitFriendship(Integer userId, Response<Void> callback) {
        friendService.quitFriendship(userId, callback);
    }

    public void requestFriendship(Integer userId, Response<Void> callback) {
        friendService.requestFriendship(userId, callback);
    }

    /**
     * offset and limit map to FriendService's skip and top parameters, which go on the wire as
     * "offset" and "limit".
     */
    public void getMyFriends(Integer offset, Integer limit, Response<SearchedFriends> callback) {
        friendService.getMyFriends(offset, limit, callback);
    }

    public void loadFriendSettings(Response<OutputFriendSettings> callback) {
        friendService.loadFriendSettings(callback);
    }

    public void saveFriendSettings(InputFriendSettings friendSettings, Response<Void> callback) {
        friendService.saveFriendSettings(friendSettings, callback);
    }

    /**
     * Forwards to a request that is sent under the operation name "setVpFriendsMembership" with a
     * null status.
     */
    public void getVpFriendsMembership(Response<FriendsMembershipStatus> callback) {
        friendService.getVpFriendsMembership(callback);
    }

    public void setVpFriendsMembership(FriendsMembershipStatus friendsStatus, Response<FriendsMembershipStatus> callback) {
        friendService.setVpFriendsMembership(friendsStatus, callback);
    }

    public void searchFriend(String search, Integer offset, Integer limit,
            Response<SearchedFriends> callback) {
        friendService.searchFriend(search, offset, limit, callback);
    }

    /**
     * Omits the search text, and FriendService sends p.NullSkip in its place.
     */
    public void searchFriend(Integer offset, Integer limit, Response<SearchedFriends> callback) {
        friendService.searchFriend(offset, limit, callback);
    }
}
